package com.applovin.exoplayer2.l;

import android.os.Handler;
import android.os.Message;

import com.lanbelor.ads.bidding.BiddingPriceRecorder;

/**
 * Main-thread handler callback of {@link BiddingPriceRecorder}. Kind 1 handles message 1 (the
 * delayed "write share" message) by saving the recorder's best prices to its preferences.
 */
public final class b0_2 implements Handler.Callback {

    public final BiddingPriceRecorder recorder;
    public final int kind;

    public b0_2(BiddingPriceRecorder recorder, int kind) {
        this.recorder = recorder;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 1 && msg.what == 1) {
            BiddingPriceRecorder.log("record ecpm , write share");
            recorder.prefs.edit()
                    .putString("best_ad_for_same_unit", recorder.gson.h(recorder.bestPrices))
                    .apply();
            return true;
        }
        return false;
    }
}
