package dev.obravia.apis.rendering.widgets;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.obravia.apis.rendering.MinimizableWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_6382;
import net.minecraft.class_7919;
import net.minecraft.class_8021;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("UnstableApiUsage")
public class DropdownSelectorWidget<T> extends class_339 implements class_4068, class_8021 {

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    T value;
    public boolean open = false;
    List<T> possibleValues;
    Function<T, String> ObjToStrMap = Object::toString;
    Function<T, class_2561> ObjToTooltipMap = t -> null;
    final class_4185 originButton;
    List<SelectorWidget> buttons = new ArrayList<>();

    private Consumer<T> OnSelectionChanged = null;

    public T getValue() {
        return value;
    }

    List<T> getPossibleValues() {
        return possibleValues == null ? List.of() : possibleValues;
    }

    public void setTooltipMapping(Function<T, class_2561> objToStrMap) {
        ObjToTooltipMap = objToStrMap;
    }

    public void setStringMapping(Function<T, String> objToStrMap) {
        ObjToStrMap = objToStrMap;
    }

    public DropdownSelectorWidget(int x, int y, int width, int height, List<T> possibleValues, @Nullable T startingValue) {
        super(x, y, width, height, class_2561.method_43473());

        // Assertions run only when enabled. Without them, an empty list fails at get(0) below.
        assert possibleValues != null && !possibleValues.isEmpty() : "Need to have at least one possible value for dropdown!";
        assert startingValue == null || possibleValues.contains(startingValue) : "Starting value isn't present in the possible values.";

        if (startingValue != null) {
            value = startingValue;
        } else {
            value = possibleValues.get(0);
        }

        // The label computed here uses the string mapping in place during construction; the render
        // pass replaces it every frame with the current mapping.
        originButton = class_4185.method_46430(class_2561.method_30163(ObjToStrMap.apply(value)), button -> open = !open).method_46433(x, y).method_46437(width, height).method_46431();

        possibleValues.forEach(t -> {
            // Selectors are inset 2 px on each side and are 4 px shorter than the header. Their y
            // is only a placeholder, because rendering repositions them.
            buttons.add(new SelectorWidget(x + 2, y, width - 4,  height - 4, t));
        });
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        boolean handled = false;
        // Only the toggle side effect of this button is used. Its return value is not counted in
        // handled.
        originButton.method_25402(mouseX, mouseY, button);
        for (SelectorWidget selectorWidget : buttons) {
            // The |= does not short-circuit, so every selector is offered the click. Selectors
            // hidden while closed take their visible and active flags from open during render.
            handled |= selectorWidget.method_25402(mouseX, mouseY, button);
        }

        return super.method_25402(mouseX, mouseY, button) || handled;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        boolean handled = false;
        for (SelectorWidget selectorWidget : buttons) {
            handled |= selectorWidget.method_25406(mouseX, mouseY, button);
        }
        return super.method_25406(mouseX, mouseY, button) || handled;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The header is synced every frame. An early return leaves the selectors with the flags
        // from the last frame they were drawn.
        originButton.field_22764 = this.field_22764;
        if (!field_22764) return;
        originButton.method_48229(this.method_46426(), this.method_46427());
        originButton.method_25355(class_2561.method_30163(ObjToStrMap.apply(value)));
        originButton.method_25394(context, mouseX, mouseY, delta);
        // The list starts directly under the header, at y + height.
        int offsetY = this.field_22759 + this.method_46427();

        for (SelectorWidget button : buttons) {
            // The default mapping returns null, so no tooltip is set. A tooltip set earlier stays
            // if the mapping later returns null.
            class_2561 tooltip = ObjToTooltipMap.apply(button.selectorValue);
            if (tooltip != null) {
                button.method_47400(class_7919.method_47407(tooltip));
            }
            button.field_22764 = open;
            button.field_22763 = open;
            button.method_48229(this.method_46426() + 2, offsetY);
            button.method_25394(context, mouseX, mouseY, delta);

            // Rows stack by each selector's own height. For example, a header 20 tall gives rows
            // 16 tall at y+20, y+36 and y+52.
            offsetY+= button.method_25364();
        }
        if (open) {
            // The 9x9 icon sits at the right edge, vertically centred. With a height of 20 it is
            // drawn at y+6.
            context.method_25290(MinimizableWidget.WIDGET_TEX, this.method_46426() + this.method_25368() - 9, this.method_46427() + this.method_25364()/2 - 4, 184F, 0F, 9, 9, 256, 256);
        } else {
            context.method_25290(MinimizableWidget.WIDGET_TEX, this.method_46426() + this.method_25368() - 9, this.method_46427() + this.method_25364()/2 - 4, 144F, 0F, 9, 9, 256, 256);
        }
    }

    public void onChangedListener(Consumer<T> onSelectionChanged) {
        OnSelectionChanged = onSelectionChanged;
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }

    private class SelectorWidget extends class_4185 {

        // Texture row: 0 = inactive, 1 = normal, 2 = hovered
        private int getTextureY() {
            int textureIndex = 1;
            if (!this.field_22763) {
                textureIndex = 0;
            } else if (this.method_25367()) {
                textureIndex = 2;
            }
            // Rows are 20 px apart, so v is 100, 120 or 140.
            return 100 + textureIndex * 20;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            class_310 minecraftClient = class_310.method_1551();
            context.method_51422(1.0f, 1.0f, 1.0f, this.field_22765);
            RenderSystem.enableBlend();
            RenderSystem.enableDepthTest();

            context.method_49697(
                    MinimizableWidget.WIDGET_TEX, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), 20, 4, 200, 20, 0, this.getTextureY()
            );
            // The tint is reset to opaque so the text and later drawing aren't faded.
            context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
            int color = this.field_22763 ? 0xFFFFFF : 0xA0A0A0;
            // Alpha is scaled to 0–255 and placed in the top byte. For example, alpha 1.0 with an
            // active button gives 0xFFFFFFFF.
            this.method_48589(context, minecraftClient.field_1772, color | class_3532.method_15386(this.field_22765 * 255.0f) << 24);
        }

        T selectorValue = null;

        @Override
        public void method_25306() {
            // The value is stored and the list closed before the listener runs, so the listener
            // sees the new state.
            DropdownSelectorWidget.this.value = selectorValue;
            DropdownSelectorWidget.this.open = false;
            if (OnSelectionChanged != null) {
                OnSelectionChanged.accept(selectorValue);
            }
        }

        protected SelectorWidget(int x, int y, int width, int height, T value) {
            super(x, y, width, height, class_2561.method_30163(ObjToStrMap.apply(value)), button -> {
            }, object -> class_2561.method_43470(ObjToStrMap.apply(value)));
            // Selectors start hidden until a render pass finds the dropdown open.
            this.field_22764 = false;
            this.selectorValue = value;
        }

    }

}
