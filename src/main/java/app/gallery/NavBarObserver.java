/*
 * Reacts to changes in a ROM-specific navigation bar setting by recomputing margins on every
 * registered preview popup. PreviewRunnable registers the observer for the matching setting URI,
 * stores an application context and adds the popup to listeners. PreviewStateRunnable unregisters
 * it and removes the popup on dismiss. onChange reads the same setting, clears all margins when it
 * is 1, and otherwise reserves navigation-bar space on the side that matches the display rotation.
 */
package app.gallery;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;

import app.shared.AdUtils;
import app.util.ChatCallback;

/** Watches the system navigation bar setting and adjusts the margins of the registered popups. */
public final class NavBarObserver extends ContentObserver {
    /**
     * PreviewRunnable overwrites this on each show and PreviewStateRunnable sets it to null on
     * dismiss; while it is null, onChange does nothing.
     */
    public Context appContext;
    /**
     * Created lazily by PreviewRunnable, which adds a popup only if it is not already present;
     * every element is cast to PhotoPreviewPopup in onChange.
     */
    public ArrayList listeners;
    /**
     * Guards registration so the observer is registered with the content resolver at most once at
     * a time; it goes back to false after unregistering.
     */
    public Boolean observing = Boolean.valueOf(false);
    public static final int NONE;

    static {
        NONE = 0;
    }

    public NavBarObserver() {
        // The main-looper handler makes onChange run on the UI thread, where changing popup layout
        // params is allowed.
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        int i;
        Context context = this.appContext;
        // An empty or missing listener list means no popup is showing, so nothing is read or
        // changed.
        if (context == null || context.getContentResolver() == null || this.listeners == null || this.listeners.isEmpty()) {
            return;
        }
        // The settings key and table must match the URI that PreviewRunnable registered. On a ROM
        // where no check matches, the value is 0 and popups keep navigation-bar margins.
        if (AdUtils.isMiui()) {
            i = Settings.Global.getInt(this.appContext.getContentResolver(), "force_fsg_nav_bar", 0);
        }
        else if (!AdUtils.isEmui()) {
            i = 0;
        }
        else if (!AdUtils.isEmuiLegacy()) {
            i = Settings.Global.getInt(this.appContext.getContentResolver(), "navigationbar_is_min", 0);
        }
        else {
            i = Settings.System.getInt(this.appContext.getContentResolver(), "navigationbar_is_min", 0);
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            // A non-popup element would throw ClassCastException here.
            PhotoPreviewPopup photoPreviewPopup = (PhotoPreviewPopup) it.next();
            // a setting of 1 clears all margins; otherwise the navigation bar side gets its height
            if (i == 1) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoPreviewPopup.getLayoutParams();
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = 0;
                ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = 0;
                photoPreviewPopup.setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) photoPreviewPopup.getLayoutParams();
                // "window" is the window service; the rotation values 0, 1 and 3 are
                // Surface.ROTATION_0, ROTATION_90 and ROTATION_270.
                int rotation = ((WindowManager) photoPreviewPopup.getContext().getSystemService("window")).getDefaultDisplay().getRotation();
                // For example, at rotation 0 the bottom margin becomes the navigation bar height
                // and the side margins are zeroed. Any rotation value not handled here keeps the
                // previous margins, and the params are still reapplied.
                if (rotation == 0) {
                    ((ViewGroup.MarginLayoutParams) layoutParams2).leftMargin = 0;
                    ((ViewGroup.MarginLayoutParams) layoutParams2).rightMargin = 0;
                    ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin = ChatCallback.getNavigationBarHeight(photoPreviewPopup.getContext());
                }
                else if (rotation == 1) {
                    ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin = 0;
                    ((ViewGroup.MarginLayoutParams) layoutParams2).rightMargin = ChatCallback.getNavigationBarHeight(photoPreviewPopup.getContext());
                    ((ViewGroup.MarginLayoutParams) layoutParams2).leftMargin = 0;
                }
                else if (rotation == 3) {
                    ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin = 0;
                    ((ViewGroup.MarginLayoutParams) layoutParams2).leftMargin = 0;
                    ((ViewGroup.MarginLayoutParams) layoutParams2).rightMargin = ChatCallback.getNavigationBarHeight(photoPreviewPopup.getContext());
                }
                photoPreviewPopup.setLayoutParams(layoutParams2);
            }
        }
    }
}
