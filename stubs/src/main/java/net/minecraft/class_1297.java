// Stand-in for Minecraft 1.20.1's Entity: position, look direction, bounding box and the block raycast.
package net.minecraft;

import org.joml.Vector3d;

public abstract class class_1297 {
    protected final class_638 world;
    private final Vector3d pos = new Vector3d();
    private float yaw;
    private float pitch;
    protected float width = 0.6F;
    protected float height = 1.8F;
    protected float eyeHeight = 1.62F;

    protected class_1297(class_638 world) {
        this.world = world;
    }

    public void setPosition(double x, double y, double z) {
        pos.set(x, y, z);
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    Vector3d getEyePos() {
        return new Vector3d(pos.x, pos.y + eyeHeight, pos.z);
    }

    Vector3d getRotationVector() {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        return new Vector3d(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    /**
     * Walks the look direction in 1/64 block steps up to maxDistance and gives the first block hit.
     * Fluids are passed through unless includeFluids.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        Vector3d eye = getEyePos();
        Vector3d dir = getRotationVector();
        for (double t = 0; t <= maxDistance; t += 1 / 64.0) {
            Vector3d at = new Vector3d(dir).mul(t).add(eye);
            class_2338 blockPos = class_2338.ofFloored(at.x, at.y, at.z);
            class_2680 state = world.method_8320(blockPos);
            if (state != class_2680.AIR && (includeFluids || !state.fluid())) {
                return new class_3965(at, blockPos, false);
            }
        }
        Vector3d end = new Vector3d(dir).mul(maxDistance).add(eye);
        return new class_3965(end, class_2338.ofFloored(end.x, end.y, end.z), true);
    }

    /**
     * The distance along the ray at which it enters this entity's box, or infinity.
     */
    double rayDistance(Vector3d origin, Vector3d dir) {
        double near = 0;
        double far = Double.POSITIVE_INFINITY;
        double[] min = {pos.x - width / 2, pos.y, pos.z - width / 2};
        double[] max = {pos.x + width / 2, pos.y + height, pos.z + width / 2};
        double[] o = {origin.x, origin.y, origin.z};
        double[] d = {dir.x, dir.y, dir.z};
        for (int i = 0; i < 3; i++) {
            double t1 = (min[i] - o[i]) / d[i];
            double t2 = (max[i] - o[i]) / d[i];
            near = Math.max(near, Math.min(t1, t2));
            far = Math.min(far, Math.max(t1, t2));
        }
        return near <= far ? near : Double.POSITIVE_INFINITY;
    }
}
