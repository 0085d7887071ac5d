package com.renrafen.lib.billing;

public final class R {
    public static final class string {
        public static final int app_name = 2131951810;

        private string() {
        }
    }

    private R() {
    }
}
