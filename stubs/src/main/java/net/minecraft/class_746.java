// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (AbstractClientPlayerEntity and PlayerEntity add nothing used).
package net.minecraft;

public class class_746 extends class_1309 {
    public class_746(class_638 world) {
        super(world);
    }
}
