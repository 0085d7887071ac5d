/*
 * Holds int ids of two plural resources, resolved with a count through getQuantityString to pick
 * the matching wording.
 */
package com.lanbelor.ads.facebook;

public final class R$plurals {
  public static final int al_exo_controls_fastforward_by_amount_description = 2131820544;

  public static final int al_exo_controls_rewind_by_amount_description = 2131820545;

  private R$plurals() {
  }
}
