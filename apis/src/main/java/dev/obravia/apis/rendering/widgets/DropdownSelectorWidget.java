/*
 * Dropdown selector over a fixed list of values. An origin button shows the current value and
 * toggles the list, while one button per possible value is built up front and placed under the
 * widget each frame. The static currentlyOpenWidget holds the single open dropdown, so opening one
 * closes the previous one. While that open dropdown is hovered, other dropdowns' origin buttons
 * refuse clicks and hover. Entries are drawn through a callback queued in
 * FaeBundledAPIsClient.PostScreenRenderTargets; picking one sets the value, closes the list and
 * calls the change listener.
 */
package dev.obravia.apis.rendering.widgets;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.obravia.apis.bundle.client.FaeBundledAPIsClient;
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

public class DropdownSelectorWidget<T> extends class_339 implements class_4068, class_8021, AutoCloseable {
    /**
     * Set to startingValue, or to the first possible value when that is null; afterwards only an
     * entry's press changes it.
     */
    T value;
    private boolean open = false;
    List<T> possibleValues;
    /**
     * Read each frame for the origin button's label; entry texts are built from it in the
     * constructor, before any setter can run.
     */
    Function<T, String> ObjToStrMap = Object::toString;
    /**
     * A null result means no tooltip; the default gives none to any entry.
     */
    Function<T, class_2561> ObjToTooltipMap = o -> null;

    public T getValue() {
        return value;
    }

    List<T> getPossibleValues() {
        return possibleValues == null ? List.of() : possibleValues;
    }

    public void setTooltipMapping(Function<T, class_2561> map) {ObjToTooltipMap = map;}
    public void setStringMapping(Function<T, String> map) {ObjToStrMap = map;}

    DropdownButton originButton;
    List<SelectorWidget> buttons = new ArrayList<>();

    /**
     * Raw-typed static shared by all dropdowns: it points to the one marked open, or is null.
     */
    static DropdownSelectorWidget currentlyOpenWidget = null;

    @Override
    protected void finalize() throws Throwable {
        if(currentlyOpenWidget == this) {
            currentlyOpenWidget = null;
        }
        super.finalize();
    }

    @Override
    public void close() throws Exception {
        if(currentlyOpenWidget == this) {
            currentlyOpenWidget = null;
        }
    }

    public DropdownSelectorWidget(int x, int y, int width, int height, List<T> possibleValues, @Nullable T startingValue) {
        super(x, y, width, height, class_2561.method_43473());
        // These checks run only when assertions are enabled; with them off, an empty list makes
        // possibleValues.get(0) throw.
        assert possibleValues != null && !possibleValues.isEmpty() : "Need to have at least one possible value for dropdown!";
        assert startingValue == null || possibleValues.contains(startingValue) : "Starting value isn't present in the possible values.";

        if(startingValue != null)
            this.value = startingValue;
        else
            this.value = possibleValues.get(0);

        originButton = new DropdownButton(x, y, width, height);

        // Entries are inset by 2 and are 4 pixels narrower and shorter than the widget, so width
        // 100 and height 20 gives 96 by 16 entries.
        possibleValues.forEach(s -> buttons.add(new SelectorWidget(x + 2, y, width - 4, height - 4, s)));
    }

    @Override
    public boolean method_49606() {
        boolean anyChildHovered = false;
        for (SelectorWidget button : buttons) {
            // Non-short-circuit OR queries every entry; the widget counts as hovered if it or any
            // entry is.
            anyChildHovered = anyChildHovered | button.method_49606();
        }
        return super.method_49606() || anyChildHovered;
    }

    public void OpenDropdown() {
        // The previous dropdown is closed by flag only; its pointer is overwritten just below.
        if (currentlyOpenWidget != null && currentlyOpenWidget.open) {
            currentlyOpenWidget.open = false;
        }

        open = true;
        currentlyOpenWidget = this;
    }
    public void CloseDropdown() {
        open = false;
        // if currently open
        if(currentlyOpenWidget == this) {
            currentlyOpenWidget = null;
        }
    }

