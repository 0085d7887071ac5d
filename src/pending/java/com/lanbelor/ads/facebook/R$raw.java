/*
 * Holds int ids of three raw resources, which Android returns as unparsed byte streams, for
 * example through openRawResource.
 */
package com.lanbelor.ads.facebook;

public final class R$raw {
  public static final int applovin_consent_flow_privacy_policy = 2131886080;

  public static final int applovin_consent_flow_terms_of_service_and_privacy_policy = 2131886081;

  public static final int omsdk_v_1_0 = 2131886086;

  private R$raw() {
  }
}
