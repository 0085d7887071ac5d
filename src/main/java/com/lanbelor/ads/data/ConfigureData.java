/*
 * Payload of the configuration response: an app id, a list of ControllerData entries under
 * "controller", a country string and two configuration blocks. The blocks under "config" and
 * "config_global" stay as raw Gson JsonObject trees, so their keys are read by whoever consumes
 * them rather than bound to fields here. Unlike the controller and ad classes, this class is not
 * Serializable.
 */
package com.lanbelor.ads.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ConfigureData {

    @SerializedName("app_id")
    private int appid;

    @SerializedName("controller")
    private List<ControllerData> controller;

    @SerializedName("config")
    private JsonObject config;

    @SerializedName("ip_country")
    private String ipCountry;

    @SerializedName("config_global")
    @Nullable
    private JsonObject configGlobal;

    public int getAppid() {
        return appid;
    }

    @Nullable
    public JsonObject getConfig() {
        return config;
    }

    @Nullable
    public JsonObject getConfigGlobal() {
        return configGlobal;
    }

    public List<ControllerData> getController() {
        return controller;
    }

    public String getIpCountry() {
        return ipCountry;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setConfig(JsonObject config) {
        this.config = config;
    }

    public void setConfigGlobal(JsonObject configGlobal) {
        this.configGlobal = configGlobal;
    }

    public void setController(List<ControllerData> controller) {
        this.controller = controller;
    }

    public void setIpCountry(String ipCountry) {
        this.ipCountry = ipCountry;
    }

    @NonNull
    @Override
    public String toString() {
        return "ConfigureData{" +
                "appid=" + appid +
                ", controller=" + controller +
                ", config=" + config +
                ", ipCountry='" + ipCountry + '\'' +
                ", configGlobal=" + configGlobal +
                '}';
    }
}
