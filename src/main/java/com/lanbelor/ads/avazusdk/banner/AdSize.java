package com.lanbelor.ads.avazusdk.banner;

/**
 * The banner heights the Landavik banner renders: 50 dp (small text or picture) and 250 dp (large
 * text or picture).
 */
public enum AdSize {
    BANNER_HEIGHT_50(50),
    BANNER_HEIGHT_250(250);

    /** Height in dp. */
    public final int height;

    AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