    public void toggleOpenState() {
        setOpen(!open);
    }
    public void setOpen(boolean new_state) {
        if(new_state)
            OpenDropdown();
        else
            CloseDropdown();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Snapshot taken before the child handlers run, because clicking the origin button or an
        // entry changes open through toggleOpenState or CloseDropdown.
        var isOpenNow = open;
        if(currentlyOpenWidget != null && currentlyOpenWidget.open) {
            // Another open dropdown under the cursor takes the click, so this one ignores it
            // completely.
            if(currentlyOpenWidget != this && currentlyOpenWidget.method_49606()) return false;
        }

        boolean handled = false;
        for (SelectorWidget selectorWidget : buttons) {
            // Every entry gets the click; the origin button only gets it when no entry handled it,
            // so one click never both selects and toggles.
            handled = handled | selectorWidget.method_25402(mouseX, mouseY, button);
        }
        if(!handled)
            handled = originButton.method_25402(mouseX, mouseY, button);

        // If the flag changed during the click, calls the matching routine again so the shared
        // pointer agrees with the new state.
        if(isOpenNow && !open)
            CloseDropdown();
        else if(!isOpenNow && open)
            OpenDropdown();

        // The widget's own handler runs as well; returns true if it or any child handled the
        // click.
        return super.method_25402(mouseX, mouseY, button) || handled;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        boolean handled = false;
        for (SelectorWidget selectorWidget : buttons) {
            handled = handled | selectorWidget.method_25406(mouseX, mouseY, button);
        }

        return super.method_25406(mouseX, mouseY, button) || handled;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {

        // The origin button copies this widget's visibility; when hidden, nothing is drawn and no
        // entries are queued this frame.
        originButton.field_22764 = this.field_22764;
        if(!field_22764)
            return;

        // Repositioned and relabelled every frame, so a move, a new value or a new mapping shows
        // on the next draw.
        originButton.method_48229(this.method_46426(), this.method_46427());
        originButton.method_25355(class_2561.method_30163(ObjToStrMap.apply(value)));
        originButton.method_25394(context, mouseX, mouseY, delta);

        // selector entries are drawn after the rest of the screen
        FaeBundledAPIsClient.PostScreenRenderTargets.add((postContext, postDelta) -> {
            // Entries stack downward from the widget's bottom edge. With y 30, height 20 and
            // 16-pixel entries, they sit at 50, 66, 82 and so on.
            int offy = this.method_46427() + this.field_22759;
            for(var button : buttons) {
                var widget_tooltip = ObjToTooltipMap.apply(button.selectorValue);
                // A tooltip is set only for a non-null mapping result; otherwise any earlier
                // tooltip stays.
                if(widget_tooltip != null)
                    button.method_47400(class_7919.method_47407(widget_tooltip));

                // Closed entries are still positioned but made invisible and inactive, so they
                // neither draw nor take clicks.
                button.field_22764 = open;
                button.field_22763 = open;
                button.method_48229(this.method_46426() + 2, offy);
                button.method_25394(context, mouseX, mouseY, delta);
                offy += button.method_25364();
            }
        });


        // Arrow sprite, 9 by 9 from WIDGET_TEX, placed at the right edge and roughly centred
        // vertically (height 20 puts it at y + 6). It uses u 184 when open and u 144 when closed.
        if(open)
            context.method_25290(MinimizableWidget.WIDGET_TEX, this.method_46426() + this.method_25368() - 9, this.method_46427() + this.method_25364() / 2 - 4, 184, 0, 9, 9, 256, 256);
        else
            context.method_25290(MinimizableWidget.WIDGET_TEX, this.method_46426() + this.method_25368() - 9, this.method_46427() + this.method_25364() / 2 - 4, 144, 0, 9, 9, 256, 256);
    }

    /**
     * Single listener slot: a new registration replaces the old one, and null means no callback.
     */
    private Consumer<T> OnSelectionChanged = null;
    public void onChangedListener(Consumer<T> onSelectionChanged) {
        OnSelectionChanged = onSelectionChanged;
    }

    /**
     * Adds no narration for the widget itself.
     */
    @Override
    protected void method_47399(class_6382 builder) {

    }

    private class SelectorWidget extends class_4185 {
        private int getTextureY() {
            // Row 0 when inactive, 2 when method_25367 is true, 1 otherwise, giving v of 100, 140
            // or 120 in WIDGET_TEX.
            int row = 1;
            if (!this.field_22763) {
                row = 0;
            } else if (this.method_25367()) {
                row = 2;
            }

            return 100 + row * 20;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
            class_310 minecraftClient = class_310.method_1551();
            context.method_51422(1.0F, 1.0F, 1.0F, this.field_22765);
            RenderSystem.enableBlend();
            RenderSystem.enableDepthTest();
            context.method_49697(MinimizableWidget.WIDGET_TEX, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), 20, 4, 200, 20, 0, this.getTextureY());
            context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
            // One text colour when active and another when not; field_22765 times 255 fills the
            // alpha byte.
            int textColor = this.field_22763 ? 16777215 : 10526880;
            this.method_48589(context, minecraftClient.field_1772, textColor | class_3532.method_15386(this.field_22765 * 255.0F) << 24);
        }


        T selectorValue = null;

        @Override
        public void method_25306() {
            // Order matters: store the value, close, then notify, so the listener already sees
            // getValue() updated and the list closed.
            DropdownSelectorWidget.this.value = selectorValue;
            DropdownSelectorWidget.this.CloseDropdown();
            if(OnSelectionChanged != null) {
                OnSelectionChanged.accept(selectorValue);
            }
        }

        protected SelectorWidget(int x, int y, int width, int height, T value) {
            // The press action passed to the parent is empty because method_25306 above does the
            // selecting; the narration supplier reads ObjToStrMap each time it is called.
            super(x, y, width, height, class_2561.method_30163(ObjToStrMap.apply(value)), button -> {

            }, textSupplier -> class_2561.method_43470(ObjToStrMap.apply(value)));
            // Entries start hidden until the queued render callback sets visibility from open.
            field_22764 = false;
            selectorValue = value;
        }
    }
    class DropdownButton extends class_4185 {
        @Override
        protected boolean method_25351(int button) {
            // Rejects the click when the open dropdown is hovered and this is not its origin
            // button, so an open list blocks origin buttons beneath it.
            if(currentlyOpenWidget != null && currentlyOpenWidget.method_49606()) {
                if(currentlyOpenWidget.originButton != this) {
                    System.out.println("invalid");
                    return false;
                }
            }

            return super.method_25351(button);
        }

        @Override
        public boolean method_49606() {
            // Same rule for hover, so covered origin buttons don't highlight.
            if(currentlyOpenWidget != null && currentlyOpenWidget.method_49606()) {
                if(currentlyOpenWidget.originButton != this) return false;
            }

            return super.method_49606();
        }

        protected DropdownButton(int x, int y, int width, int height) {
            super(x, y, width, height, class_2561.method_43473(), button -> {
                // Pressing the origin button toggles this dropdown's open state.
                DropdownSelectorWidget.this.toggleOpenState();
            }, class_4185.field_40754);

        }
    }
}
