/*
 * Holds the two menu resource identifiers, consecutive values 2131689472 and 2131689473.
 */
package com.lanbelor.ads.applovin;

public final class R$menu {
  public static final int creative_debugger_displayed_ad_activity_menu = 2131689472;

  public static final int mediation_debugger_activity_menu = 2131689473;

  private R$menu() {}
}
