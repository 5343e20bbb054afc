package dev.obravia.apis;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * One stand-in game for all tests, started by the launcher, with real input sent through xdotool.
 */
public final class TestGame {
    public static final List<Object> ENTRYPOINTS = new ArrayList<>();
    private static class_310 client;

    public static synchronized class_310 client() throws Exception {
        if (client == null) {
            client = KnotClient.launch(ENTRYPOINTS);
        }
        return client;
    }

    /**
     * Runs frames until the condition holds; fails after 300.
     */
    public static void until(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            frames(1);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    public static void frames(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            client().runFrames(1);
            Thread.sleep(5);
        }
    }

    public static void open(class_437 screen) throws Exception {
        client().method_29970(screen);
        frames(1);
    }

    public static void xdotool(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("xdotool"));
        command.addAll(List.of(args));
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("xdotool " + String.join(" ", args));
        }
    }

    /**
     * Moves the real pointer to a GUI-scaled position in the game window and waits until GLFW has it.
     */
    public static void mouse(double guiX, double guiY) throws Exception {
        class_310 game = client();
        long handle = game.method_22683().method_4490();
        int[] windowX = new int[1];
        int[] windowY = new int[1];
        GLFW.glfwGetWindowPos(handle, windowX, windowY);
        double scale = game.method_22683().method_4495();
        xdotool("mousemove", String.valueOf((int) (windowX[0] + guiX * scale)), String.valueOf((int) (windowY[0] + guiY * scale)));
        until(() -> (int) (game.field_1729.method_1603() / scale) == (int) guiX && (int) (game.field_1729.method_1604() / scale) == (int) guiY);
    }

    /**
     * A left click at a GUI-scaled position, taken by the game before this returns.
     */
    public static void click(double guiX, double guiY) throws Exception {
        mouse(guiX, guiY);
        xdotool("click", "1");
        frames(3);
    }
}
