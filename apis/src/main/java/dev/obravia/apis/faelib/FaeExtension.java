/*
 * Single-method interface giving an extension a name, such as "ImGui".
 */
package dev.obravia.apis.faelib;

@FunctionalInterface
public interface FaeExtension {
    String name();
}
