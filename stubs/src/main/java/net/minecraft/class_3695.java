// Stand-in for Minecraft 1.20.1's Profiler: sections are named but nothing is measured.
package net.minecraft;

public interface class_3695 {
    default void method_15396(String location) {
    }

    default void method_15407() {
    }
}
