// Stand-in for Minecraft 1.20.1's Text: plain strings only.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_2561 method_30163(String string) {
        return new class_5250(string);
    }

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    /**
     * No language is loaded, so the key itself is the text, as the game shows a key it has no entry for.
     */
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }
}
