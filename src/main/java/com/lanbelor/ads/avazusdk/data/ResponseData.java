package com.lanbelor.ads.avazusdk.data;

/**
 * The answer of one Landavik ad config request (app.ads.ConfigRequest) as the banner, native and
 * interstitial load callbacks (app.ads.ResponseCallback) read it: whether the server accepted the
 * request, its message when it did not, and the ad it returned (null when none).
 */
public class ResponseData {

    private final boolean success;

    private final String message;

    private final AdData adData;

    public ResponseData(boolean success, String message, AdData adData) {
        this.success = success;
        this.message = message;
        this.adData = adData;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public AdData getAdData() {
        return adData;
    }

    /**
     * The ad of a response: its creative as the server sent it. Each format's renderer takes it
     * as a {@link SimpleAdData}.
     */
    public static class AdData {

        public final String title;

        public final String desc;

        public final String icon;

        public final String largePic;

        public final String smallPic;

        public final String actionText;

        public final String clickUrl;

        public AdData(String title, String desc, String icon, String largePic, String smallPic,
            String actionText, String clickUrl) {
            this.title = title;
            this.desc = desc;
            this.icon = icon;
            this.largePic = largePic;
            this.smallPic = smallPic;
            this.actionText = actionText;
            this.clickUrl = clickUrl;
        }

        private SimpleAdData toSimpleAdData() {
            return new SimpleAdData(title, desc, icon, largePic, smallPic, actionText, clickUrl);
        }

        /** The creative for a banner (its renderer needs a small picture or a title). */
        public SimpleAdData toSimpleBannerAdData() {
            return toSimpleAdData();
        }

        /** The creative for a native ad (its renderer needs a title). */
        public SimpleAdData toSimpleNativeAdData() {
            return toSimpleAdData();
        }

        /** The creative for an interstitial (its renderer needs a title). */
        public SimpleAdData toSimpleInterstitialAdData() {
            return toSimpleAdData();
        }
    }
}
