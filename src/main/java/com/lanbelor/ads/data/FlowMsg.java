/*
 * One piece of ad copy for a language, with title, description and call-to-action text, read by
 * Gson from "lan", "title", "desc" and "call_to_action". It is Parcelable so that FlowAdData can
 * carry its message list through a Parcel. It is Serializable so that it survives ControllerData's
 * deep copy through AdData and FlowAdData.
 */
package com.lanbelor.ads.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.parcel2.TypedParcelCreator;

import com.google.gson.annotations.SerializedName;

@Keep
public class FlowMsg implements Parcelable, Serializable {

    @SerializedName("lan")
    private String language;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("call_to_action")
    private String callToAction;

    /**
     * Reads the four strings in the order writeToParcel writes them. Changing one order without
     * the other would swap field values.
     */
    public FlowMsg(Parcel parcel) {
        language = parcel.readString();
        title = parcel.readString();
        desc = parcel.readString();
        callToAction = parcel.readString();
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getDesc() {
        return desc;
    }

    public String getLanguage() {
        return language;
    }

    public String getTitle() {
        return title;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "FlowMsg{" +
                "language='" + language + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", callToAction='" + callToAction + '\'' +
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
        dest.writeString(language);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(callToAction);
    }

    /**
     * FlowAdData's Parcel constructor passes this to createTypedArrayList to rebuild each message.
     */
    public static final Creator<FlowMsg> CREATOR = new TypedParcelCreator(15);
}
