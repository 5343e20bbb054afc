/*
 * Base widget that switches between a minimized and a maximized look. The render hook calls
 * renderMinimized or renderMaximized depending on the minimized flag. While minimized, a click
 * only counts inside a minimizedSize box at the widget's x/y, and that click also expands the
 * widget. Widgets start minimized with field_22764 set. Subclasses supply both renderers and can
 * use the static helpers to draw a stretched background or an icon button.
 */
package dev.obravia.apis.rendering;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.obravia.apis.rendering.widgets.AbstractMinimizableWidget;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_768;

import org.joml.Vector2i;

public abstract class MinimizableWidget extends class_339 implements AbstractMinimizableWidget {

    /**
     * Fixed at 1 here; subclasses may override it.
     */
    public float getScale() {
        return 1F;
    }

    public MinimizableWidget(int x, int y, int width, int height) {
        this(x, y, width, height, class_2561.method_43473());
    }

    public MinimizableWidget(int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        field_22764 = true;
    }

    /**
     * Click box used while minimized, 16 by 16 by default, anchored at the widget's own x/y rather
     * than its full width and height.
     */
    public Vector2i minimizedSize = new Vector2i(16, 16);
    /**
     * Replaces the vector instead of mutating it, so a Vector2i read earlier keeps the old size.
     */
    public void setMinimizedSize(int width, int height) {
        minimizedSize = new Vector2i(width, height);
    }

    public int getMinimizedHeight() {
        return minimizedSize.y;
    }
    public int getMinimizedWidth() {
        return minimizedSize.x;
    }

    /**
     * Starts true, so a new widget is drawn and hit-tested minimized until it is clicked or
     * setMinimized(false) is called.
     */
    public boolean minimized = true;

    public final class_2561 getTitle() {
        return method_25369();
    }
    public boolean isMinimized() {
        return minimized;
    }
    public void setMinimized(boolean val) {
        minimized = val;
    }

    public abstract void renderMinimized(class_332 context, int mouseX, int mouseY, float delta);
    public abstract void renderMaximized(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        if(minimized) {
            renderMinimized(context, mouseX, mouseY, delta);
        }else{
            renderMaximized(context, mouseX, mouseY, delta);
        }
    }


    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if(isMinimized()) {
            // The hit box is the widget position plus the minimized size. For example, a widget at
            // (40, 10) with the default size only reacts inside the 16 by 16 area starting there,
            // whatever its full width.
            var rect = new class_768(this.method_46426(), this.method_46427(), getMinimizedWidth(), getMinimizedHeight());
            if (rect.method_3318((int) mouseX, (int) mouseY)) {
                // Expands first, then hands the same click to the parent handler and returns its
                // result.
                minimized = false;
                return super.method_25402(mouseX, mouseY, button);
            }
            // Clicks outside the minimized box are ignored and never reach the parent handler.
            return false;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    public static final class_2960 WIDGET_TEX = new class_2960("faelib:textures/gui/faelib/widgets.png");

    /**
     * Resets the shader colour to opaque white before and after, so no earlier tint leaks in or
     * out. It then draws from field_22757 at texture offset (0, 46) across the widget's full width
     * and height.
     */
    public static void renderBackgroundDark(MinimizableWidget widget, class_332 context) {
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        context.method_49697(class_339.field_22757, widget.method_46426(), widget.method_46427(), widget.method_25368(), widget.method_25364(), 20, 4, 200, 20, 0, 46);

        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Blits the absoluteUV region of icon_texture into a hitbox_size box at position, then tests
     * the current mouse position against that same box.
     */
    public static void renderMinimizedButton(class_332 context, MinimizableWidget widget, class_2960 icon_texture, Vector2i hitbox_size, Vector2i position, class_768 absoluteUV, Vector2i tex_size, boolean propagate) {
        context.method_25293(icon_texture, position.x, position.y,
                hitbox_size.x, hitbox_size.y,
                absoluteUV.method_3321(), absoluteUV.method_3322(),
                absoluteUV.method_3319(), absoluteUV.method_3320(),
                tex_size.x, tex_size.y);


        class_768 rect = new class_768(position.x, position.y, hitbox_size.x, hitbox_size.y);

        // mouse position in scaled GUI coordinates
        int mX = (int)(class_310.method_1551().field_1729.method_1603() / class_310.method_1551().method_22683().method_4495());
        int mY = (int)(class_310.method_1551().field_1729.method_1604() / class_310.method_1551().method_22683().method_4495());
        // With a window scale of 2, a cursor at (101, 60) becomes (50, 30) before this test
        // against the drawn box.
        if(rect.method_3318(mX, mY)) {
            class_310.method_1551().field_1729.method_1608();
            System.out.println("A");
        }

    }


    /**
     * Writes the inherited height field directly; minimizedSize is separate and stays unchanged.
     */
    public void setHeight(int newHeight) {
        this.field_22759 = newHeight;
    }
}
