// Stand-in for Minecraft 1.20.1's BlockState: a block id and whether it is a fluid. AIR fills every
// position nothing was set at.
package net.minecraft;

public record class_2680(String id, boolean fluid) {
    public static final class_2680 AIR = new class_2680("minecraft:air", false);
}
