// Stand-in for Minecraft 1.20.1's LivingEntity: its random source.
package net.minecraft;

import java.util.Random;

public abstract class class_1309 extends class_1297 {
    private final class_5819 random = new Random()::nextInt;

    protected class_1309(class_638 world) {
        super(world);
    }

    public class_5819 method_6051() {
        return random;
    }
}
