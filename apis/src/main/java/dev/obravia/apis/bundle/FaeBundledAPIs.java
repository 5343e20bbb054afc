/*
 * Fabric mod entry point; the loader calls onInitialize, which has an empty body.
 */
package dev.obravia.apis.bundle;

import net.fabricmc.api.ModInitializer;

public class FaeBundledAPIs implements ModInitializer {

	@Override
	public void onInitialize() {

	}
}
