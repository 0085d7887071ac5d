package com.renrafen.lib.config.domain;

/**
 * The domains of the maker's ad servers. The hosts are placeholders (reserved ".example" names),
 * like every other server address in this tree.
 */
public class AmberDomainConfig implements DomainConfig {

    @Override
    public String getDomainUrl(int index) {
        switch (index) {
            case AD_CONFIG_DOMAIN:
                return "https://adconfig.service.example/";
            case AD_LOG_DOMAIN:
                return "https://adlog.service.example";
            case AD_LANDAVIK_DOMAIN:
                return "https://landavik.service.example";
            default:
                return "";
        }
    }
}
