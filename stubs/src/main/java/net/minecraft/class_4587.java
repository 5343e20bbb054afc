// Stand-in for Minecraft 1.20.1's MatrixStack: a stack of position matrices.
package net.minecraft;

import java.util.ArrayDeque;

import org.joml.Matrix4f;

public class class_4587 {
    private final ArrayDeque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    public void method_22903() {
        stack.push(new class_4665(new Matrix4f(stack.peek().positionMatrix)));
    }

    public void method_22909() {
        stack.pop();
    }

    public class_4665 method_23760() {
        return stack.peek();
    }

    /**
     * Holds no normal matrix, unlike the game's entry, which pairs the position matrix with one.
     */
    public static final class class_4665 {
        final Matrix4f positionMatrix;

        class_4665(Matrix4f positionMatrix) {
            this.positionMatrix = positionMatrix;
        }

        public Matrix4f method_23761() {
            return positionMatrix;
        }
    }
}
