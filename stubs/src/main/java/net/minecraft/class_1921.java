// Stand-in for Minecraft 1.20.1's RenderLayer: only the GUI layer is asked for.
package net.minecraft;

public abstract class class_1921 {
    private static final class_1921 GUI = new class_1921() {
    };

    public static class_1921 method_51784() {
        return GUI;
    }
}
