/*
 * Describes how one unit loads its ads: a config id, a unit id, the AdData candidates, a load mode
 * and a time limit, the last two arriving as strings. getLoadMethod parses the mode once and
 * caches it, while the limit is parsed on every call. clone deep-copies through Java
 * serialization, which relies on AdData and everything it holds being Serializable, and falls back
 * to a shallow copy if that fails.
 */
package com.lanbelor.ads.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ControllerData implements Cloneable, Serializable {

    @SerializedName(value = "conf_id")
    private String configId;

    @SerializedName(value = "app_placement_id")
    private String unitId;

    @SerializedName(value = "ad")
    private List<AdData> adList;

    @SerializedName(value = "concurrent")
    private String originLoadMethod;

    /**
     * Cache of the parsed load mode, where Integer.MIN_VALUE means not yet parsed. The field is
     * not transient, so serialized copies keep the cached value.
     */
    private int transformedLoadMethod = Integer.MIN_VALUE;

    @SerializedName(value = "timeout")
    private String loadMaxTime;

    // Copies the object through Java serialization; returns null if that fails.
    @Nullable
    private static <T> T deepClone(@Nullable T t) {
        if (t == null) {
            return null;
        }
        // Every object reachable from t must be Serializable, or writeObject throws and the catch
        // ends the copy.
        try (ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
             ObjectOutputStream objectStream = new ObjectOutputStream(byteOut)) {
            objectStream.writeObject(t);
            try (ObjectInputStream objectIn = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()))) {
                return (T) objectIn.readObject();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public List<AdData> getAdList() {
        return adList;
    }

    public String getConfigId() {
        return configId;
    }

    /**
     * Parses the timeout on every call: "3000" gives 3000, and null or non-numeric text gives 1.
     */
    public long getLoadMaxTime() {
        long result = 1L;
        try {
            result = Long.valueOf(loadMaxTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Synchronized with setLoadMethod so that a parse and a set cannot interleave. A failed parse,
     * including one on a null mode, caches 1, while "0" caches 0. If the stored value is
     * Integer.MIN_VALUE, it counts as unparsed and is parsed again on the next call.
     */
    public synchronized int getLoadMethod() {
        if (transformedLoadMethod == Integer.MIN_VALUE) {
            try {
                transformedLoadMethod = Integer.valueOf(originLoadMethod);
            } catch (Exception e) {
                transformedLoadMethod = 1;
            }
        }
        return transformedLoadMethod;
    }

    /**
     * Returns the text "null" rather than null when the key was missing.
     */
    public String getOriginLoadMethod() {
        return String.valueOf(originLoadMethod);
    }

    public String getUnitId() {
        return unitId;
    }

    public void setAdList(List<AdData> adList) {
        this.adList = adList;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setLoadMaxTime(String loadMaxTime) {
        this.loadMaxTime = loadMaxTime;
    }

    public synchronized void setLoadMethod(int loadMethod) {
        transformedLoadMethod = loadMethod;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "ControllerData{" +
                "configId='" + configId + "'" +
                "unitId='" + unitId + '\'' +
                ", adList=" + adList +
                ", originLoadMethod=" + getOriginLoadMethod() +
                ", transformedLoadMethod=" + getLoadMethod() +
                ", loadMaxTime=" + loadMaxTime +
                '}';
    }

    @NonNull
    @Override
    public ControllerData clone() {
        ControllerData cloneData = deepClone(this);
        if (cloneData == null) {
            try {
                // Shallow fallback: the copy shares this object's adList and its AdData entries.
                cloneData = (ControllerData) super.clone();
            } catch (CloneNotSupportedException e) {
                cloneData = new ControllerData();
                cloneData.setConfigId(configId);
                cloneData.setUnitId(unitId);
                cloneData.originLoadMethod = originLoadMethod;
                cloneData.setLoadMethod(getLoadMethod());
                cloneData.setLoadMaxTime(loadMaxTime);
                cloneData.setAdList(adList);
            }
        }
        return cloneData;
    }
}
