// Stand-in for Minecraft 1.20.1's RenderSystem: the stand-in game renders nothing, so these change no state.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void enableDepthTest() {
    }
}
