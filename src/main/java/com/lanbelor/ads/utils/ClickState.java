package com.lanbelor.ads.utils;

import app.ads.logging.AdEventLogger;

/**
 * The last ad click: the clicked ad's event logger and whether a click happened, so that the
 * return from the ad's landing page can be logged against it.
 */
public final class ClickState {

    public static final ClickState instance = new ClickState();

    public AdEventLogger logger;

    public boolean clicked;

    private ClickState() {
    }
}
