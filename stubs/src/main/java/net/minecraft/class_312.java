// Stand-in for Minecraft 1.20.1's Mouse: follows the cursor in window pixels and hands buttons and
// the wheel to the current screen in GUI-scaled coordinates.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
    private final class_310 client;
    private double x;
    private double y;
    private boolean leftButtonClicked;

    class_312(class_310 client, long handle) {
        this.client = client;
        GLFW.glfwSetCursorPosCallback(handle, (window, cursorX, cursorY) -> {
            x = cursorX;
            y = cursorY;
        });
        GLFW.glfwSetMouseButtonCallback(handle, (window, button, action, mods) -> onMouseButton(button, action));
        // Passes the raw vertical offset on, where the game first applies its discrete-scroll and
        // wheel-sensitivity options.
        GLFW.glfwSetScrollCallback(handle, (window, horizontal, vertical) -> {
            if (client.field_1755 != null) {
                client.field_1755.method_25401(scaledX(), scaledY(), vertical);
            }
        });
    }

    private void onMouseButton(int button, int action) {
        boolean pressed = action == GLFW.GLFW_PRESS;
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            leftButtonClicked = pressed;
        }
        if (client.field_1755 != null) {
            if (pressed) {
                client.field_1755.method_25402(scaledX(), scaledY(), button);
            } else {
                client.field_1755.method_25406(scaledX(), scaledY(), button);
            }
        }
    }

    double scaledX() {
        return x / client.method_22683().method_4495();
    }

    double scaledY() {
        return y / client.method_22683().method_4495();
    }

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }

    public boolean method_1608() {
        return leftButtonClicked;
    }
}
