package com.renrafen.lib.billing.impl;

/**
 * Wrapper class for internal resources.
 */
public final class R {
    private R() {}

    public static final class string {

        public static final int _billing_error_fix_cancel = 2131951667;
        public static final int _billing_error_fix_info = 2131951668;
        public static final int _billing_error_fix_ok = 2131951669;
        public static final int app_name = 2131951810;

        private string() {}
    }
}
