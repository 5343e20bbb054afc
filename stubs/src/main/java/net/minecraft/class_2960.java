// Stand-in for Minecraft 1.20.1's Identifier: names a texture that the stand-in never loads.
package net.minecraft;

public class class_2960 {
    private final String id;

    public class_2960(String id) {
        this.id = id;
    }
}
