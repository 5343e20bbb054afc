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
     * True when any bit of flag is set in flags_cur, e.g. flags 3 with flag 1 gives 1 > 0.
     */
    static private boolean getEnumFlag(long flags_cur, long flag){
        return ((flags_cur & flag) > 0);
    }
    /**
     * Static, so one array is shared by every instance of this class.
     */
    static float[] rgbaColor = new float[]{1.0f, 0.0f, 0.0f, 1.0f};
    ColorPickerWidget COLOR_PICKER;
    BoxContainerWidget container;

    int flags = 0;
    static final int FLAG_SWAP_AXIS = 1;
    String testingText = "Testing Text";

    BoxContainerWidget.SeparatorWidget separatorWidget = new BoxContainerWidget.SeparatorWidget();

    protected FaeTestScreen(class_2561 title) {
        super(title);

        container = new ScrollableBoxContainerWidget();
        ((ScrollableBoxContainerWidget)container).setScrollAxis(ScrollableBoxContainerWidget.ScrollingAxis.VERTICAL);
        container.setAxis(class_7849.class_7851.field_40790);

//        ~ color edit box
        COLOR_PICKER = new ColorPickerWidget(128,64, 128,128, rgbaColor);

        COLOR_PICKER.field_22764 = true;

        BoxContainerWidget colorEditBox = new BoxContainerWidget();
        colorEditBox.add(COLOR_PICKER);

        colorEditBox.setAxis(class_7849.class_7851.field_40790);

        colorEditBox.add(
                //        ~ flags/settings tester ~
                class_4185.method_46430(class_2561.method_30163("toggle preview"),
                                button -> COLOR_PICKER.settings(COLOR_PICKER.getSettings() ^ 2L))
                        .method_46431(),
                new BoxContainerWidget.BoxedPositioner()
        );

        colorEditBox.add(
                //        ~ flags/settings tester ~
                class_4185.method_46430(class_2561.method_30163("toggle brightness only"),
                                button -> COLOR_PICKER.settings(COLOR_PICKER.getSettings() ^ 4L))
                        .method_46431(),
                new BoxContainerWidget.BoxedPositioner()
        );

        colorEditBox.add(
                //        ~ flags/settings tester ~
                class_4185.method_46430(class_2561.method_30163("toggle hex value"),
                        button -> COLOR_PICKER.settings(COLOR_PICKER.getSettings() ^ 8L)).method_46431()
        );

        colorEditBox.add(
                //        ~ flags/settings tester ~
                class_4185.method_46430(class_2561.method_30163("toggle saturation slider"),
                         button -> COLOR_PICKER.settings(COLOR_PICKER.getSettings() ^ 0x10L)).method_46431()

        );

        colorEditBox.add(
                //        ~ flags/settings tester ~
                class_4185.method_46430(class_2561.method_30163("toggle minimized"),
                         button -> COLOR_PICKER.minimized = !COLOR_PICKER.minimized).method_46431()
        );

        colorEditBox.add(
                class_4185.method_46430(class_2561.method_30163("randomize hsv"),
                         (button) -> {
            // With assertions disabled a null field_1724 surfaces as a NullPointerException
            // instead.
            assert class_310.method_1551().field_1724 != null;
            // Float division keeps the fraction; dividing by int 255 would give 0 for every value
            // below 255.
            COLOR_PICKER.hue = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
            COLOR_PICKER.saturation = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
            COLOR_PICKER.value = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
            // Called once, after all three channels are written.
            COLOR_PICKER.hsvUpdatedExternally();
        }).method_46431()
        );

        colorEditBox.add(
                class_4185.method_46430(class_2561.method_30163("randomize rgb"),
                         (button) -> {
                            assert class_310.method_1551().field_1724 != null;
                            COLOR_PICKER.rgb[0] = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
                            COLOR_PICKER.rgb[1] = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
                            COLOR_PICKER.rgb[2] = class_310.method_1551().field_1724.method_6051().method_39332(0,255) / 255.0f ;
                            COLOR_PICKER.rgbUpdatedExternally();
                        }).method_46431()
        );


        container.add(colorEditBox);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // The container's result is ignored, so the super call always runs as well.
        container.method_25401(mouseX, mouseY, amount);
        return super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // oscillates between 0 and 1 over time
        float d = (1.0f + class_3532.method_15374((float) GLFW.glfwGetTime())) / 2.0f;

        this.method_25420(context);

        super.method_25394(context, mouseX, mouseY, delta);



        // Set every frame so the clip follows these fields if they change.
        container.setClipWidth(field_22789);
        container.setClipHeight(field_22790);

        // Minimized size runs 16..32 on each side; d = 0.5 gives 8 + 16 = 24.
        COLOR_PICKER.setMinimizedSize((int) (d * 16.0f) + 16, (int) (d * 16.0f) + 16);
        separatorWidget.setSeparation(d * 32.0f);

        container.setAxis((getEnumFlag(flags, FLAG_SWAP_AXIS)) ? class_7849.class_7851.field_40789 : class_7849.class_7851.field_40790);

        // Padding runs 2..12; d = 0.5 gives 7.
        container.setCellPadding((int) (d * 10 + 2.0f));

        // Drawn last, after the super call, so it paints over what that call draws.
        container.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button)
    {
        // Short-circuit: the container gets the click only when the super call returns false.
        return super.method_25402(mouseX, mouseY, button) || container.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25420(class_332 context) {
        super.method_25420(context);
    }
}
