package dev.obravia.apis.raycast;

import net.minecraft.class_1297;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class RaycastHelpers {
    /**
     * The default reach of 3 is passed on as a float distance.
     */
    public static class_3965 raycastFromCrosshair(boolean includeFluids) {
        return raycastFromCrosshair(includeFluids, 3);
    }

    public static class_3965 raycastFromCrosshair(boolean includeFluids, float distance) {
        assert class_310.method_1551().field_1724 != null;
        // The cast throws ClassCastException if the raycast returns a hit result of any other
        // type.
        return (class_3965) class_310.method_1551().field_1724.method_5745(distance, class_310.method_1551().method_1488(), includeFluids);
    }

    public static class_2680 blockAtCursor(boolean includeFluids) {
        assert class_310.method_1551().field_1687 != null;
        // Reuses the current hit result when it is a class_3965 and fluids are not asked for, since
        // it never stops at fluids; otherwise casts a fresh ray with the default reach of 3.
        if (!includeFluids && class_310.method_1551().field_1765 instanceof class_3965 blockHitResult) {
            return class_310.method_1551().field_1687.method_8320(blockHitResult.method_17777());
        }

        return class_310.method_1551().field_1687.method_8320(raycastFromCrosshair(includeFluids).method_17777());

    }

    @Nullable
    public static class_1297 entityAtCursor() {
        assert class_310.method_1551().field_1687 != null;
        // instanceof is false for null, so a missing hit result also yields null.
        if (class_310.method_1551().field_1765 instanceof class_3966 entityHitResult) {
            return entityHitResult.method_17782();
        }
        return null;

    }
}
