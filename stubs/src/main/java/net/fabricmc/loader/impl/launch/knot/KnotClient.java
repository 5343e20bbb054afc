// Stand-in for Fabric Loader's development launcher (KnotClient). It reads every fabric.mod.json on
// the classpath, creates and calls the "main" entrypoints, then the "client" ones, and runs the
// stand-in game until its window is closed. It does not apply mixins.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_542;

public final class KnotClient {
    public static void main(String[] args) throws Exception {
        class_310 client = launch(new ArrayList<>());
        client.run();
        client.method_22683().close();
    }

    /**
     * Calls the entrypoints and opens the game; gives the entrypoint objects in the order they ran.
     */
    public static class_310 launch(List<Object> entrypoints) throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(KnotClient.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        for (Object entrypoint : create(mods, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
            entrypoints.add(entrypoint);
        }
        for (Object entrypoint : create(mods, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
            entrypoints.add(entrypoint);
        }
        return new class_310(new class_542());
    }

    private static List<Object> create(List<JsonObject> mods, String type) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(type)) {
                continue;
            }
            for (JsonElement entry : entrypoints.getAsJsonArray(type)) {
                String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                created.add(Class.forName(className).getDeclaredConstructor().newInstance());
            }
        }
        return created;
    }
}
