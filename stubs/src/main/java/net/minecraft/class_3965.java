// Stand-in for Minecraft 1.20.1's BlockHitResult; a missed ray gives one at the block where it ended.
package net.minecraft;

import org.joml.Vector3d;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;
    final boolean missed;

    public class_3965(Vector3d pos, class_2338 blockPos, boolean missed) {
        super(pos);
        this.blockPos = blockPos;
        this.missed = missed;
    }

    public class_2338 method_17777() {
        return blockPos;
    }
}
