// Stand-in for Minecraft 1.20.1's PressableWidget: a click or Enter/Space calls onPress.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void onClick(double mouseX, double mouseY) {
        method_25306();
    }

    /**
     * Draws nothing, where the game draws the button texture and label.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_48589(class_332 context, class_327 textRenderer, int color) {
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Plays no click sound, unlike the game.
        if (field_22763 && field_22764 && (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_SPACE || keyCode == GLFW.GLFW_KEY_KP_ENTER)) {
            method_25306();
            return true;
        }
        return false;
    }
}
