package dev.obravia.apis.rendering.widgets.container;

import static dev.obravia.apis.TestGame.client;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2561;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;

class ScrollableBoxContainerWidgetTest {
    @Test
    void theWheelShiftsChildrenWithinTheClampUnlessAScrollableChildIsUnderTheCursor() throws Exception {
        client();
        ScrollableBoxContainerWidget outer = new ScrollableBoxContainerWidget();
        ScrollableBoxContainerWidget inner = new ScrollableBoxContainerWidget();
        class_4185 button = class_4185.method_46430(class_2561.method_43473(), b -> {
        }).method_46431();
        inner.add(class_4185.method_46430(class_2561.method_43473(), b -> {
        }).method_46431());
        outer.add(inner);
        outer.add(button);
        outer.updatePositions(0, 0);
        assertEquals(20, button.method_46427());

        assertFalse(outer.method_25401(0, 0, -1));
        assertEquals(0, outer.getVerticalOffset());

        outer.method_25401(5, 25, -1);
        assertEquals(-2, outer.getVerticalOffset());
        assertEquals(-2, inner.getVerticalOffset());
        outer.updatePositions(0, 0);
        assertTrue(button.method_46427() < 20);

        for (int i = 0; i < 100; i++) {
            outer.method_25401(5, 25, -1);
        }
        assertTrue(outer.getVerticalOffset() < -2);
        assertTrue(outer.getVerticalOffset() >= 1 - outer.method_25364());
        for (int i = 0; i < 100; i++) {
            outer.method_25401(5, 25, 1);
        }
        assertEquals(0, outer.getVerticalOffset());
    }
}
