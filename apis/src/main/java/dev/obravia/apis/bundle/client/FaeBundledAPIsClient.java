/*
 * Client entry point that registers two Fabric events: a HUD hook that opens FaeTestScreen while
 * the End key is held, and a hook on every screen that drains PostScreenRenderTargets after that
 * screen renders. The deque is static and shared by all screens, so anything queued runs after
 * whichever screen next finishes rendering.
 */
package dev.obravia.apis.bundle.client;

import dev.obravia.apis.bundle.FaeAPIs;

import java.util.ArrayDeque;
import java.util.function.BiConsumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

public class FaeBundledAPIsClient implements ClientModInitializer {
    /**
     * Polled from the head, so entries run first in, first out, and each is removed as it runs, so
     * it fires only once.
     */
    public static final ArrayDeque<BiConsumer<class_332, Float>> PostScreenRenderTargets = new ArrayDeque<>();
    @Override
    public void onInitializeClient() {
        /*
        HudRenderCallback is an event we can use to render things to the player's screen
        */
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // With debug off, the key is never read.
            if (!FaeAPIs.DEBUG_ENABLED)
                return;
            // This check runs on every HUD draw, so holding the key sets a new FaeTestScreen on
            // each frame it is down.
            if (GLFW.glfwGetKey(class_310.method_1551().method_22683().method_4490(), GLFW.GLFW_KEY_END) == GLFW.GLFW_PRESS) {
                class_310.method_1551().method_29970(new FaeTestScreen(class_2561.method_30163("FAE TEST SCREEN")));
            }
        });
        // Targets queued while a screen renders (dropdown entries) run after it, in order.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) ->
                ScreenEvents.afterRender(screen).register((renderedScreen, drawContext, mouseX, mouseY, tickDelta) -> {
                    // When the deque is empty the loop does nothing; it ends only once every
                    // queued target has been polled.
                    while (!PostScreenRenderTargets.isEmpty()) {
                        PostScreenRenderTargets.poll().accept(drawContext, tickDelta);
                    }
                }));
    }
}
