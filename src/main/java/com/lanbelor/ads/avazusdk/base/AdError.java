package com.lanbelor.ads.avazusdk.base;

/**
 * Load failure of a Landavik ad: a code (-1 for every failure the SDK reports itself) and a
 * readable message.
 */
public class AdError {

    private final int errorCode;

    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdError{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
    }
}
