/*
 * Holds the details of an ad error: the ad step, ad type and platform id taken from an AdEvent,
 * plus a code and a message. cacheKey turns code and message into a short key with no spaces.
 * toString gives a readable dump that resolves type and platform names.
 */
package app.ads.error;

import event.AdEvent;
import adcore.AdConfig;

import ads.model.AdTypeNames;

import launcher.CoroutineLauncher;

public final class AdError2 {
    public final AdEvent target;
    public final int adStep;
    public final int adType;
    public final int platformId;
    public final int errorCode;
    public final String errorMsg;

    public AdError2(AdEvent accessor, int errorCode, String errorMsg) {
        this.target = accessor;
        // With a null event the fields fall back to step -1, type 0 and platform 0. A non-null
        // event must also be an AdConfig, or the cast on the next line throws ClassCastException.
        adStep = accessor == null ? -1 : accessor.getAdStep();
        adType = accessor == null ? 0 : ((AdConfig) accessor).adType;
        platformId = accessor != null ? accessor.getPlatformId() : 0;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static AdError2 create(AdEvent accessor, String errorMsg) {
        // Errors made through create always carry code -1.
        return new AdError2(accessor, -1, errorMsg);
    }

    /** The error's message ({@link #errorMsg}). */
    public final String getMessage() {
        return errorMsg;
    }

    /**
     * Returns error code and message, cut to 99 characters, with spaces replaced by underscores.
     */
    public final String cacheKey() {
        String key = errorCode + "__" + errorMsg;
        // The key is truncated before the spaces are replaced, which leaves its length unchanged.
        // For example, code -1 with "ad no title" gives "-1__ad_no_title".
        if (key.length() > 99) {
            key = key.substring(0, 99);
        }
        return key.replace(" ", "_");
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AdError{");
        builder.append("mAdStep=").append(adStep)             .append("")
                ;
        builder.append(adType)   .append(", mAdTypeName='").append(AdTypeNames.typeName(adType)).append('\'')
                .append(", mAdPlatformId=").append(platformId)         .append("")
                ;
        builder.append(", mAdPlatformName='").append(CoroutineLauncher.platformName(platformId)).append('\'')
                .append(", mErrorCode=").append(errorCode)             .append("")
                .append(", mErrorMsg='").append(errorMsg)            .append('\'')
                .append(", mTarget=")  .append(target == null ? "NULL" : target.getClass().getSimpleName())
                .append('}')
        ;
        return builder.toString();
    }
}
