/*
 * Scrolls containers with the mouse wheel and checks the stored vertical offset and the children's
 * positions after layout. The same checks run under the VERTICAL and PAN axes, and a second test
 * nests one scrollable box in another.
 */
package dev.obravia.apis.rendering.widgets.container;

import static dev.obravia.apis.TestGame.client;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2561;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;

class ScrollableBoxContainerWidgetTest {
    /**
     * A 150 by 20 button at 0,0.
     */
    static class_4185 button() {
        return class_4185.method_46430(class_2561.method_43473(), b -> {
        }).method_46431();
    }

    @Test
    void theWheelShiftsChildrenOnceAndIsClampedToTheUnscrolledHeight() throws Exception {
        client();
        for (ScrollableBoxContainerWidget.ScrollingAxis axis : new ScrollableBoxContainerWidget.ScrollingAxis[] {
                ScrollableBoxContainerWidget.ScrollingAxis.VERTICAL, ScrollableBoxContainerWidget.ScrollingAxis.PAN}) {
            ScrollableBoxContainerWidget box = new ScrollableBoxContainerWidget();
            box.setScrollAxis(axis);
            class_4185 first = button();
            box.add(first);
            box.add(button());
            box.updatePositions(0, 0);

            // One notch down gives an offset of -2, which the next layout pass applies once: the
            // button moves to y -2, not further.
            box.method_25401(5, 5, -1);
            box.updatePositions(0, 0);
            assertEquals(-2, first.method_46427(), axis.name());
            // The vertical wheel leaves x alone under PAN too.
            assertEquals(0, first.method_46426(), axis.name());

            for (int i = 0; i < 100; i++) {
                // A hundred notches would reach -200 but stop at -39.
                box.method_25401(5, 5, -1);
            }
            // The two buttons are 40 high together.
            assertEquals(-39, box.getVerticalOffset(), axis.name());
            box.updatePositions(0, 0);
            assertEquals(-39, first.method_46427(), axis.name());
            for (int i = 0; i < 100; i++) {
                // A hundred notches up would reach +161, but the offset stops at 0.
                box.method_25401(5, 5, 1);
            }
            assertEquals(0, box.getVerticalOffset(), axis.name());
        }
    }

    @Test
    void aScrollableChildUnderTheCursorTakesTheScroll() throws Exception {
        client();
        ScrollableBoxContainerWidget outer = new ScrollableBoxContainerWidget();
        ScrollableBoxContainerWidget inner = new ScrollableBoxContainerWidget();
        inner.add(button());
        outer.add(inner);
        outer.add(button());
        outer.updatePositions(0, 0);

        // x 100 lies within both 150-wide buttons; y 10 is over inner, which takes the scroll, and
        // y 30 is over the second button, so outer scrolls.
        outer.method_25401(100, 10, -1);
        assertEquals(0, outer.getVerticalOffset());
        assertEquals(-2, inner.getVerticalOffset());
        outer.method_25401(100, 30, -1);
        assertEquals(-2, outer.getVerticalOffset());
    }
}
