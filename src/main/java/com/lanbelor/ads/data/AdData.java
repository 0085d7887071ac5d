/*
 * Holds one ad source entry from a configuration response, mapped by Gson from snake_case keys;
 * its numeric values arrive as strings and are parsed on demand. The getters turn bad or missing
 * numbers into -1 instead of throwing. It is Serializable, as are ExtraData, FlowAdData and
 * TestForceConfig, which lets ControllerData deep-copy its ad list by serialization.
 */
package com.lanbelor.ads.data;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class AdData implements Serializable {

    @SerializedName(value = "platform_id")
    private int platform;

    @SerializedName(value = "placement_id")
    private String placementId;

    @SerializedName(value = "placement_app_id")
    private String appId;

    @SerializedName(value = "ad_style")
    private String adStyle;

    @SerializedName(value = "extra_data")
    private ExtraData mExtraData;

    @SerializedName("data")
    private FlowAdData flowAdData;

    @SerializedName("test_force_config")
    private TestForceConfig mTestForceConfig;

    public AdData(int platform, String placementId, String appId) {
        this.platform = platform;
        this.placementId = placementId;
        this.appId = appId;
    }

    /**
     * Parses the style string on every call: "3" yields 3, while null or non-numeric text such as
     * "banner" yields -1.
     */
    public int getAdStyle() {
        int result = -1;
        try {
            result = Integer.valueOf(adStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Parses the ecpm string from the extra data, so "2.5" gives 2.5. A missing extra data object,
     * a null string or unparsable text all give -1.
     */
    public double getEcpm() {
        if (mExtraData != null) {
            try {
                return Double.valueOf(mExtraData.getEcpm());
            } catch (Exception e) {
            }
        }
        return -1;
    }

    public ExtraData getExtraData() {
        return mExtraData;
    }

    public FlowAdData getFlowData() {
        return flowAdData;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getPlatform() {
        return platform;
    }

    public TestForceConfig getTestForceConfig() {
        return mTestForceConfig;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setExtraData(ExtraData extraData) {
        mExtraData = extraData;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setTestForceConfig(TestForceConfig testForceConfig) {
        mTestForceConfig = testForceConfig;
    }

    /**
     * Prints only the identity fields, the style and the extra data; the flow data and test config
     * are not included.
     */
    @Override
    public String toString() {
        return "AdData{" +
                "platform=" + platform +
                ", placementId='" + placementId + '\'' +
                ", appId='" + appId + '\'' +
                ", adStyle='" + adStyle + '\'' +
                ", mExtraData=" + mExtraData +
                '}';
    }
}
