/*
 * Subclasses imgui-java's ImGui as an extension that reports the name "ImGui".
 */
package dev.obravia.apis.faelib.apis;

import dev.obravia.apis.faelib.FaeExtension;

import imgui.ImGui;

public class FaeImGuiAPI extends ImGui implements FaeExtension {
    @Override
    public String name() {
        return "ImGui";
    }
}
