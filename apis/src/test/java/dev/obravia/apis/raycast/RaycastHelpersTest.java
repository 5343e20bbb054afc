/*
 * Checks block and entity picking along the player's look ray in the shared game, with water and
 * stone placed in line of sight and then a second entity in front of both. The finally block
 * undoes these changes, since the world is shared with other tests.
 */
package dev.obravia.apis.raycast;

import static dev.obravia.apis.TestGame.client;
import static dev.obravia.apis.TestGame.frames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class RaycastHelpersTest {
    @Test
    void blocksInReachAreHitFluidsOnlyWhenAskedAndTheCrosshairGivesBlockOrEntity() throws Exception {
        // The player stands at 0.5, 64, 0.5 looking along +z, eyes at 65.62.
        class_638 world = client().field_1687;
        // The ray runs at height 65.62 through block row 65, meeting the water 1.5 blocks out and
        // the stone 3.5 blocks out.
        class_2338 waterPos = new class_2338(0, 65, 2);
        class_2338 stonePos = new class_2338(0, 65, 4);
        class_2680 water = new class_2680("minecraft:water", true);
        class_2680 stone = new class_2680("minecraft:stone", false);
        class_746 other = new class_746(world);
        world.setBlockState(waterPos, water);
        world.setBlockState(stonePos, stone);
        try {
            assertEquals(waterPos, RaycastHelpers.raycastFromCrosshair(true).method_17777());
            // The default distance ends before the stone, so without fluids the ray finds only
            // air.
            assertEquals(class_2680.AIR, world.method_8320(RaycastHelpers.raycastFromCrosshair(false).method_17777()));
            assertEquals(stonePos, RaycastHelpers.raycastFromCrosshair(false, 5).method_17777());
            frames(1);
            assertEquals(stone, RaycastHelpers.blockAtCursor(false));
            assertEquals(water, RaycastHelpers.blockAtCursor(true));
            assertNull(RaycastHelpers.entityAtCursor());

            // Its box spans z 1.2 to 1.8 and heights 64 to 65.8, so the ray meets it 0.7 blocks
            // out, ahead of the water.
            other.setPosition(0.5, 64, 1.5);
            world.addEntity(other);
            frames(1);
            assertSame(other, RaycastHelpers.entityAtCursor());
            assertEquals(water, RaycastHelpers.blockAtCursor(true));
        } finally {
            world.setBlockState(waterPos, class_2680.AIR);
            world.setBlockState(stonePos, class_2680.AIR);
            other.setPosition(100, 0, 100);
        }
    }
}
