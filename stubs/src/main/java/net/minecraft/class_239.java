// Stand-in for Minecraft 1.20.1's HitResult: where a ray ended.
package net.minecraft;

import org.joml.Vector3d;

public abstract class class_239 {
    protected final Vector3d pos;

    protected class_239(Vector3d pos) {
        this.pos = pos;
    }
}
