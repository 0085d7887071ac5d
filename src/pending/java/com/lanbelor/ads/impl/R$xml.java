/*
 * Holds the single int ID of an XML resource for lookups.
 */
package com.lanbelor.ads.impl;

public final class R$xml {
    public static final int _lib_ads_network_security_config = 2132148224;

    private R$xml() {
    }
}
