/*
 * Top-level envelope of a configuration response as Gson reads it: a status string, an error
 * number and the payload under the "data" key, parsed into ConfigureData. The class only carries
 * these values and does not check status or errno itself.
 */
package com.lanbelor.ads.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AdRequestData {

    @SerializedName(value = "status")
    private String status;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName(value = "errno")
    private int errno;

    @SerializedName(value = "data")
    private ConfigureData configure;

    public ConfigureData getConfigure() {
        return configure;
    }

    public int getErrno() {
        return errno;
    }

    public String getStatus() {
        return status;
    }

    public void setConfigure(ConfigureData configure) {
        this.configure = configure;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AdRequestData{" +
                "status='" + status + '\'' +
                ", errno=" + errno +
                ", configure=" + configure +
                '}';
    }
}
