package com.lanbelor.ads.avazusdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.parcel2.TypedParcelCreator;

/**
 * The creative of one Landavik ad as the renderers need it (title, description, icon, large and
 * small picture, call-to-action text and click url). Parcelable so that the interstitial activity
 * and its fragments receive it through extras and arguments.
 */
public class SimpleAdData implements Parcelable {

    public static final Creator<SimpleAdData> CREATOR = new TypedParcelCreator<>(13);

    private final String adTitle;

    private final String adDesc;

    private final String adIcon;

    private final String adLargePic;

    private final String adSmallPic;

    private final String actionText;

    private final String clickUrl;

    public SimpleAdData(String adTitle, String adDesc, String adIcon, String adLargePic,
        String adSmallPic, String actionText, String clickUrl) {
        this.adTitle = adTitle;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adLargePic = adLargePic;
        this.adSmallPic = adSmallPic;
        this.actionText = actionText;
        this.clickUrl = clickUrl;
    }

    public SimpleAdData(Parcel in) {
        this.adTitle = in.readString();
        this.adDesc = in.readString();
        this.adIcon = in.readString();
        this.adLargePic = in.readString();
        this.adSmallPic = in.readString();
        this.actionText = in.readString();
        this.clickUrl = in.readString();
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public String getAdLargePic() {
        return adLargePic;
    }

    public String getAdSmallPic() {
        return adSmallPic;
    }

    public String getActionText() {
        return actionText;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    /** True when the ad has a large or a small picture to show. */
    public boolean hasPic() {
        return !TextUtils.isEmpty(adLargePic) || !TextUtils.isEmpty(adSmallPic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adTitle);
        dest.writeString(adDesc);
        dest.writeString(adIcon);
        dest.writeString(adLargePic);
        dest.writeString(adSmallPic);
        dest.writeString(actionText);
        dest.writeString(clickUrl);
    }
}
