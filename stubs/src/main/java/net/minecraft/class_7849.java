// Stand-in for Minecraft 1.20.1's AxisGridWidget: only its DisplayAxis enum (HORIZONTAL, VERTICAL) is used.
package net.minecraft;

public class class_7849 {
    public enum class_7851 {
        field_40789,
        field_40790
    }
}
