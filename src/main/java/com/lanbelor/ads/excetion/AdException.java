/*
 * Checked exception built from a single error message string.
 */
package com.lanbelor.ads.excetion;

public class AdException extends Exception {
    public AdException(String errMsg) {
        super(errMsg);
    }
}
