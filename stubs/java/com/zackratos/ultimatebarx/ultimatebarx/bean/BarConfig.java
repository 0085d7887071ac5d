// Replacement for UltimateBarX (com.gitee.zackratos:UltimateBarX, JitPack), not served:
// the settings one statusBar {} / navigationBar {} block fills in. Java, so Kotlin callers get
// both the properties (color, colorRes, light, fitWindow) and the setters (setColor(...)).
package com.zackratos.ultimatebarx.ultimatebarx.bean;

import android.graphics.Color;

public class BarConfig {
    private boolean fitWindow = true;
    private int color = Color.TRANSPARENT;
    private int colorRes = 0;
    private boolean light = false;

    /** True: the layout stays below/above the bar; false: it is drawn behind the bar. */
    public boolean getFitWindow() {
        return fitWindow;
    }

    public void setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
    }

    public int getColor() {
        return color;
    }

    /** Sets a colour value; it replaces an earlier colorRes. */
    public void setColor(int color) {
        this.color = color;
        this.colorRes = 0;
    }

    public int getColorRes() {
        return colorRes;
    }

    /** Sets a colour resource; it replaces an earlier color. 0 means none. */
    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    /** True: the bar's background is light, so its icons are drawn dark. */
    public boolean getLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    /** Transparent bar with the layout drawn behind it. */
    public BarConfig transparent() {
        fitWindow = false;
        color = Color.TRANSPARENT;
        colorRes = 0;
        return this;
    }
}
