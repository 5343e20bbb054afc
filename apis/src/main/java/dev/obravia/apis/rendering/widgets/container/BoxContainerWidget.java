/*
 * Lays out child widgets in rows or columns and acts as one widget for them. Children are kept in
 * insertion order as pairs of a positioner and a widget. add and the nextCell family append to
 * that list, and nextCell inserts a SeparatorWidget whose BoxedPositioner is flagged to break the
 * line. Each render first runs updatePositions to place every child from the container origin,
 * then draws the drawable children, optionally inside a scissor box. The reported size is either
 * the clip size or the bounding box of the children's current positions, and input events are
 * forwarded to every child that is a class_364.
 */
package dev.obravia.apis.rendering.widgets.container;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.systems.RenderSystem;

import dev.obravia.apis.bundle.client.FaeTestScreen;
import dev.obravia.apis.rendering.widgets.AbstractMinimizableWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3545;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_768;
import net.minecraft.class_7847;
import net.minecraft.class_7849;
import net.minecraft.class_8021;
import net.minecraft.class_8030;

public class BoxContainerWidget implements class_4068, class_8021, class_364 {
    /**
     * When true, render draws a textured background over the container's reported size before the
     * children are drawn; it is off by default.
     */
    boolean renderBackground = false;
    public void renderBackground(boolean render) {
        this.renderBackground = render;
    }
    public boolean rendersBackground() {
        return renderBackground;
    }

    /**
     * Returns the bounding box of all children at their current positions, so it is only as
     * current as the last updatePositions pass. A minimized AbstractMinimizableWidget counts with
     * its minimized size. An empty container gives a zero rectangle at 0,0 rather than the
     * sentinel extremes. Example: a child at x 10 with width 20 and one at x 40 with width 5 give
     * minX 10, maxX 45 and width 35.
     */
    public class_768 encompassingRect() {
        if (elements.isEmpty()) {
            return new class_768(0, 0, 0, 0);
        } else {
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int maxY = Integer.MIN_VALUE;

            for (class_8021 widget : this.getWidgetElements()) {
                int width = widget.method_25368();
                int height = widget.method_25364();

                if (widget instanceof AbstractMinimizableWidget minimizableWidget) {
                    if (minimizableWidget.isMinimized()) {
                        width = minimizableWidget.getMinimizedWidth();
                        height = minimizableWidget.getMinimizedHeight();
                    }
                }

                if (widget.method_46426() < minX) {
                    minX = widget.method_46426();
                }
                if (widget.method_46427() < minY) {
                    minY = widget.method_46427();
                }
                if (widget.method_46426() + width > maxX) {
                    maxX = widget.method_46426() + width;
                }
                if (widget.method_46427() + height > maxY) {
                    maxY = widget.method_46427() + height;
                }
            }
            int width = maxX - minX;
            int height = maxY - minY;
            return new class_768(minX, minY, width, height);
        }
    }

    /**
     * Every class_364 child receives the event, even after an earlier one handled it, because |=
     * does not short-circuit. The interface default is then called too, and either result counts
     * as handled. The next four handlers follow the same pattern.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        boolean handled = false;
        for (class_8021 widgetElement : this.getWidgetElements()) {
            if (widgetElement instanceof class_364 element) {
                handled |= element.method_25402(mouseX, mouseY, button);
            }
        }
        return class_364.super.method_25402(mouseX, mouseY, button) || handled;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        boolean handled = false;
        for (class_8021 widgetElement : this.getWidgetElements()) {
            if (widgetElement instanceof class_364 element) {
                handled |= element.method_25406(mouseX, mouseY, button);
            }
        }
        return class_364.super.method_25406(mouseX, mouseY, button) || handled;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        boolean handled = false;
        for (class_8021 widgetElement : this.getWidgetElements()) {
            if (widgetElement instanceof class_364 element) {
                handled |= element.method_25404(keyCode, scanCode, modifiers);
            }
        }
        return class_364.super.method_25404(keyCode, scanCode, modifiers) || handled;
    }

    @Override
    public boolean method_16803(int keyCode, int scanCode, int modifiers) {
        boolean handled = false;
        for (class_8021 widgetElement : this.getWidgetElements()) {
            if (widgetElement instanceof class_364 element) {
                handled |= element.method_16803(keyCode, scanCode, modifiers);
            }
        }
        return class_364.super.method_16803(keyCode, scanCode, modifiers) || handled;
    }


    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        boolean handled = false;
        for (class_8021 widgetElement : this.getWidgetElements()) {
            if (widgetElement instanceof class_364 element) {
                handled |= element.method_25401(mouseX, mouseY, amount);
            }
        }
        return class_364.super.method_25401(mouseX, mouseY, amount) || handled;
    }

    /**
     * Focus is not tracked: setting it does nothing, and method_25370 always reports false.
     */
    @Override
    public void method_25365(boolean focused) {

    }

