// Stand-in for Minecraft 1.20.1's DrawContext: draws nothing, keeps the matrix stack.
package net.minecraft;

import java.util.List;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers = new class_4597.class_4598();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_25296(int startX, int startY, int endX, int endY, int colorStart, int colorEnd) {
    }

    public void method_33284(int startX, int startY, int endX, int endY, int z, int colorStart, int colorEnd) {
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
    }

    public void method_49697(class_2960 texture, int x, int y, int width, int height, int outerSliceWidth, int outerSliceHeight, int centerSliceWidth, int centerSliceHeight, int u, int v) {
    }

    public void method_49601(int x, int y, int width, int height, int color) {
    }

    /**
     * Keeps no scissor stack, so nothing is clipped, and an unmatched method_44380 doesn't throw
     * as the game's does.
     */
    public void method_44379(int x1, int y1, int x2, int y2) {
    }

    public void method_44380() {
    }

    public void method_51422(float red, float green, float blue, float alpha) {
    }

    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public class_4597.class_4598 method_51450() {
        return vertexConsumers;
    }
}
