/*
 * Ad content read by Gson: copy texts per language, a step number, image links, a jump link, a
 * campaign string and a web ad URL. Because it is Parcelable, it can also pass between Android
 * components. The static checks classify an instance by which of its two links are non-empty. The
 * Parcel constructor and writeToParcel handle fields in the same order, so a field added to one
 * must be added to the other at the same position.
 */
package com.lanbelor.ads.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import app.parcel2.TypedParcelCreator;

import com.google.gson.annotations.SerializedName;

@Keep
public class FlowAdData implements Parcelable, Serializable {

    @SerializedName("copywriting")
    private List<FlowMsg> flowMsgList;

    @SerializedName("step")
    private int step;

    @SerializedName("main_img")
    private String mainImg;

    @SerializedName("background_img")
    private String backgroundImg;

    @SerializedName("icon_img")
    private String iconImg;

    @SerializedName("jump_link")
    private String jumpLink;

    @SerializedName("referrer_campaign")
    private String referrerCampaign;

    @SerializedName("web_ad_url")
    private String webAdUrl;

    /**
     * Reads fields in writeToParcel's order: first the FlowMsg list through FlowMsg.CREATOR, then
     * step, then the six strings. A list written as null is read back as null.
     */
    public FlowAdData(Parcel parcel) {
        flowMsgList = parcel.createTypedArrayList(FlowMsg.CREATOR);
        step = parcel.readInt();
        mainImg = parcel.readString();
        backgroundImg = parcel.readString();
        iconImg = parcel.readString();
        jumpLink = parcel.readString();
        referrerCampaign = parcel.readString();
        webAdUrl = parcel.readString();
    }

    /**
     * True only when the web URL is null or empty and the jump link is not. For example, an empty
     * web URL with a set jump link gives true here and false from isWebAd.
     */
    public static boolean isSourceSetAd(@Nullable FlowAdData flowAdData) {
        if (flowAdData == null) {
            return false;
        }
        return TextUtils.isEmpty(flowAdData.getWebAdUrl()) && !TextUtils.isEmpty(flowAdData.getJumpLink());
    }

    /**
     * True when either link is non-empty. Every valid instance matches exactly one of isWebAd or
     * isSourceSetAd, since those two split on whether the web URL is empty.
     */
    public static boolean isValid(@Nullable FlowAdData flowAdData) {
        if (flowAdData == null) {
            return false;
        }
        return !TextUtils.isEmpty(flowAdData.getWebAdUrl()) || !TextUtils.isEmpty(flowAdData.getJumpLink());
    }

    /**
     * A non-empty web URL alone decides this, whatever the jump link holds.
     */
    public static boolean isWebAd(@Nullable FlowAdData flowAdData) {
        if (flowAdData == null) {
            return false;
        }
        return !TextUtils.isEmpty(flowAdData.getWebAdUrl());
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public List<FlowMsg> getFlowMsgList() {
        return flowMsgList;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getReferrerCampaign() {
        return referrerCampaign;
    }

    public int getStep() {
        return step;
    }

    public String getWebAdUrl() {
        return webAdUrl;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setFlowMsgList(List<FlowMsg> flowMsgList) {
        this.flowMsgList = flowMsgList;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public void setReferrerCampaign(String referrerCampaign) {
        this.referrerCampaign = referrerCampaign;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setWebAdUrl(String webAdUrl) {
        this.webAdUrl = webAdUrl;
    }

    @Override
    public String toString() {
        return "FlowAdData{" +
                "flowMsgList=" + flowMsgList +
                ", step=" + step +
                ", mainImg='" + mainImg + '\'' +
                ", backgroundImg='" + backgroundImg + '\'' +
                ", iconImg='" + iconImg + '\'' +
                ", jumpLink='" + jumpLink + '\'' +
                ", referrerCampaign='" + referrerCampaign + '\'' +
                ", webAdUrl='" + webAdUrl + '\'' +
                '}';
    }

    /**
     * 0, since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each FlowMsg in the list is written through its own writeToParcel.
        dest.writeTypedList(flowMsgList);
        dest.writeInt(step);
        dest.writeString(mainImg);
        dest.writeString(backgroundImg);
        dest.writeString(iconImg);
        dest.writeString(jumpLink);
        dest.writeString(referrerCampaign);
        dest.writeString(webAdUrl);
    }

    public static final Creator<FlowAdData> CREATOR = new TypedParcelCreator(14);
}
