// Stand-in for Minecraft 1.20.1's VertexConsumerProvider and its Immediate; buffers draw nothing.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return () -> {
            };
        }
    }
}
