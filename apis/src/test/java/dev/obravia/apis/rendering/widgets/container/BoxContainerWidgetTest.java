/*
 * Lays out buttons and a color picker in box containers and checks their positions and the
 * enclosing rectangle. A second test checks how clicks and keys are passed down to children,
 * nested containers included.
 */
package dev.obravia.apis.rendering.widgets.container;

import static dev.obravia.apis.TestGame.client;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obravia.apis.rendering.ColorPickerWidget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_7849;
import net.minecraft.class_768;
import net.minecraft.class_8021;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class BoxContainerWidgetTest {
    /**
     * Each button adds itself when pressed, so the list shows which children were hit and in what
     * order.
     */
    final List<class_4185> pressed = new ArrayList<>();

    /**
     * A 150 by 20 button at 0,0.
     */
    class_4185 button() {
        return class_4185.method_46430(class_2561.method_43473(), pressed::add).method_46431();
    }

    static void assertAt(int x, int y, class_8021 widget) {
        assertEquals(x + "," + y, widget.method_46426() + "," + widget.method_46427());
    }

    @Test
    void childrenFollowTheAxisWithPaddingAndLineBreaksJumpTheWidestChildPlusCellPadding() throws Exception {
        client();
        BoxContainerWidget column = new BoxContainerWidget();
        column.method_48229(10, 5);
        column.setPadding(2);
        column.setCellPadding(3);
        ColorPickerWidget picker = new ColorPickerWidget(0, 0, 128, 128, new float[] {1, 0, 0});
        class_4185 a = button();
        class_4185 b = button();
        column.add(picker);
        column.add(a);
        column.nextLine();
        column.add(b);
        // Layout runs on every frame, so a second pass must leave each child where it is.
        column.updatePositions(0, 0);
        column.updatePositions(0, 0);
        assertAt(10, 5, picker);
        // The minimized picker is 16 high, so a comes 16 plus padding 2 below it.
        assertAt(10, 5 + 16 + 2, a);
        // After nextLine the next column starts at x 10 + 150 + 2 + 3 = 165 and y 5 + 2.
        assertAt(10 + 150 + 2 + 3, 5 + 2, b);

        class_768 rect = column.encompassingRect();
        // Width 305 runs from x 10 to b's right edge at 315; height 38 runs from y 5 to a's bottom
        // at 43.
        assertEquals("10,5,305,38", rect.method_3321() + "," + rect.method_3322() + "," + rect.method_3319() + "," + rect.method_3320());
        picker.minimized = false;
        // No layout runs in between, so a stays at y 23 and the unfolded picker's 128 sets the
        // height alone.
        assertEquals(128, column.encompassingRect().method_3320());

        BoxContainerWidget row = new BoxContainerWidget();
        row.setAxis(class_7849.class_7851.field_40789);
        row.setPadding(2);
        row.setCellPadding(3);
        class_4185 c = button();
        class_4185 d = button();
        class_4185 e = button();
        row.add(c);
        row.add(d);
        row.nextRow();
        row.add(e);
        row.updatePositions(0, 0);
        row.updatePositions(0, 0);
        assertAt(0, 0, c);
        // Along the row d follows c at 150 + 2; after nextRow, e starts 2 in and 20 + 2 + 3 down.
        assertAt(152, 0, d);
        assertAt(2, 20 + 2 + 3, e);
    }

    @Test
    void clicksAndKeysReachEveryChildNestedOnesToo() {
        BoxContainerWidget box = new BoxContainerWidget();
        BoxContainerWidget nested = new BoxContainerWidget();
        class_4185 a = button();
        class_4185 b = button();
        class_4185 c = button();
        box.add(a);
        box.add(b);
        box.add(nested);
        nested.add(c);
        box.updatePositions(0, 0);
        nested.updatePositions(0, 0);

        // 45 falls on c inside the nested box and 25 on b, and the press reports itself handled.
        assertTrue(box.method_25402(5, 45, 0));
        assertEquals(List.of(c), pressed);
        box.method_25402(5, 25, 0);
        assertEquals(List.of(c, b), pressed);

        pressed.clear();
        // Enter reaches all three buttons, in order.
        assertTrue(box.method_25404(GLFW.GLFW_KEY_ENTER, 0, 0));
        assertEquals(List.of(a, b, c), pressed);
    }
}
