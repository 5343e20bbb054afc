/*
 * Opens a fresh FaeTestScreen before each test and closes it after, then drives it with real
 * pointer and wheel input through TestGame. Buttons are found by their label text among
 * colorEditBox's elements. One test checks that each toggle flips one settings bit and that both
 * randomize buttons leave RGB and HSV describing the same colour; the other scrolls the container
 * past its limit and back.
 */
package dev.obravia.apis.bundle.client;

import static dev.obravia.apis.TestGame.click;
import static dev.obravia.apis.TestGame.client;
import static dev.obravia.apis.TestGame.frames;
import static dev.obravia.apis.TestGame.mouse;
import static dev.obravia.apis.TestGame.open;
import static dev.obravia.apis.TestGame.xdotool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obravia.apis.rendering.ColorPickerWidget;
import dev.obravia.apis.rendering.widgets.container.BoxContainerWidget;
import dev.obravia.apis.rendering.widgets.container.ScrollableBoxContainerWidget;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_8021;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FaeTestScreenTest {
    FaeTestScreen screen;
    BoxContainerWidget colorEditBox;

    @BeforeEach
    void openScreen() throws Exception {
        client();
        screen = new FaeTestScreen(class_2561.method_30163("FAE TEST SCREEN"));
        // The constructor adds colorEditBox as the container's only element, so index 0 reaches it
        // before the screen is shown.
        colorEditBox = (BoxContainerWidget) screen.container.getWidgetElements().get(0);
        open(screen);
    }

    @AfterEach
    void close() throws Exception {
        open(null);
    }

    void press(String label) throws Exception {
        for (class_8021 element : colorEditBox.getWidgetElements()) {
            if (element instanceof class_339 button && button.method_25369().getString().equals(label)) {
                // Clicks 20 right of and 10 below the button's top-left corner, inside any button
                // at least 21 by 11.
                click(button.method_46426() + 20, button.method_46427() + 10);
                return;
            }
        }
        throw new AssertionError(label);
    }

    static void assertAgree(ColorPickerWidget picker) {
        // Color.HSBtoRGB gives channels from 0 to 255, so rgb entries are scaled by 255 and may
        // differ by 1 from rounding.
        Color fromHsv = new Color(Color.HSBtoRGB(picker.hue, picker.saturation, picker.value));
        assertEquals(fromHsv.getRed(), picker.rgb[0] * 255, 1);
        assertEquals(fromHsv.getGreen(), picker.rgb[1] * 255, 1);
        assertEquals(fromHsv.getBlue(), picker.rgb[2] * 255, 1);
    }

    @Test
    void buttonsFlipThePickerSettingsAndRandomizeKeepRgbAndHsvAgreeing() throws Exception {
        ColorPickerWidget picker = screen.COLOR_PICKER;
        String[] labels = {"toggle preview", "toggle brightness only", "toggle hex value", "toggle saturation slider"};
        long settings = 0;
        for (int i = 0; i < labels.length; i++) {
            press(labels[i]);
            // Expects the four toggles at bits 2, 4, 8 and 16 in label order, so after all four
            // presses settings is 30.
            settings ^= 2L << i;
            assertEquals(settings, picker.getSettings(), labels[i]);
        }
        press("toggle minimized");
        // The first press gives false, so the picker is expected to start minimized.
        assertFalse(picker.minimized);
        press("toggle minimized");
        assertTrue(picker.minimized);

        press("randomize rgb");
        assertAgree(picker);
        press("randomize hsv");
        assertAgree(picker);
    }

    @Test
    void theWheelScrollsTheContainerWithinItsClamp() throws Exception {
        ScrollableBoxContainerWidget container = (ScrollableBoxContainerWidget) screen.container;
        mouse(40, 40);
        // X11 button 5 is one wheel notch down; it should move the offset to -2 and push
        // colorEditBox above the top edge.
        xdotool("click", "5");
        frames(3);
        assertEquals(-2, container.getVerticalOffset());
        assertTrue(colorEditBox.method_46427() < 0);

        xdotool("click", "--repeat", "100", "--delay", "0", "5");
        frames(5);
        // The bound is 1 minus the unscrolled height. The picker's minimized size animates between
        // 16 and 32, so the height may have moved by up to 16 since the last scroll.
        int unscrolled = container.method_25364() - (int) container.getVerticalOffset();
        assertEquals(1 - unscrolled, container.getVerticalOffset(), 16);

        // Button 4 scrolls up; after 100 notches the offset should rest at 0 with colorEditBox
        // back at the top.
        xdotool("click", "--repeat", "100", "--delay", "0", "4");
        frames(5);
        assertEquals(0, container.getVerticalOffset());
        assertEquals(0, colorEditBox.method_46427());
    }
}
