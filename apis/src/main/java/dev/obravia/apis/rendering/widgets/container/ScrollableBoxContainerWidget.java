/*
 * Adds wheel scrolling to BoxContainerWidget by keeping offsetX and offsetY, which the base layout
 * adds to every child's position through the offset hooks on each render. A scroll event first
 * goes to a nested ScrollableElement under the cursor. Otherwise the wheel amount times a window
 * scale factor is added to the offset chosen by scrollAxis, the offsets are clamped, and the event
 * is also forwarded to the children. The reported size is the base size plus the offset, so
 * scrolling away from 0 shrinks it.
 */
package dev.obravia.apis.rendering.widgets.container;

import dev.obravia.apis.rendering.widgets.ScrollableElement;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_768;
import net.minecraft.class_8021;

import org.lwjgl.glfw.GLFW;

/**
 * Scrolls by shifting children through the offset hooks. After each scroll event the offsets are
 * kept between 1 minus the unscrolled size and 0.
 */
public class ScrollableBoxContainerWidget extends BoxContainerWidget implements ScrollableElement {

    /**
     * Hit test on a rectangle at the origin sized by the reported width and height, each capped by
     * maxWidth or maxHeight when those are positive; 0 means no cap.
     */
    @Override
    public boolean capturesScrollInput(int mouseX, int mouseY) {
        return new class_768(x, y, maxWidth > 0 ? Math.min(this.method_25368(), maxWidth) : this.method_25368(), maxHeight > 0 ? Math.min(this.method_25364(), maxHeight) : this.method_25364()).method_3318(mouseX, mouseY);
    }

    /**
     * VERTICAL changes only offsetY and HORIZONTAL only offsetX. PAN changes offsetX while left
     * shift is held and offsetY otherwise, and both offsets apply to the children.
     */
    public enum ScrollingAxis {
        VERTICAL, HORIZONTAL, PAN
    }

    ScrollingAxis scrollAxis = ScrollingAxis.VERTICAL;

    public ScrollingAxis getScrollAxis() {
        return scrollAxis;
    }

    public void setScrollAxis(ScrollingAxis scrollAxis) {
        this.scrollAxis = scrollAxis;
    }

    float offsetX = 0;
    float offsetY = 0;

    public float getHorizontalOffset() {
        return this.offsetX;
    }

    public float getVerticalOffset() {
        return this.offsetY;
    }

    @Override
    public float getYOffsetForElement(class_8021 widget) {
        if (this.scrollAxis != ScrollingAxis.HORIZONTAL) {
            return offsetY;
        }
        return super.getYOffsetForElement(widget);
    }

    @Override
    public float getXOffsetForElement(class_8021 widget) {
        if (this.scrollAxis != ScrollingAxis.VERTICAL) {
            return offsetX;
        }
        return super.getXOffsetForElement(widget);
    }

    @Override
    public void updatePositions(float offsetX, float offsetY) {
        super.updatePositions(offsetX, offsetY);
    }

    /**
     * A nested scrollable child under the cursor is handed the scroll and this container keeps its
     * offsets.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        float scale = (float) class_310.method_1551().method_22683().method_4495();
        // A nested scrollable child under the cursor takes the scroll instead
        for (class_8021 widgetElement : this.getWidgetElements()) {
            if (widgetElement instanceof ScrollableElement scrollableElement) {
                if (scrollableElement.capturesScrollInput((int) mouseX, (int) mouseY)) {
                    // Returns false without scrolling when the capturing child is not a class_364.
                    return widgetElement instanceof class_364 element && element.method_25401(mouseX, mouseY, amount);
                }
            }
        }
        switch (this.scrollAxis) {
            case VERTICAL -> {
                // Example: amount -1 with scale 2 lowers offsetY by 2, moving every child 2 toward
                // smaller y.
                this.offsetY += (float) (amount * scale);
            }
            case HORIZONTAL -> {
                this.offsetX += (float) (amount * scale);
            }
            case PAN -> {
                if (GLFW.glfwGetKey(class_310.method_1551().method_22683().method_4490(), GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS) {
                    this.offsetX += (float) (amount * scale);
                } else {
                    this.offsetY += (float) (amount * scale);
                }
            }
        }
        // The bounds use the unscrolled size: if it is 100, offsetY is kept within -99 to 0.
        offsetY = class_3532.method_15363(offsetY, 1 - super.method_25364(), 0);
        // super skips this class's offset, and the children's bounding size does not change when
        // they all shift together, so the limit stays fixed while scrolling. With clip on, the
        // limit comes from the clip size instead.
        offsetX = class_3532.method_15363(offsetX, 1 - super.method_25368(), 0);
        // The base handler still forwards the event to every class_364 child, including
        // ScrollableElement children that did not capture it.
        return super.method_25401(mouseX, mouseY, amount);
    }

    int minWidth      = 0;
    int minHeight     = 0;
    int maxWidth      = 0;
    int maxHeight     = 0;
    int scrollbarSize = 18;

    public void setScrollbarSize(int scrollbarSize) {
        this.scrollbarSize = scrollbarSize;
    }

    /**
     * Reports a background only while both reported sizes, which shrink with scrolling, are
     * positive.
     */
    @Override
    public boolean rendersBackground() {
        return super.rendersBackground() && this.method_25368() > 0 && this.method_25364() > 0;
    }

    @Override
    public int method_25368() {
        return (int) (super.method_25368() + offsetX);
    }

    /**
     * Example: an unscrolled height of 100 with offsetY -30 reports 70, which also shrinks the hit
     * area and the sizes used by the base render.
     */
    @Override
    public int method_25364() {
        return (int) (super.method_25364() + offsetY);
    }

    public void renderHorizontalScrollbar(class_332 context, int mouseX, int mouseY, float delta) {

    }

    public void renderVerticalScrollbar(class_332 context, int mouseX, int mouseY, float delta) {

    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int w = maxWidth > 0 ? maxWidth : class_310.method_1551().method_22683().method_4486();
        int h = maxHeight > 0 ? maxHeight : class_310.method_1551().method_22683().method_4502();

        boolean render = capturesScrollInput(mouseX, mouseY);
        if (render) {

        }
        // The base render calls updatePositions, which picks up the current offsets through the
        // overridden hooks.
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
