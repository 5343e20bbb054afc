// Stand-in for Minecraft 1.20.1's ClientWorld: block states by position (air elsewhere) and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_638 implements class_1922 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Even outside the height limit this gives class_2680.AIR, where the game gives void air.
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public void addEntity(class_1297 entity) {
        entities.add(entity);
    }
}
