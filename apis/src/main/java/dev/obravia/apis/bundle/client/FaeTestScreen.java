/*
 * Debug screen that puts a ColorPickerWidget and buttons inside a vertically scrolling container;
 * the buttons toggle the picker's settings or randomize its color. The constructor builds the
 * widget tree once. Each render then sizes the container to the screen, animates the picker's
 * minimized size, the separator spacing and the cell padding from a sine pulse, picks the
 * container axis from flags, and draws the container last. Scroll and click input go both to the
 * screen's own handling and to the container.
 */
package dev.obravia.apis.bundle.client;

import dev.obravia.apis.rendering.ColorPickerWidget;
import dev.obravia.apis.rendering.widgets.container.BoxContainerWidget;
import dev.obravia.apis.rendering.widgets.container.ScrollableBoxContainerWidget;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7849;

import org.lwjgl.glfw.GLFW;

public class FaeTestScreen extends class_437 {
    /**
     * Static, so every FaeTestScreen passes the same array to its picker; it starts as red with
     * alpha 1.
     */
    static float[] rgbaColor = new float[] {1,0,0,1};
    ColorPickerWidget COLOR_PICKER;
    BoxContainerWidget container;
    /// 0x0 reserved
    int flags = 0x0;
    final static int FLAG_SWAP_AXIS = 0x1;
    /**
     * True when flags_cur and flag share a set bit: 0x3 and 0x1 give 0x1, so true, while 0x2 and
     * 0x1 give 0, so false.
     */
    private static boolean getEnumFlag(long flags_cur, long flag) {
        return (flags_cur & flag) > 0;
    }
    protected FaeTestScreen(class_2561 title) {
        super(title);
        container = new ScrollableBoxContainerWidget();
        ((ScrollableBoxContainerWidget)container).setScrollAxis(ScrollableBoxContainerWidget.ScrollingAxis.VERTICAL);
        // Render sets the axis again on every frame, so this value holds only until the first
        // draw.
        container.setAxis(class_7849.class_7851.field_40790);
        COLOR_PICKER = new ColorPickerWidget(128, 64, 128, 128, rgbaColor);
        COLOR_PICKER.field_22764 = true;
        BoxContainerWidget colorEditBox = new BoxContainerWidget();
        colorEditBox.add(COLOR_PICKER);
        colorEditBox.setAxis(class_7849.class_7851.field_40790);
        // Each button toggles one bit of the color picker's settings
        colorEditBox.add(class_4185.method_46430(class_2561.method_30163("toggle preview"), (button)->COLOR_PICKER.settings(COLOR_PICKER.getSettings() ^ ColorPickerWidget.ColorPickerSettings.NO_PREVIEW)).method_46431(), new BoxContainerWidget.BoxedPositioner());
        colorEditBox.add(class_4185.method_46430(class_2561.method_30163("toggle brightness only"), (button)->COLOR_PICKER.settings(COLOR_PICKER.getSettings() ^ ColorPickerWidget.ColorPickerSettings.BRIGHTNESS_ONLY)).method_46431(), new BoxContainerWidget.BoxedPositioner());
        colorEditBox.add(class_4185.method_46430(class_2561.method_30163("toggle hex value"), (button)->COLOR_PICKER.settings(COLOR_PICKER.getSettings() ^ ColorPickerWidget.ColorPickerSettings.NO_HEX_INPUT)).method_46431());
        colorEditBox.add(class_4185.method_46430(class_2561.method_30163("toggle saturation slider"), (button)->COLOR_PICKER.settings(COLOR_PICKER.getSettings() ^ ColorPickerWidget.ColorPickerSettings.NO_SATURATION_SLIDER)).method_46431());
        colorEditBox.add(class_4185.method_46430(class_2561.method_30163("toggle minimized"), (button)->COLOR_PICKER.minimized = !COLOR_PICKER.minimized).method_46431());
        // Each draw from method_39332(0,255) is divided by 255.0f, so 255 gives 1.0 and 128 gives
        // about 0.502; updateRGB is called once, after all three components are set.
        colorEditBox.add(
                class_4185.method_46430(class_2561.method_30163("randomize hsv"),
                         (button) -> {
            assert class_310.method_1551().field_1724 != null;
            COLOR_PICKER.hue = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
            COLOR_PICKER.saturation = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
            COLOR_PICKER.value = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
            COLOR_PICKER.updateRGB();
        }).method_46431()
        );

        // Uses the same scaling as the HSV button, but writes rgb[0..2] directly and then calls
        // updateHSV once.
        colorEditBox.add(
                class_4185.method_46430(class_2561.method_30163("randomize rgb"),
                         (button) -> {
                            assert class_310.method_1551().field_1724 != null;
                            COLOR_PICKER.rgb[0] = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
                            COLOR_PICKER.rgb[1] = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
                            COLOR_PICKER.rgb[2] = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
                            COLOR_PICKER.updateHSV();
                        }).method_46431()
        );
        container.add(colorEditBox);
    }
    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // The container's return value is dropped; the result comes from super alone.
        container.method_25401(mouseX, mouseY, amount);
        return super.method_25401(mouseX, mouseY, amount);
    }

    String testingText = "Testing Text";
    BoxContainerWidget.SeparatorWidget separatorWidget = new BoxContainerWidget.SeparatorWidget();

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // pulse drives the animated sizes below. (1 + x) / 2 maps an x in -1..1 onto 0..1.
        float pulse = (1 + class_3532.method_15374((float) GLFW.glfwGetTime()))/2;
        // Background and super draw first, so the container, drawn last, appears over them.
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        /*
        Make sure after running super functions that dimensions match within container
        */
        container.setClipWidth(field_22789);
        container.setClipHeight(field_22790);
        // For pulse = 0.5 the minimized picker is 24 by 24, the separation is 16 and the cell
        // padding is 7.
        COLOR_PICKER.setMinimizedSize((int)(pulse * 16) + 16, (int)(pulse * 16) + 16);
        separatorWidget.setSeparation(pulse * 32);
        // With flags at 0x0 this picks field_40790, the same axis the constructor set.
        container.setAxis(getEnumFlag(flags, FLAG_SWAP_AXIS) ? class_7849.class_7851.field_40789 : class_7849.class_7851.field_40790);
        // The int cast truncates: pulse 1 gives 12 and pulse 0 gives 2.
        container.setCellPadding((int)(pulse * 10 + 2));
        container.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Short-circuits, so the container sees the click only when super returns false.
        return super.method_25402(mouseX, mouseY, button) || container.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25420(class_332 context) {
        super.method_25420(context);
    }
}
