/*
 * Holds two plurals resource identifiers as constants, 2131820544 and 2131820545, one apart.
 */
package com.lanbelor.ads.applovin;

public final class R$plurals {
  public static final int al_exo_controls_fastforward_by_amount_description = 2131820544;

  public static final int al_exo_controls_rewind_by_amount_description = 2131820545;

  private R$plurals() {}
}
