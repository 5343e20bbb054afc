// Stand-in for Minecraft 1.20.1's Random: nextInt(bound) and the inclusive nextBetween built on it.
package net.minecraft;

@FunctionalInterface
public interface class_5819 {
    int method_43048(int bound);

    default int method_39332(int min, int max) {
        return method_43048(max - min + 1) + min;
    }
}
