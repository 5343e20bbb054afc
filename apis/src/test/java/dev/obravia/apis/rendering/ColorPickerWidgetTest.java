/*
 * Drives a color picker on an otherwise empty screen with mouse and key input sent to the window,
 * then reads the picker's fields. Each test opens a fresh picker over its own given array and
 * closes the screen afterwards.
 */
package dev.obravia.apis.rendering;

import static dev.obravia.apis.TestGame.click;
import static dev.obravia.apis.TestGame.frames;
import static dev.obravia.apis.TestGame.mouse;
import static dev.obravia.apis.TestGame.open;
import static dev.obravia.apis.TestGame.xdotool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * A 128 by 128 picker at 20,20: saturation/value area 24,25 to 126,127, hue strip 131,23 to 144,127,
 * swatch at 131,133.
 */
class ColorPickerWidgetTest {
    ColorPickerWidget picker;
    /**
     * Red at full alpha; the picker must write into this very array and keep index 3.
     */
    final float[] given = {1, 0, 0, 1};

    @BeforeEach
    void openPicker() throws Exception {
        frames(1);
        picker = new ColorPickerWidget(20, 20, 128, 128, given);
        open(new class_437(class_2561.method_43473()) {
            {
                addDrawableChild(picker);
            }
        });
    }

    @AfterEach
    void close() throws Exception {
        open(null);
    }

    static void assertColor(float[] expected, float[] actual) {
        for (int i = 0; i < 3; i++) {
            // The tolerance is about one 8-bit step, so 128/255 against 0.5, half a step apart,
            // passes; alpha is not compared.
            assertEquals(expected[i], actual[i], 1.01f / 255, "component " + i);
        }
    }

    static float[] rgb(float hue, float saturation, float value) {
        return new Color(Color.HSBtoRGB(hue, saturation, value)).getRGBColorComponents(null);
    }

    @Test
    void aPressInsideTheMinimizedSquareExpandsItAndOneOutsideIsIgnored() throws Exception {
        // The picker starts minimized; 60,60 lies outside that square, and 30,30, ten pixels in
        // from its corner, lies inside it.
        click(60, 60);
        assertTrue(picker.minimized);
        click(30, 30);
        assertFalse(picker.minimized);
    }

    @Test
    void draggingInTheAreaAndTheHueStripSetsTheColourFromTheCursorInTheCallersArray() throws Exception {
        picker.minimized = false;
        // 75,50 is 51 of the area's 102 columns across and 25 rows down, so saturation 0.5, value
        // 1 - 25/102, and the red's hue 0.
        mouse(75, 50);
        xdotool("mousedown", "1");
        frames(3);
        xdotool("mouseup", "1");
        frames(3);
        assertColor(rgb(0, 51 / 102f, 1 - 25 / 102f), picker.GetColor());
        // GetColor hands back the caller's array itself.
        assertSame(given, picker.GetColor());
        assertEquals(1, given[3]);

        // 75 is 52 of the hue strip's 104 rows below 23, so hue 0.5.
        mouse(137, 75);
        xdotool("mousedown", "1");
        frames(3);
        xdotool("mouseup", "1");
        frames(3);
        float[] hsb = Color.RGBtoHSB((int) (picker.rgb[0] * 255), (int) (picker.rgb[1] * 255), (int) (picker.rgb[2] * 255), null);
        assertEquals(52 / 104f, hsb[0], 0.01f);
    }

    @Test
    void theColourStaysTheSameFrameToFrameAndTheSwatchTooltipGivesRgbAndHsv() throws Exception {
        picker.minimized = false;
        // After one frame green reads 128/255, and the next frame must leave it there.
        picker.rgb = new float[] {1, 0.5f, 0};
        float[] orange = {1, 128 / 255f, 0};
        frames(1);
        assertColor(orange, picker.rgb);
        frames(1);
        assertColor(orange, picker.rgb);
        // 0.5 times 255 is 127.5, which becomes 128, or hex 80.
        assertEquals("#ff8000", picker.textEditor.method_1882());

        List<String> tooltip = new ArrayList<>();
        // Records tooltip lines only; 135,137 lies on the swatch at 131,133.
        picker.method_25394(new class_332() {
            @Override
            public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
                text.forEach(line -> tooltip.add(line.getString()));
            }
        }, 135, 137, 0);
        // Hue is 60 times 128/255, about 30.1 degrees, shown as 30.
        assertEquals(List.of("RGB: 255, 128, 0", "HSV: 30, 1.00, 1.00"), tooltip);
    }

    @Test
    void tryUseColorStrTakesHexWithOrWithoutHashAndIgnoresOtherText() {
        picker.tryUseColorStr("#ff8000");
        assertColor(new float[] {1, 128 / 255f, 0}, picker.rgb);
        // Without a hash the value still lands in given.
        picker.tryUseColorStr("00ff00");
        assertColor(new float[] {0, 1, 0}, given);
        assertEquals("00ff00", picker.textEditor.method_1882());
        // Text that is not hex leaves the color as it was.
        picker.tryUseColorStr("#green");
        assertColor(new float[] {0, 1, 0}, given);
    }

    @Test
    void aKeyReachesTheHexEditorOnce() {
        // Drawing makes the editor read-only, so this picker is never drawn.
        ColorPickerWidget undrawn = new ColorPickerWidget(0, 0, 128, 128, new float[] {0, 1, 0});
        undrawn.tryUseColorStr("00ff00");
        undrawn.textEditor.method_25365(true);
        // Had the key reached the editor twice, the text would be 00ff.
        assertTrue(undrawn.method_25404(GLFW.GLFW_KEY_BACKSPACE, 0, 0));
        assertEquals("00ff0", undrawn.textEditor.method_1882());
    }
}
