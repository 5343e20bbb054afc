// Stand-in for Minecraft 1.20.1's MinecraftClient: one game with a GLFW window, a player in a world,
// and a frame loop that polls input, picks the crosshair target, fires the HUD callbacks, renders
// the current screen with Fabric API's after-render event and swaps buffers. Nothing is drawn.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

import org.joml.Vector3d;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

public class class_310 {
    private static final double BLOCK_REACH = 4.5;
    private static final double ENTITY_REACH = 3.0;
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_239 field_1765;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_312 field_1729;
    private final class_1041 field_1704;
    private final class_4599 field_20909 = new class_4599();
    private class_3695 field_16240 = new class_3695() {
    };
    private final class_332 drawContext = new class_332();
    private float tickDelta;

    /**
     * This stub ignores its run arguments and opens with a world and a player at 0.5, 64, 0.5; the
     * game reads the arguments and has no world or player until one is joined.
     */
    public class_310(class_542 args) {
        instance = this;
        field_1704 = new class_1041("Minecraft 1.20.1");
        long handle = field_1704.method_4490();
        field_1729 = new class_312(this, handle);
        // Only key events reach the screen here; the game also sends typed characters to the
        // screen's charTyped.
        GLFW.glfwSetKeyCallback(handle, (window, key, scancode, action, mods) -> {
            if (field_1755 != null) {
                if (action == GLFW.GLFW_RELEASE) {
                    field_1755.method_16803(key, scancode, mods);
                } else {
                    field_1755.method_25404(key, scancode, mods);
                }
            }
        });
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687);
        field_1724.setPosition(0.5, 64, 0.5);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return field_1704;
    }

    public void method_29970(class_437 screen) {
        // The old screen's removed() is not called here, unlike the game, which calls it before
        // switching.
        field_1755 = screen;
        if (screen != null) {
            int width = field_1704.method_4486();
            int height = field_1704.method_4502();
            screen.init(this, width, height);
            ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, width, height);
        }
    }

    public float method_1488() {
        return tickDelta;
    }

    /**
     * Runs frames until the window is asked to close.
     */
    public void run() {
        while (!GLFW.glfwWindowShouldClose(field_1704.method_4490())) {
            method_1523(true);
        }
    }

    public void runFrames(int count) {
        for (int i = 0; i < count; i++) {
            method_1523(true);
        }
    }

    private void method_1523(boolean tick) {
        field_16240.method_15396("frame");
        field_16240.method_15396("events");
        GLFW.glfwPollEvents();
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        tickDelta = (float) (GLFW.glfwGetTime() * 20 % 1);
        field_16240.method_15407();
        field_16240.method_15396("pick");
        updateCrosshairTarget();
        field_16240.method_15407();
        field_16240.method_15396("gui");
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, tickDelta);
        field_16240.method_15407();
        field_16240.method_15396("screen");
        if (field_1755 != null) {
            class_437 screen = field_1755;
            int mouseX = (int) field_1729.scaledX();
            int mouseY = (int) field_1729.scaledY();
            screen.method_25394(drawContext, mouseX, mouseY, tickDelta);
            ScreenEvents.afterRender(screen).invoker().afterRender(screen, drawContext, mouseX, mouseY, tickDelta);
        }
        field_16240.method_15407();
        field_16240.method_15407();
        GLFW.glfwSwapBuffers(field_1704.method_4490());
    }

    /**
     * The crosshair target is the nearest entity within entity reach on the player's ray, unless a
     * block is nearer; else the block hit (a miss when nothing is in block reach).
     */
    private void updateCrosshairTarget() {
        class_3965 block = (class_3965) field_1724.method_5745(BLOCK_REACH, tickDelta, false);
        Vector3d eye = field_1724.getEyePos();
        Vector3d dir = field_1724.getRotationVector();
        double nearest = Math.min(ENTITY_REACH, block.missed ? BLOCK_REACH : eye.distance(block.pos));
        class_1297 target = null;
        for (class_1297 entity : field_1687.entities) {
            double distance = entity.rayDistance(eye, dir);
            if (entity != field_1724 && distance <= nearest) {
                nearest = distance;
                target = entity;
            }
        }
        field_1765 = target == null ? block : new class_3966(target, new Vector3d(dir).mul(nearest).add(eye));
    }
}
