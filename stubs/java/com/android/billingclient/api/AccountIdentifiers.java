// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here:
// the obfuscated account and profile ids attached to a purchase.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

public final class AccountIdentifiers {

    @Nullable
    private final String obfuscatedAccountId;
    @Nullable
    private final String obfuscatedProfileId;

    public AccountIdentifiers(@Nullable String obfuscatedAccountId, @Nullable String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    @Nullable
    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    @Nullable
    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
