package dev.obravia.apis.rendering;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_342;

/**
 * A text field whose height can be changed after creation, which class_342 itself doesn't offer.
 */
public class TextEditWidget extends class_342 {
    public TextEditWidget(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(textRenderer, x, y, width, height, text);
    }

    public void setHeight(int newHeight) {
        this.field_22759 = newHeight;
    }
}