    @Override
    public boolean method_25370() {
        return false;
    }

    /**
     * Spacer inserted by nextCell. Its separation, truncated to an int, is both its width and its
     * height, so it also counts toward the greatest width and height of a layout pass. Example:
     * separation 6.7 gives a 6 by 6 box.
     */
    public static class SeparatorWidget implements  class_8021, class_4068 {

        float separation = 0f;

        public SeparatorWidget(float separation) {
            this.separation = separation;
        }
        public SeparatorWidget() {

        }

        public void setSeparation(float separation) {
            this.separation = separation;
        }

        public float getSeparation() {
            return this.separation;
        }

        int x = 0;
        int y = 0;

        @Override
        public void method_46421(int x) {
            this.x = x;
        }

        @Override
        public void method_46419(int y) {
            this.y = y;
        }

        @Override
        public int method_46426() {
            return x;
        }

        @Override
        public int method_46427() {
            return y;
        }

        @Override
        public int method_25368() {
            return (int) separation;
        }

        @Override
        public int method_25364() {
            return (int) separation;
        }

        @Override
        public void method_48206(Consumer<class_339> consumer) {

        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // Fills its box with a fixed opaque color; with zero separation the box covers no
            // area.
            context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.method_25368(), this.method_46427() + this.method_25364(), 0xFFFF0C0C);
        }
    }

    /**
     * Positioner that carries the nextLine flag read by updatePositions. Each override forwards to
     * a differently named superclass method and returns its result.
     */
    public static class BoxedPositioner extends class_7847.class_7848 {

        /**
         * When true, updatePositions starts a new row or column before placing the paired widget.
         * nextLine sets it and sameLine clears it, and both return this for chaining.
         */
        boolean nextLine = false;

        public BoxedPositioner nextLine() {
            nextLine = true;
            return this;
        }

        public BoxedPositioner sameLine() {
            nextLine = false;
            return this;
        }

        public class_7847 method_46478() {
            return super.method_46489();
        }

        public class_7847 method_46468(float value) {
            return super.method_46486(value);
        }

        public class_7847 method_46462(float value) {
            return super.method_46485(value);
        }

        public class_7847 method_46463(float a, float b) {
            return super.method_46482(a, b);
        }

        public class_7847 method_46479(int value) {
            return super.method_46494(value);
        }

        public class_7847 method_46477(int value) {
            return super.method_46493(value);
        }

        public class_7847 method_46475(int value) {
            return super.method_46492(value);
        }

        public class_7847 method_46473(int value) {
            return super.method_46491(value);
        }

        public class_7847 method_46471(int value) {
            return super.method_46490(value);
        }

        public class_7847 method_46469(int value) {
            return super.method_46488(value);
        }

        public class_7847 method_46466(int a, int b, int c, int d) {
            return super.method_46484(a, b, c, d);
        }

        public class_7847 method_46465(int a, int b) {
            return super.method_46483(a, b);
        }

        public class_7847 method_46464(int value) {
            return super.method_46487(value);
        }
    }

    /**
     * With field_40789, children advance in x and line breaks move down in y. With field_40790,
     * children advance in y and line breaks move across in x.
     */
    class_7849.class_7851 axis     = class_7849.class_7851.field_40790;
    /**
     * Scissor size, used for drawing and as the reported size only while clip is true.
     */
    int           clipWidth    = 0;
    int           clipHeight   = 0;
    /**
     * Gap added after every child along the flow axis, and added again to each line jump.
     */
    int           padding;
    /**
     * Per-child shift added to the placed position in updatePositions; it is zero here so
     * subclasses can override it.
     */
    public float getXOffsetForElement(class_8021 widget) {
        return 0;
    }
    public float getYOffsetForElement(class_8021 widget) {
        return 0;
    }

    /**
     * Appends a zero-size separator that breaks the line. nextLine, nextColumn and nextRow are
     * aliases, because the direction of the break depends on axis, not on which alias is called.
     */
    public BoxContainerWidget nextCell() {
        this.add(new SeparatorWidget(), new BoxedPositioner().nextLine());
        return this;
    }
    public BoxContainerWidget nextLine() {
        return nextCell();
    }
    public BoxContainerWidget nextColumn() {
        return nextCell();
    }
    public BoxContainerWidget nextRow() {
        return nextCell();
    }

    /**
     * The sized separator is placed after the break, so it advances the cursor by its separation
     * plus padding and enters the greatest width and height used by later breaks.
     */
    public BoxContainerWidget nextCell(float separation) {
        this.add(new SeparatorWidget(separation), new BoxedPositioner().nextLine());
        return this;
    }
    public BoxContainerWidget nextLine(float separation) {
        return nextCell(separation);
    }
    public BoxContainerWidget nextColumn(float separation) {
        return nextCell(separation);
    }
    public BoxContainerWidget nextRow(float separation) {
        return nextCell(separation);
    }

    public void setAxis(class_7849.class_7851 axis) {
        this.axis = axis;
    }

    public class_7849.class_7851 getAxis() {
        return axis;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Returns an immutable copy of the widgets in insertion order, so loops over it are not
     * affected by additions made during the loop.
     */
    public List<class_8021> getWidgetElements() {
        return ImmutableList.copyOf(this.elements.stream().map(class_3545::method_15441).toList());
    }

    public List<class_3545<class_7847, class_8021>> getElements() {
        return ImmutableList.copyOf(this.elements);
    }

    /**
     * Pairs each stored positioner, passed through method_46480, with its widget; updatePositions
     * reads the nextLine flag from these results.
     */
    public List<class_3545<class_7847.class_7848, class_8021>> getElementsFinalized() {
        return ImmutableList.copyOf(this.elements).stream().map(positionerWidgetPair -> new class_3545<>(positionerWidgetPair.method_15442().method_46480(), positionerWidgetPair.method_15441())).toList();
    }

    /**
     * Insertion order here is layout order; nothing prevents the same widget from being added
     * twice.
     */
    final List<class_3545<class_7847, class_8021>> elements = new ArrayList<>();
    public void setClipWidth(int width) {
        this.clipWidth = width;
    }
    public void setClipHeight(int height) {
        this.clipHeight = height;
    }

    /**
     * Container origin. updatePositions starts its cursor here, and the scissor box and the debug
     * outline are anchored at it.
     */
    public int x = 0;
    public int y = 0;
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (renderBackground) {
            context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.enableBlend();
            RenderSystem.enableDepthTest();
            context.method_49697(class_339.field_22757, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), 20, 4, 200, 20, 0, 46);
            context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        }
        // Children are repositioned every frame, so they follow changes to x, y, child sizes or
        // offsets before being drawn.
        this.updatePositions(0, 0);
        context.method_51448().method_22903();
        // The scissor box runs from the origin over clipWidth by clipHeight. The call here and the
        // one below are guarded by the same flag, so they pair up as long as clip does not change
        // while drawing.
        if (this.clip) {
            context.method_44379(x, y, x + clipWidth, y + clipHeight);
        }
        for (class_8021 element : this.getWidgetElements()) {
            if (element instanceof class_4068 drawable) {
                drawable.method_25394(context, mouseX, mouseY, delta);
            }
        }
        if (this.clip) {
            context.method_44380();
        }
        context.method_51448().method_22909();
        // While the current screen is a FaeTestScreen, an outline of the reported size is drawn at
        // the origin.
        if (class_310.method_1551().field_1755 instanceof FaeTestScreen) {
            context.method_49601(x, y, this.method_25368(), this.method_25364(), 0xFF00FFFF);
        }
    }

    @Override
    public void method_46421(int x) {
        this.x = x;
    }

    @Override
    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public int method_46426() {
        return x;
    }

    @Override
    public int method_46427() {
        return y;
    }

    /**
     * With clip on, the width is clipWidth regardless of content. Otherwise it is the children's
     * bounding width, which does not include any gap between the origin and the first child.
     */
    @Override
    public int method_25368() {
        if (this.clip) {
            return clipWidth;
        }
        return this.encompassingRect().method_3319();
    }

    @Override
    public int method_25364() {
        if (this.clip) {
            return clipHeight;
        }
        return this.encompassingRect().method_3320();
    }

    @Override
    public class_8030 method_48202() {
        return class_8021.super.method_48202();
    }

    boolean clip   = false;

    public void setClipScissor(boolean clip) {
        this.clip = clip;
    }
    @Override
    public void method_48229(int x, int y) {
        class_8021.super.method_48229(x, y);
    }

    /**
     * Largest child sizes seen so far in the current updatePositions pass. They are reset at the
     * start of the pass but not at line breaks, so each break jumps by the largest size since the
     * pass began.
     */
    float    greatestHeight = 0;
    float    greatestWidth  = 0;
    /**
     * Extra gap added only to line jumps, on top of padding.
     */
    float cellPadding = 0;

    public void setCellPadding(float cellPadding) {
        this.cellPadding = cellPadding;
    }

    /**
     * Places each child at a cursor that starts at the container origin plus the given offset.
     * A line break jumps by the widest (or tallest) child placed so far in this pass plus padding
     * and cellPadding, so repeated passes give the same positions.
     */
    public void updatePositions(float offsetX, float offsetY) {
        int xCur    = (int) offsetX + this.method_46426();
        int yCur    = (int) offsetY + this.method_46427();
        greatestWidth = 0;
        greatestHeight = 0;
        for (class_3545<class_7847.class_7848, class_8021> element : this.getElementsFinalized()) {
            class_7847.class_7848 positioned = element.method_15442();
            class_8021     widget        = element.method_15441();
            // A separator added with nextLine starts a new row or column
            if (positioned instanceof BoxedPositioner boxed) {
                if (boxed.nextLine) {
                    // Example with axis field_40790, padding 2, cellPadding 3 and origin 0,0: A of
                    // 10x20 goes to 0,0 and moves yCur to 22, and B of 30x5 goes to 0,22. A
                    // nextCell separator then resets yCur to 0 and moves xCur by 30+2+3 to 35. The
                    // separator itself adds 0 height plus padding, so the next child lands at
                    // 35,2.
                    switch (axis) {
                        case field_40789 -> {
                            xCur = (int) offsetX + this.method_46426();
                            yCur += (int) (greatestHeight + padding + this.cellPadding);
                        }
                        case field_40790 -> {
                            yCur = (int) offsetY + this.method_46427();
                            xCur += (int) (greatestWidth + padding + this.cellPadding);
                        }
                    }
                }
            }

            int widgetWidth;
            int widgetHeight;

            // A minimized AbstractMinimizableWidget advances the cursor by its minimized size,
            // matching encompassingRect.
            if (widget instanceof AbstractMinimizableWidget minimizableWidget) {
                if (minimizableWidget.isMinimized()) {
                    widgetWidth = minimizableWidget.getMinimizedWidth();
                    widgetHeight = minimizableWidget.getMinimizedHeight();
                } else {
                    widgetWidth = widget.method_25368();
                    widgetHeight = widget.method_25364();
                }
            } else {
                widgetWidth = widget.method_25368();
                widgetHeight = widget.method_25364();
            }

            greatestWidth = Math.max(greatestWidth, widgetWidth);
            greatestHeight = Math.max(greatestHeight, widgetHeight);

            // Offsets from the hooks are added only to the placed position, not to the cursor, so
            // they shift every child by the same amount without changing the spacing.
            widget.method_48229((int) (xCur + this.getXOffsetForElement(widget)), (int) (yCur + this.getYOffsetForElement(widget)));
            switch (axis) {
                case field_40789 -> xCur += widgetWidth + padding;
                case field_40790 -> yCur += widgetHeight + padding;
            }
        }
    }

    @Override
    public void method_48206(Consumer<class_339> consumer) {
        this.elements.forEach(widget -> {
            if (widget.method_15441() instanceof class_339 clickableWidget) {
                consumer.accept(clickableWidget);
            }
        });
    }

    public void add(class_8021 element, class_7847 positioner) {
        this.elements.add(new class_3545<>(positioner, element));
    }

    /**
     * Uses a default positioner from class_7847.method_46481, adjusted by method_46470 or
     * method_46461 according to axis at the time of the call. Changing axis later does not update
     * positioners already stored.
     */
    public void add(class_8021 element) {
        class_7847 positioner = class_7847.method_46481();
        switch (axis) {
            case field_40789 -> positioner = positioner.method_46470();
            case field_40790 -> positioner = positioner.method_46461();
        }
        this.elements.add(new class_3545<>(positioner, element));
    }

}
