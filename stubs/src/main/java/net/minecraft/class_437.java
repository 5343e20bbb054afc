// Stand-in for Minecraft 1.20.1's Screen, with the input routing of its parents ParentElement and
// AbstractParentElement: children get clicks, scrolls and (when focused) keys; ESC closes the screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 implements class_364, class_4068 {
    protected final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected class_310 client;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /**
     * Only stores the client and size; the game's version also runs the screen's own init, where
     * widgets are usually added.
     */
    public void init(class_310 client, int width, int height) {
        this.client = client;
        this.field_22789 = width;
        this.field_22790 = height;
    }

    protected <T extends class_364> T addDrawableChild(T child) {
        children.add(child);
        return child;
    }

    public void close() {
        client.method_29970(null);
    }

    public void method_25420(class_332 context) {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) {
            if (child instanceof class_4068 drawable) {
                drawable.method_25394(context, mouseX, mouseY, delta);
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25365(false);
                focused = child;
                child.method_25365(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Offers the release to children in order until one accepts, wherever the cursor is; the
        // game passes it only to the child under the cursor, and scrolls likewise.
        return children.stream().anyMatch(child -> child.method_25406(mouseX, mouseY, button));
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return children.stream().anyMatch(child -> child.method_25401(mouseX, mouseY, amount));
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // ESC always closes and Tab or arrows move no focus; the game checks shouldCloseOnEsc
        // first and navigates focus.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            close();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_16803(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.method_16803(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25365(boolean focused) {
        if (!focused && this.focused != null) {
            this.focused.method_25365(false);
            this.focused = null;
        }
    }

    @Override
    public boolean method_25370() {
        return focused != null;
    }
}
