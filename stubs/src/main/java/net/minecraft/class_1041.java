// Stand-in for Minecraft 1.20.1's Window: a real GLFW window with an OpenGL 3.2 core context and the
// game's automatic GUI scale (the largest that keeps at least 320 by 240 scaled pixels).
package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;

public final class class_1041 implements AutoCloseable {
    private final long handle;
    private int width = 854;
    private int height = 480;

    public class_1041(String title) {
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not be initialised");
        }
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MAJOR, 3);
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MINOR, 2);
        GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_PROFILE, GLFW.GLFW_OPENGL_CORE_PROFILE);
        GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_FORWARD_COMPAT, GLFW.GLFW_TRUE);
        handle = GLFW.glfwCreateWindow(width, height, title, 0, 0);
        if (handle == 0) {
            throw new IllegalStateException("GLFW could not open a window");
        }
        GLFW.glfwMakeContextCurrent(handle);
        GL.createCapabilities();
        GLFW.glfwSetWindowSizeCallback(handle, (window, w, h) -> {
            width = w;
            height = h;
        });
    }

    public long method_4490() {
        return handle;
    }

    /**
     * This stub computes the scale from the window size as if GUI scale were automatic, where the
     * game stores a factor from that option and the framebuffer size; 854 by 480 gives 2.
     */
    public double method_4495() {
        int scale = 1;
        while (scale < width && scale < height && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            scale++;
        }
        return scale;
    }

    public int method_4486() {
        return (int) Math.ceil(width / method_4495());
    }

    public int method_4502() {
        return (int) Math.ceil(height / method_4495());
    }

    @Override
    public void close() {
        GLFW.glfwDestroyWindow(handle);
        GLFW.glfwTerminate();
    }
}
