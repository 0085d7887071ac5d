/*
 * Declares one way to get a ConvDatabaseHolder, the type AdEventLogger implements.
 */
package app.ads.config;

import app.ads.logging.ConvDatabaseHolder;

public interface AdConfigProvider {
	ConvDatabaseHolder getConfig();
}
