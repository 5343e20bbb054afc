// Stand-in for Minecraft 1.20.1's VertexConsumer: vertices are taken and dropped.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    default class_4588 method_39415(int argb) {
        return this;
    }

    void method_1344();
}
