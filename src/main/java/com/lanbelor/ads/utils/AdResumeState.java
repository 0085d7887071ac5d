package com.lanbelor.ads.utils;

import app.ads.logging.AdEventLogger;

/**
 * 广告Impression实体类，用于正常情况onActivityResumed回来的埋点
 */
public final class AdResumeState {

    /**
     * Process-wide singleton holding the ad awaiting a resume check and its flags, read and
     * cleared by ActivityResumeHandler.
     */
    public static final AdResumeState INSTANCE = new AdResumeState();

    public AdEventLogger currentAd;
    public volatile boolean adActive;
    public volatile boolean adShowing;
}
