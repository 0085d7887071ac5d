/*
 * Holds two xml resource identifiers, 2132148224 and 2132148230, six apart.
 */
package com.lanbelor.ads.applovin;

public final class R$xml {
  public static final int _lib_ads_network_security_config = 2132148224;

  public static final int image_share_filepaths = 2132148230;

  private R$xml() {}
}
