/*
 * Drives the shared launched game through two checks: the launcher passes the common entrypoint
 * before the client one and the game loop runs until its window is flagged to close, and End opens
 * FaeTestScreen only while FaeAPIs.DEBUG_ENABLED is true, with Escape closing it again.
 */
package dev.obravia.apis.bundle.client;

import static dev.obravia.apis.TestGame.client;
import static dev.obravia.apis.TestGame.frames;
import static dev.obravia.apis.TestGame.until;
import static dev.obravia.apis.TestGame.xdotool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.obravia.apis.TestGame;
import dev.obravia.apis.bundle.FaeAPIs;
import dev.obravia.apis.bundle.FaeBundledAPIs;

import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class FaeBundledAPIsClientTest {
    @Test
    void launcherCallsBothEntrypointsAndTheGameRunsFramesUntilClosed() throws Exception {
        class_310 game = client();
        assertEquals(FaeBundledAPIs.class, TestGame.ENTRYPOINTS.get(0).getClass());
        assertEquals(FaeBundledAPIsClient.class, TestGame.ENTRYPOINTS.get(1).getClass());

        long handle = game.method_22683().method_4490();
        AtomicInteger frames = new AtomicInteger();
        // The HUD callback counts rendered frames and, on the third, flags the window to close so
        // game.run() returns.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if (frames.incrementAndGet() == 3) {
                GLFW.glfwSetWindowShouldClose(handle, true);
            }
        });
        game.run();
        // Cleared again so later tests on the same client can keep running frames.
        GLFW.glfwSetWindowShouldClose(handle, false);
        assertEquals(3, frames.get());
    }

    @Test
    void endOpensTheTestScreenOnlyInDebugAndEscapeClosesIt() throws Exception {
        class_310 game = client();
        try {
            FaeAPIs.DEBUG_ENABLED = false;
            xdotool("keydown", "End");
            frames(20);
            assertNull(game.field_1755);

            FaeAPIs.DEBUG_ENABLED = true;
            until(() -> game.field_1755 instanceof FaeTestScreen);
        } finally {
            // Released in finally so a failed assertion never leaves End held for the tests that
            // follow.
            xdotool("keyup", "End");
        }
        frames(3);
        xdotool("key", "Escape");
        until(() -> game.field_1755 == null);
    }
}
