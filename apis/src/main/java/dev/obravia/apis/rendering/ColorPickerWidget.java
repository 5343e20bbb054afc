/*
 * Shows an interactive HSV colour picker as a minimizable widget and edits the caller's float RGB
 * array in place, since both constructors keep the passed array rather than copying it. On each
 * frame, renderMainArea lays out a saturation/value square, a hue strip, a preview swatch and a
 * hex text field from the widget size and the settings bit flags. It then reads the mouse button
 * straight from GLFW, turns drags into new HSV values and writes the result back into rgb. Hex
 * text typed into the embedded editor is applied when Enter reaches method_25404, which calls
 * tryUseColorStr. Three drag-lock flags keep one area in control from press until release.
 */
package dev.obravia.apis.rendering;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_4068;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5253;
import net.minecraft.class_6382;
import net.minecraft.class_768;
import net.minecraft.class_8021;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public class ColorPickerWidget extends MinimizableWidget implements class_4068, class_8021 {

    /**
     * Single editor used for hex entry; renderMainArea moves and resizes it every frame to follow
     * the hex field, so its position from the constructor is only provisional.
     */
    TextEditWidget textEditor;

    /**
     * Builds a picker without alpha support; rgb becomes the caller's array itself, so every later
     * change is visible to the caller.
     */
    public ColorPickerWidget(int x, int y, int width, int height, float[] colors) {
        super(x, y, width, height, class_2561.method_43471("widget.colorpicker.title"));
        rgb = colors;
        hasAlphaChannel = false;
        textEditor = new TextEditWidget(class_310.method_1551().field_1772, x, y, width, 18, class_2561.method_43473());
        textEditor.method_1880(50);
        textEditor.method_1856(false);
        textEditor.method_1863(s -> {
        });
    }

    /**
     * Uses matches(), so the whole string must be one or more hex digits; an empty string or one
     * with spaces fails.
     */
    private static final Pattern HEXADECIMAL_PATTERN = Pattern.compile("\\p{XDigit}+");

    private boolean isHexadecimal(String input) {
        Matcher matcher = HEXADECIMAL_PATTERN.matcher(input);
        return matcher.matches();
    }

    /**
     * Only the first '#' is removed, so "#ff8000" becomes "ff8000", is parsed to 0xff8000 and
     * gives red 1.0, green 128/255 ≈ 0.502 and blue 0. Color(int) keeps only the low 24 bits, so
     * any alpha digits are dropped. Invalid or too-long input leaves rgb unchanged, because the
     * parse error is swallowed.
     */
    public void tryUseColorStr(String str) {
        str = str.replaceFirst("#", "");
        if (isHexadecimal(str)) {
            try {
                Color parsed = new Color((int) Long.parseLong(str, 16));
                rgb[0] = parsed.getRed()/255f;
                rgb[1] = parsed.getGreen()/255f;
                rgb[2] = parsed.getBlue()/255f;
            } catch (NumberFormatException e) {

            }
        }
        // Always rewrites the editor text, either to the new colour or back to the old one when
        // parsing failed. Removing the first "ff" strips the opaque alpha prefix from the eight
        // hex digits.
        textEditor.method_1852(Integer.toHexString(argbColor()).replaceFirst("ff",""));

    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The editor sees the key first, so the text already includes this keystroke before Enter
        // applies it.
        boolean handled = textEditor.method_25404(keyCode, scanCode, modifiers);
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            tryUseColorStr(textEditor.method_1882());
        }

        // Reports the key as used when the editor used it or returns true from method_20315;
        // otherwise it falls back to the parent widget.
        return handled || textEditor.method_20315() || super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_16803(int keyCode, int scanCode, int modifiers) {
        // The release is passed to the editor for its own state, but the result comes only from
        // the parent widget.
        textEditor.method_16803(keyCode,scanCode,modifiers);
        return super.method_16803(keyCode, scanCode, modifiers);
    }

    /**
     * Configuration settings for the Colour picker.  These are set on a Bitfield, and by default none are set.
     */
    long settings;

    /**
     * Bit flags meant to be ORed together and passed to settings(long). NONE occupies bit 0, which
     * none of the checks in renderMainArea test, so passing it behaves like passing 0.
     */
    public static class ColorPickerSettings
    {
        public static final long NONE = (1<<0);
        /**
         * No colour preview.
         */
        public static final long NO_PREVIEW = (1<<1);
        /**
         * Brightness mode.
         */
        public static final long BRIGHTNESS_ONLY = (1<<2);
        /**
         * Removes HEX input, Saturation slider appears at same place.
         */
        public static final long NO_HEX_INPUT = (1<<3);
        /**
         * Removes saturation slider.
         */
        public static final long NO_SATURATION_SLIDER = (1<<4);

    }

    /**
     * Sets a different colour picker settings.
     * @param settings the settings to apply.
     */
    public ColorPickerWidget settings(long settings)
    {
        this.settings = settings;
        return this;
    }

    @Override
    protected boolean method_25351(int button) {
        return super.method_25351(button);
    }

    public long getSettings() {
        return settings;
    }

    /**
     * A flag counts as set when it shares any bit with settings. For example, settings =
     * NO_PREVIEW | NO_HEX_INPUT = 0b1010 makes configVar(NO_HEX_INPUT) true and
     * configVar(BRIGHTNESS_ONLY) false.
     */
    private boolean configVar(long setting) {
        return (settings & setting) > 0;
    }

    /**
     * Fixed at construction; the first constructor always sets it to false.
     */
    public final boolean hasAlphaChannel;

    /**
     * Red, green and blue as fractions in 0..1. renderMainArea clamps them before building a Color
     * from floats, because that constructor throws for values outside that range.
     */
    public float[] rgb;

    /**
     * Same setup as the other constructor, except that the caller chooses whether the picker has
     * an alpha channel.
     */
    public ColorPickerWidget(int x, int y, int width, int height, float[] colors, boolean hasAlphaChannelPossible) {
        super(x, y, width, height, class_2561.method_43471("widget.colorpicker.title"));
        rgb = colors;
        hasAlphaChannel = hasAlphaChannelPossible;
        textEditor = new TextEditWidget(class_310.method_1551().field_1772, x, y, width, 18, class_2561.method_43473());
        textEditor.method_1880(50);
        textEditor.method_1856(false);
        textEditor.method_1863(s -> {
        });

    }

    /**
     * Each channel is scaled by 255 and truncated, so 0.5 gives 127; alpha is always 255.
     */
    public int argbColor() {
        return class_5253.class_5254.method_27764(255, (int) (rgb[0] * 255), (int) (rgb[1] * 255), (int) (rgb[2] * 255));
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }

    public void method_48206(Consumer<class_339> screenAdder) {
    }

    @Override
    public void renderMinimized(class_332 context, int mouseX, int mouseY, float delta) {

        context.method_25294(method_46426(), method_46427(), method_46426() + getMinimizedWidth(), method_46427() + getMinimizedHeight(), 0xFF00FFFF);
        context.method_25293(WIDGET_TEX, method_46426(), method_46427(), getMinimizedWidth(), getMinimizedHeight(), 80, 0, 16, 16, 256, 256);
    }

    static final float[] BLACK = new float[] {0,0,0};

    /**
     * Returns the live array, so changes made through it also change the picker.
     */
    public float[] GetColor() {
        return rgb;
    }

    /**
     * Throws if a channel lies outside 0..1; renderMainArea clamps the channels, but a caller can
     * still write bad values into rgb directly.
     */
    public Color getAWTColor()
    {
        return new Color(rgb[0],rgb[1],rgb[2]);
    }

    /**
     * Returns the point as a fraction of the rectangle's width and height. For a rectangle at x=10
     * with width 100, pointX=35 gives 0.25.
     */
    public float[] getRelativePosition(class_768 rect, float pointX, float pointY) {


        // Calculate relative position
        float relativeX = (pointX - rect.method_3321()) / rect.method_3319();
        float relativeY = (pointY - rect.method_3322()) / rect.method_3320();

        return new float[]{relativeX, relativeY};
    }

    /**
     * Drag locks: once a press starts inside an area, that area keeps control until the button is
     * released, even if the pointer leaves it. The other areas are blocked while a lock is held.
     */
    boolean SVHasContainedMouse;
    boolean SatHasContainedMouse;
    boolean HUEHasContainedMouse;

    /**
     * Clamps the point to the closed range from the left edge to the left edge plus the width, and
     * the same for y. Dragged values therefore stay within 0..1 after getRelativePosition.
     */
    private float[] clampToRect(float x, float y, class_768 rect) {
        x = (float) class_3532.method_15363(x, rect.method_3321(), rect.method_3321() + rect.method_3319());
        y = (float) class_3532.method_15363(y, rect.method_3322(), rect.method_3322() + rect.method_3320());
        return new float[]{x, y};
    }

    /**
     * Written during drags and by updateHSV; renderMainArea itself reads its HSV values from rgb
     * on every frame, not from these fields.
     */
    public float hue = 0;
    public float saturation = 0;
    public float value = 0;

    boolean justPressed;

    void tick() {
        textEditor.method_1865();
    }

    /**
     * Turns the hue, saturation and value fields into rgb, rounding each channel through 8 bits.
     */
    public void updateRGB() {
        Color col = new Color(Color.HSBtoRGB(hue, saturation, value));
        rgb[0] = col.getRed()/255f;
        rgb[1] = col.getGreen()/255f;
        rgb[2] = col.getBlue()/255f;

    }

    /**
     * The reverse of updateRGB: it fills the three fields from the current rgb through 8-bit
     * channels.
     */
    public void updateHSV() {
        Color col = new Color(rgb[0],rgb[1],rgb[2]);
        float[] hsv = Color.RGBtoHSB(col.getRed(),col.getGreen(),col.getBlue(),null);
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
    }

    float time = 0f;

    private void renderMainArea(class_332 context, int mouseX, int mouseY, float delta) {
        // Adds up frame deltas and ticks the editor each time the total passes 0.5, then starts
        // again from zero.
        time += delta;
        if (time > 0.5f) {
            time = 0;
            tick();
        }
        // Enforces a 32x32 minimum so that the inner rectangles, such as width - 26, never turn
        // negative.
        if (field_22758 < 32) {
            field_22758 = 32;
        }
        if (field_22759 < 32) {
            field_22759 = 32;
        }
        Matrix4f matrix4f = context.method_51448().method_23760().method_23761();
        // Default layout for a 100x80 widget: the saturation/value square is 74x54 at (x+4, y+5),
        // and the hue strip is 13 wide at x+83 and 56 tall.
        class_768 SV_RECT = new class_768(method_46426() + 4, method_46427() + 5, field_22758 - 26, field_22759 - 26);
        class_768 HUE_RECT = new class_768(method_46426() + field_22758 - 17, method_46427() + 3, 13, field_22759 - 24);

        boolean cfg__valueOnly = configVar(ColorPickerSettings.BRIGHTNESS_ONLY);
        boolean cfg__noPreview = configVar(ColorPickerSettings.NO_PREVIEW);
        boolean cfg__noHexInput = configVar(ColorPickerSettings.NO_HEX_INPUT);
        boolean cfg__noSatSlider = configVar(ColorPickerSettings.NO_SATURATION_SLIDER);

        // Brightness-only mode has no hue strip, so the square widens to width - 9 (91 in the
        // example).
        if (cfg__valueOnly) {
            SV_RECT = new class_768(method_46426() + 4, method_46427() + 5, field_22758 - 9, field_22759-26);

        }
        if (cfg__noPreview) {
            HUE_RECT = new class_768(method_46426() + field_22758 - 17, method_46427() + 3, 13, SV_RECT.method_3320() + 2);
        }
        // With hex input off, the square keeps its usual size. If the preview is also off, the hue
        // strip goes back to its default height of height - 24.
        if (cfg__noHexInput) {
            if (cfg__valueOnly) {
                SV_RECT = new class_768(method_46426() + 4, method_46427() + 5, field_22758 - 9, field_22759-26);
            } else {
                SV_RECT = new class_768(method_46426() + 4, method_46427() + 5, field_22758 - 26, field_22759-26);
            }
            if (cfg__noPreview) {
                HUE_RECT = new class_768(method_46426() + field_22758 - 17, method_46427() + 3, 13, field_22759 - 24);
            }
        }

        // The swatch sits 5 px to the right of the square and 6 px below it: (x+83, y+65) in the
        // 100x80 example. In brightness-only mode it moves 17 px further left.
        class_768 colorDisplayRect = new class_768(SV_RECT.method_3321() + SV_RECT.method_3319() + 5, SV_RECT.method_3322() + SV_RECT.method_3320() + 6, 12, 12);
        if (cfg__valueOnly) {
            colorDisplayRect.method_35778(colorDisplayRect.method_3321() - 17);
        }

        // The horizontal gap from the square to the swatch sets the width of the hex field. In the
        // example this is 79, so the hex field is 80 wide, and 18 wider when there is no preview.
        int wBetweenCDisp = colorDisplayRect.method_3321() - SV_RECT.method_3321();
        if (cfg__noPreview) {
            wBetweenCDisp += 18;
        }
        class_768 HexInputRect = new class_768(SV_RECT.method_3321() - 3, method_46427() + SV_RECT.method_3320() + 7, wBetweenCDisp + 1, 18);
        class_768 SatRectIfApplicable = new class_768(SV_RECT.method_3321() - 2, method_46427() + SV_RECT.method_3320() + 7, wBetweenCDisp - 4, 18);
        // The saturation slider replaces the hex field only when hex input is off, brightness-only
        // mode is off, and the slider is not disabled.
        boolean satSliderVisible = (!cfg__valueOnly) && cfg__noHexInput && !cfg__noSatSlider;

        rgb[0] = class_3532.method_15363(rgb[0],0f,1f);
        rgb[1] = class_3532.method_15363(rgb[1],0f,1f);
        rgb[2] = class_3532.method_15363(rgb[2],0f,1f);

        Color col = new Color(rgb[0], rgb[1], rgb[2]);
        // HSV is computed again from the clamped rgb on every frame, so the picker always follows
        // outside changes to the array.
        float[] hsv = Color.RGBtoHSB(col.getRed(), col.getGreen(), col.getBlue(), null);

        context.method_25294(SV_RECT.method_3321(), SV_RECT.method_3322(), SV_RECT.method_3321() + SV_RECT.method_3319(), SV_RECT.method_3322() + SV_RECT.method_3320(), 0xFFFFFFFF);

        // Remaps hue from 0..360 degrees onto a pixel offset between 3 and the strip height, for
        // the slider marker.
        float hueSliderPosition = class_3532.method_37959(hsv[0] * 360, 0, 360, 3 , HUE_RECT.method_3320());

        // The fully saturated, full-brightness colour of the current hue, used as the right edge
        // of the square's gradient.
        int colorSV = Color.HSBtoRGB(hsv[0], 1.0f, 1.0f);


        // Polls the button state every frame instead of using click events, so a drag keeps
        // working outside the widget's bounds.
        boolean mb1Down = GLFW.glfwGetMouseButton(class_310.method_1551().method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_1) == GLFW.GLFW_PRESS;
        boolean mb1Rel = GLFW.glfwGetMouseButton(class_310.method_1551().method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_1) == GLFW.GLFW_RELEASE;



        // Releasing the button clears every drag lock, so the next press can pick a new area.
        if (mb1Rel) {
            SVHasContainedMouse = false;
            HUEHasContainedMouse = false;
            SatHasContainedMouse = false;
            justPressed = false;
        }

        if (mb1Down) {
            if (justPressed) {
                justPressed = false;
            }
            float newHue = hsv[0];
            float newSaturation = hsv[1];
            float newBrightness = hsv[2];
            // Mouse position in scaled GUI coordinates
            float mx = (float) (class_310.method_1551().field_1729.method_1603() / class_310.method_1551().method_22683().method_4495());
            float my = (float) (class_310.method_1551().field_1729.method_1604() / class_310.method_1551().method_22683().method_4495());

            float[] SVClamped = clampToRect(mx, my, SV_RECT);
            float[] HUEClamped = clampToRect(mx, my, HUE_RECT);
            // The saturation rectangle is always computed, but it only takes effect when
            // satSliderVisible is true.
            float[] SatClamped = clampToRect(mx, my, SatRectIfApplicable);

            boolean hoveringSV = ((SV_RECT.method_3318(mouseX, mouseY) || SVHasContainedMouse));
            boolean hoveringHUE = ((HUE_RECT.method_3318(mouseX, mouseY) || HUEHasContainedMouse));
            boolean hoveringSat = ((SatRectIfApplicable.method_3318(mouseX, mouseY) || SatHasContainedMouse));


            // The areas are checked in this order: saturation, then the square, then hue. Each
            // skips when another area already holds the lock, so areas that overlap cannot both
            // claim the press.
            if (hoveringSat)
            {
                if (satSliderVisible)
                {
                    if (!HUEHasContainedMouse) {
                        if (!SVHasContainedMouse) {
                            SatHasContainedMouse = true;
                            saturation = getRelativePosition(SatRectIfApplicable, SatClamped[0], SatClamped[1])[0];
                            newSaturation = class_3532.method_15363(saturation, 0, 1);
                        }
                    }
                }
            }
            // x gives saturation and the flipped y gives brightness. A relative y of 0.25 gives
            // brightness 0.75, so the top of the square is the brightest.
            if (hoveringSV) {
                if (!HUEHasContainedMouse && !SatHasContainedMouse) {
                    float[] svRectRel = getRelativePosition(SV_RECT, SVClamped[0], SVClamped[1]);
                    newSaturation = svRectRel[0];
                    value = Math.abs(1 - svRectRel[1]);
                    newBrightness = value;
                    SVHasContainedMouse = true;
                }
            }
            // Hue comes from the vertical position: the top of the strip is 0 and the bottom is 1.
            if (hoveringHUE) {
                if (!SVHasContainedMouse && !SatHasContainedMouse) {
                    hue = getRelativePosition(HUE_RECT, HUEClamped[0], HUEClamped[1])[1];
                    newHue = class_3532.method_15363(hue, 0, 1);
                    HUEHasContainedMouse = true;
                }
            }

                // Results are put back into hsv so that the rgb update and the drawing below use
                // the dragged values on this frame.
                hsv[0] = newHue;
                hsv[1] = newSaturation;
                hsv[2] = newBrightness;

        }

        // While method_25370 is false, the text is replaced each frame with the current colour, so
        // typed text survives only while it is true. Brightness-only mode shows the grey of
        // hsv[2].
        if (!textEditor.method_25370()) {
            if (cfg__valueOnly) {
                textEditor.method_1852("#" + Integer.toHexString(new Color(hsv[2],hsv[2],hsv[2]).getRGB()).replaceFirst("ff",""));

            }
            else {
                textEditor.method_1852("#" + Integer.toHexString(col.getRGB()).replaceFirst("ff", ""));

            }
        }
        // The editor is placed 4 px right and 5 px down inside the hex field; its borders are
        // turned off because the frame is drawn from the texture.
        textEditor.method_48229(HexInputRect.method_3321() + 4, HexInputRect.method_3322() + 5);
        textEditor.method_25358(HexInputRect.method_3319());
        textEditor.setHeight(HexInputRect.method_3320());
        textEditor.method_1858(false);
        textEditor.method_1856(false);
        textEditor.method_1888(false);
        context.method_25290(WIDGET_TEX, HexInputRect.method_3321() + 2, HexInputRect.method_3322(), 1 , 162, HexInputRect.method_3319() - 4, HexInputRect.method_3320(), 256, 256);

        if (!cfg__noHexInput) {
            textEditor.method_25394(context, mouseX, mouseY, delta);
        }

        // The colour makes a round trip through 8-bit RGB on every frame, even when nothing is
        // dragged.
        Color newCol = new Color(Color.HSBtoRGB(hsv[0], hsv[1], hsv[2]));
        rgb[0] = newCol.getRed()/255f;
        rgb[1] = newCol.getGreen()/255f;
        rgb[2] = newCol.getBlue()/255f;

        if (!cfg__valueOnly) {
            // A gradient across the whole square, drawn over the white fill laid down earlier.
            context.method_25296(SV_RECT.method_3321() + SV_RECT.method_3319(), SV_RECT.method_3322() + SV_RECT.method_3320(), SV_RECT.method_3321(), SV_RECT.method_3322(), 0x00000000, 0xFFFFFFFF);
        } else {
            context.method_25296(SV_RECT.method_3321() + SV_RECT.method_3319(), SV_RECT.method_3322() + SV_RECT.method_3320(), SV_RECT.method_3321(), SV_RECT.method_3322(), 0xFF000000, 0x00000000);
            context.method_25296(SV_RECT.method_3321() + SV_RECT.method_3319(), SV_RECT.method_3322() + SV_RECT.method_3320(), SV_RECT.method_3321(), SV_RECT.method_3322(), 0xFF000000, 0x00000000);
        }

        if (satSliderVisible) {
            context.method_25294(HexInputRect.method_3321() + 4, HexInputRect.method_3322() + 4, HexInputRect.method_3321() + HexInputRect.method_3319() -3, HexInputRect.method_3322() + HexInputRect.method_3320() -3, 0xFFFFFFFF);
        }

        // The square is built as a quad from transparent on the left to the full hue colour on the
        // right. The black overlay at the end of this block then darkens it toward the bottom.
        class_4587 matrices = context.method_51448();
        if (!configVar(ColorPickerSettings.BRIGHTNESS_ONLY))
        {
            class_4588 SVConsumer = context.method_51450().getBuffer(class_1921.method_51784());
            SVConsumer.method_22918(matrix4f, SV_RECT.method_3321(), SV_RECT.method_3322(), 0).method_39415(0).method_1344();
            SVConsumer.method_22918(matrix4f, SV_RECT.method_3321(), SV_RECT.method_3322() + SV_RECT.method_3320(), 0).method_39415(0).method_1344();
            SVConsumer.method_22918(matrix4f, SV_RECT.method_3321() + SV_RECT.method_3319(), SV_RECT.method_3322() + SV_RECT.method_3320(), 0).method_39415(colorSV).method_1344();
            SVConsumer.method_22918(matrix4f, SV_RECT.method_3321() + SV_RECT.method_3319(), SV_RECT.method_3322(), 0).method_39415(colorSV).method_1344();
            // The saturation slider reuses the same quad gradient inside the hex field area, where
            // the white fill was drawn earlier.
            if (satSliderVisible) {
              SVConsumer.method_22918(matrix4f, HexInputRect.method_3321() + 4, HexInputRect.method_3322() + 4, 0).method_39415(0).method_1344();
              SVConsumer.method_22918(matrix4f, HexInputRect.method_3321() + 4, HexInputRect.method_3322() + HexInputRect.method_3320() - 3, 0).method_39415(0).method_1344();
              SVConsumer.method_22918(matrix4f, HexInputRect.method_3321() + HexInputRect.method_3319() - 3, HexInputRect.method_3322() + HexInputRect.method_3320() - 3, 0).method_39415(colorSV).method_1344();
              SVConsumer.method_22918(matrix4f, HexInputRect.method_3321() + HexInputRect.method_3319() - 3, HexInputRect.method_3322() + 4, 0).method_39415(colorSV).method_1344();

            }

            matrices.method_22903();
            // Draws 360 bands from the top of the strip down to a level that rises as i falls.
            // Later, shorter bands cover the top of earlier ones, so each visible slice shows one
            // degree of hue.
            for (int i = 360; i > 0; i--) {
                int hueSH = (int)class_3532.method_37959(i+1f, 0, 360, HUE_RECT.method_3322(), HUE_RECT.method_3322() + HUE_RECT.method_3320());
                int hueColor1 = Color.HSBtoRGB((i-1f) / 360f, 1.0f, 1.0f);
                int hueColor2 = Color.HSBtoRGB(i / 360f, 1.0f, 1.0f);

                context.method_33284(HUE_RECT.method_3321(), HUE_RECT.method_3322(), HUE_RECT.method_3321()+HUE_RECT.method_3319(), hueSH, 0, hueColor1, hueColor2);
            }
            matrices.method_22909();

            context.method_25296(SV_RECT.method_3321(), SV_RECT.method_3322(), SV_RECT.method_3321() + SV_RECT.method_3319(), SV_RECT.method_3322() + SV_RECT.method_3320(), 0x00000000, 0xFF000000);
            // The hue marker is drawn at the remapped position relative to the widget top, not to
            // the strip.
            context.method_25302(WIDGET_TEX, HUE_RECT.method_3321(), (int) hueSliderPosition + method_46427() + 1, 6,32, 14, 3);
        }

        if (!configVar(ColorPickerSettings.NO_PREVIEW))
        {
            // The tooltip shows the brightness as a percentage, or RGB and HSV; for example
            // hsv[1]=0.5 is shown as "0.50".
            if (colorDisplayRect.method_3318(mouseX, mouseY)) {
                List<class_2561> tooltipText = new ArrayList<>();

                if (cfg__valueOnly) tooltipText.add(class_2561.method_30163("Brightness: " + (int) (hsv[2] * 100) + "%"));
                else {
                    tooltipText.add(class_2561.method_30163("RGB: " + col.getRed() + ", " + col.getGreen() + ", " + col.getBlue()));
                    tooltipText.add(class_2561.method_30163("HSV: " + String.format("%.0f",hsv[0] * 360) + ", " + String.format("%.2f",hsv[1]) + ", " + String.format("%.2f",hsv[2])));
                }

                context.method_51434(class_310.method_1551().field_1772,tooltipText,  mouseX - 8, mouseY + 8);
            }

            context.method_25302(WIDGET_TEX, colorDisplayRect.method_3321() - 3, colorDisplayRect.method_3322() - 4, 168, 31, 19, 18);

            if (cfg__valueOnly) {
                // The swatch is filled opaque, using either the grey level of the brightness or
                // the final colour of this frame.
                context.method_25294(colorDisplayRect.method_3321() + 1, colorDisplayRect.method_3322(), colorDisplayRect.method_3321() + colorDisplayRect.method_3319() + 1, colorDisplayRect.method_3322() + colorDisplayRect.method_3320() - 1, class_5253.class_5254.method_27764(255, (int) (hsv[2] * 255), (int) (hsv[2] * 255), (int) (hsv[2] * 255)));
            } else {
                context.method_25294(colorDisplayRect.method_3321() + 1, colorDisplayRect.method_3322(), colorDisplayRect.method_3321() + colorDisplayRect.method_3319() + 1, colorDisplayRect.method_3322() + colorDisplayRect.method_3320() - 1, class_5253.class_5254.method_27764(255, newCol.getRed(), newCol.getGreen(), newCol.getBlue()));
            }
        }

        // Frame around the saturation/value area, drawn regardless of NO_PREVIEW
        context.method_49697(WIDGET_TEX, SV_RECT.method_3321() - 3, SV_RECT.method_3322() - 4, SV_RECT.method_3319() + 6, SV_RECT.method_3320() + 7, 4, 4, 22, 22, 146, 9);
        // Both branches frame the same field; the slider version takes its texture from 22 px
        // lower.
        if (!cfg__noHexInput)
        {
            // Hex display.
            context.method_49697(WIDGET_TEX, HexInputRect.method_3321(), HexInputRect.method_3322(), HexInputRect.method_3319(), HexInputRect.method_3320(), 4, 4, 22, 22, 146, 9);
        } else
        {
            // No hex display, draw box for saturation slider instead.
            context.method_49697(WIDGET_TEX, HexInputRect.method_3321(), HexInputRect.method_3322(), HexInputRect.method_3319(), HexInputRect.method_3320(), 4, 4, 22, 22, 146, 9+22);
        }

        if (!cfg__valueOnly) {
            // Hue slider.
            context.method_49697(WIDGET_TEX, HUE_RECT.method_3321() - 3, HUE_RECT.method_3322() - 2, HUE_RECT.method_3319() + 6, HUE_RECT.method_3320() + 5, 4, 4, 22, 22, 146, 9);
        }
        // Saturation/value selector marker
        context.method_25302(WIDGET_TEX, (int) (SV_RECT.method_3321() + hsv[1] * SV_RECT.method_3319()) - 2, (int) (SV_RECT.method_3322() + (Math.abs(1 - hsv[2]) * SV_RECT.method_3320())) - 3, 0, 32, 5, 5);
    }

    @Override
    public void renderMaximized(class_332 context, int mouseX, int mouseY, float delta) {
        // Nothing is drawn or handled while the widget is minimized, so the drag logic only runs
        // when it is open.
        if (isMinimized()) return;
        renderMainArea(context, mouseX, mouseY, delta);
    }
}
