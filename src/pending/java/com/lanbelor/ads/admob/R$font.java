/*
 * Holds one font resource ID as a constant in a class that cannot be instantiated.
 */
package com.lanbelor.ads.admob;

public final class R$font {
    public static final int roboto_medium_numbers = 0x7f090005;

    private R$font() {
    }
}
