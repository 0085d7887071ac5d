/*
 * Holds int ids of two XML resources, which the platform returns as parsed XML.
 */
package com.lanbelor.ads.facebook;

public final class R$xml {
  public static final int _lib_ads_network_security_config = 2132148224;

  public static final int image_share_filepaths = 2132148230;

  private R$xml() {
  }
}
