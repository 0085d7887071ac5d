/*
 * Two raw string settings, held by AdData, that the getters turn into a flag and a non-negative
 * number.
 */
package com.lanbelor.ads.data;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class TestForceConfig implements Serializable {

    @SerializedName("force_load_success_delay")
    private String forceLoadSuccessDelay;

    @SerializedName("force_load_success_to_failure")
    private String forceLoadSuccess2Failure;

    /**
     * True only for the exact text "1"; "true", "01" or null all give false.
     */
    public boolean getForceLoadSuccess2Failure() {
        return "1".equals(forceLoadSuccess2Failure);
    }

    /**
     * Null or non-numeric text gives 0, and negatives are clamped to 0, so "-5" gives 0 while
     * "1500" gives 1500.
     */
    public long getForceLoadSuccessDelay() {
        long delay = 0;
        try {
            delay = Long.parseLong(forceLoadSuccessDelay);
        } catch (Exception e) {
        }
        return delay >= 0 ? delay : 0;
    }

    public void setForceLoadSuccess2Failure(String forceLoadSuccess2Failure) {
        this.forceLoadSuccess2Failure = forceLoadSuccess2Failure;
    }

    public void setForceLoadSuccessDelay(String forceLoadSuccessDelay) {
        this.forceLoadSuccessDelay = forceLoadSuccessDelay;
    }
}
