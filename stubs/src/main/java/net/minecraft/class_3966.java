// Stand-in for Minecraft 1.20.1's EntityHitResult.
package net.minecraft;

import org.joml.Vector3d;

public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity, Vector3d pos) {
        super(pos);
        this.entity = entity;
    }

    public class_1297 method_17782() {
        return entity;
    }
}
