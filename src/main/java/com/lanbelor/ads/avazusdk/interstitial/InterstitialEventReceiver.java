/*
 * Listens for the show, close and click local broadcasts. It drops any broadcast whose identifier
 * extra differs from the ad's mBroadcastIdentifier and turns the rest into the ad's dispatch
 * calls.
 */
package com.lanbelor.ads.avazusdk.interstitial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class InterstitialEventReceiver extends BroadcastReceiver {

    public final InterstitialAd ad;

    public InterstitialEventReceiver(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or a missing extra fails the check, because mBroadcastIdentifier is never
        // null.
        final boolean isBroadcastForThisInstance =
            intent != null && TextUtils.equals(ad.mBroadcastIdentifier,
                intent.getStringExtra(InterstitialAd.BROADCAST_IDENTIFIER_KEY));

        if (!isBroadcastForThisInstance) {
            return;
        }

        final String intentAction = intent.getAction();
        if (InterstitialAd.ACTION_INTERSTITIAL_SHOW.equals(intentAction)) {
            ad.dispatchOnAdShow();
        } else if (InterstitialAd.ACTION_INTERSTITIAL_CLOSE.equals(intentAction)) {
            // On close the receiver unregisters itself, so later broadcasts are ignored until the
            // next load registers it again.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            ad.dispatchOnAdClose();
        } else if (InterstitialAd.ACTION_INTERSTITIAL_CLICK.equals(intentAction)) {
            ad.dispatchOnAdClicked();
        }
    }
}
