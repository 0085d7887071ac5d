/*
 * Holds the int ids of two menu resources as compile-time constants for menu inflation.
 */
package com.lanbelor.ads.facebook;

public final class R$menu {
  public static final int creative_debugger_displayed_ad_activity_menu = 2131689472;

  public static final int mediation_debugger_activity_menu = 2131689473;

  private R$menu() {
  }
}
