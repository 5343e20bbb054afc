// Stand-in for Minecraft 1.20.1's Element: input handlers default to not handled.
package net.minecraft;

/**
 * Lacks the game's charTyped and mouseDragged handlers, so typed characters and drags reach no
 * widget here.
 */
public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean method_16803(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    void method_25365(boolean focused);

    boolean method_25370();

    default class_8030 method_48202() {
        return new class_8030(0, 0, 0, 0);
    }
}
