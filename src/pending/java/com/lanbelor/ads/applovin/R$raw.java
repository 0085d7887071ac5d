/*
 * Holds raw resource identifiers: the first three are consecutive from 2131886080, and the fourth
 * jumps to 2131886086.
 */
package com.lanbelor.ads.applovin;

public final class R$raw {
  public static final int applovin_consent_flow_privacy_policy = 2131886080;

  public static final int applovin_consent_flow_terms_of_service_and_privacy_policy = 2131886081;

  public static final int applovin_consent_flow_unified_cmp = 2131886082;

  public static final int omsdk_v_1_0 = 2131886086;

  private R$raw() {}
}
