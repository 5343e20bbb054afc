// Stand-in for Minecraft 1.20.1's MathHelper: the static helpers the mod calls.
package net.minecraft;

public class class_3532 {
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * Exact Math.sin, where the game reads a lookup table, so results differ slightly.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    public static float method_37959(float value, float oldStart, float oldEnd, float newStart, float newEnd) {
        return newStart + (value - oldStart) / (oldEnd - oldStart) * (newEnd - newStart);
    }
}
