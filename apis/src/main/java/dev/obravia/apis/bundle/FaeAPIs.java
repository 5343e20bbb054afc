package dev.obravia.apis.bundle;

public class FaeAPIs {
    /**
     * True when the game runs with -Dfaeapis.debug=true. Enables the END key test screen.
     */
    public static boolean DEBUG_ENABLED = Boolean.getBoolean("faeapis.debug");
}
