package com.renrafen.lib.config.domain;

/**
 * Server base URLs by index: {@link #AD_CONFIG_DOMAIN} for the ad configuration,
 * {@link #AD_LOG_DOMAIN} for ad reports and limits, {@link #AD_LANDAVIK_DOMAIN} for the landavik
 * ad reports.
 */
public interface DomainConfig {
    int AD_CONFIG_DOMAIN = 0;
    int AD_LOG_DOMAIN = 1;
    int AD_LANDAVIK_DOMAIN = 2;

    /** The base URL for index, or "" when this config has none for it. */
    String getDomainUrl(int index);
}
