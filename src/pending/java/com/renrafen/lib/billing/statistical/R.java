package com.renrafen.lib.billing.statistical;

/**
 * Wrapper class for internal resources.
 */
public final class R {
    private R() {}

    public static final class string {

        public static final int app_name = 2131951810;

        private string() {}
    }
}
