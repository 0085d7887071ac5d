package com.renrafen.lib.statistical.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.renrafen.lib.config.GlobalLog;

/**
 * The app's privacy settings and the user's data-collection choice. The privacy level and the
 * choice are kept in preferences; an agreement counts only for the privacy version it was given
 * for, a refusal stays until the user agrees. At level {@link #LEVEL_CONSENT} and above, events
 * that need consent are sent only after the user agreed.
 */
public final class PrivacyManager {

    /** From this level on, data collection needs the user's agreement. */
    public static final int LEVEL_CONSENT = 2;

    private static final String SP_NAME = "_lib_privacy_sp";
    private static final String KEY_LEVEL = "key_privacy_level";
    private static final String KEY_REFUSED = "key_user_refused";
    private static final String KEY_AGREED_VERSION = "key_user_agreed_version";

    private static final PrivacyManager INSTANCE = new PrivacyManager();

    private volatile int mIconRes;
    private volatile int mNameRes;
    private volatile int mPrivacyVersion = 1;
    private volatile String mPrivacyUrl;
    private volatile String mTermsOfUse;

    private PrivacyManager() {
    }

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public PrivacyManager setPrivacyLevel(@NonNull Context context, int level) {
        prefs(context).edit().putInt(KEY_LEVEL, level).apply();
        return this;
    }

    public int getPrivacyLevel(@NonNull Context context) {
        return prefs(context).getInt(KEY_LEVEL, 0);
    }

    public PrivacyManager setIconRes(@DrawableRes int iconRes) {
        mIconRes = iconRes;
        return this;
    }

    @DrawableRes
    public int getIconRes() {
        return mIconRes;
    }

    public PrivacyManager setNameRes(@StringRes int nameRes) {
        mNameRes = nameRes;
        return this;
    }

    @StringRes
    public int getNameRes() {
        return mNameRes;
    }

    /** Raising the version makes earlier agreements void, so the user is asked again. */
    public PrivacyManager setPrivacyVersion(int version) {
        mPrivacyVersion = version;
        return this;
    }

    public int getPrivacyVersion() {
        return mPrivacyVersion;
    }

    public PrivacyManager setPrivacyUrl(@Nullable String url) {
        mPrivacyUrl = url;
        return this;
    }

    @Nullable
    public String getPrivacyUrl() {
        return mPrivacyUrl;
    }

    public PrivacyManager setTermsOfUse(@Nullable String url) {
        mTermsOfUse = url;
        return this;
    }

    @Nullable
    public String getTermsOfUse() {
        return mTermsOfUse;
    }

    /** Records the user's choice; agreeing is tied to the current privacy version. */
    public void setUserAgreeAuthorizeDataCollection(@NonNull Context context, boolean agree) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (agree) {
            editor.putBoolean(KEY_REFUSED, false).putInt(KEY_AGREED_VERSION, mPrivacyVersion);
        } else {
            editor.putBoolean(KEY_REFUSED, true).remove(KEY_AGREED_VERSION);
        }
        editor.apply();
    }

    public boolean isUserRefusedAuthorizeDataCollection(@NonNull Context context) {
        return prefs(context).getBoolean(KEY_REFUSED, false);
    }

    /** True when the user agreed for the current privacy version. */
    public boolean isUserAgreeAuthorizeDataCollection(@NonNull Context context) {
        SharedPreferences sp = prefs(context);
        return !sp.getBoolean(KEY_REFUSED, false) && sp.getInt(KEY_AGREED_VERSION, 0) >= mPrivacyVersion;
    }

    /**
     * Whether an event may be sent: never after a refusal; with needConsent at a level from
     * {@link #LEVEL_CONSENT} on, only after an agreement.
     */
    public boolean canSendEvent(@NonNull Context context, boolean needConsent) {
        if (isUserRefusedAuthorizeDataCollection(context)) {
            return false;
        }
        if (!needConsent || getPrivacyLevel(context) < LEVEL_CONSENT) {
            return true;
        }
        return isUserAgreeAuthorizeDataCollection(context);
    }

    /** Shows the terms of use with a button that opens them in the browser. */
    public void showDescOfTermsDialog(@Nullable Activity activity,
                                      @Nullable DialogInterface.OnClickListener listener) {
        if (!canShow(activity)) {
            return;
        }
        final String url = mTermsOfUse;
        AlertDialog.Builder builder = baseDialog(activity)
            .setMessage("Terms of use" + (TextUtils.isEmpty(url) ? "" : "\n\n" + url))
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> notify(listener, dialog, which));
        if (!TextUtils.isEmpty(url)) {
            builder.setPositiveButton("Open", (dialog, which) -> {
                openUrl(activity, url);
                notify(listener, dialog, which);
            });
        }
        builder.show();
    }

    /**
     * Shows the privacy policy and lets the user agree or refuse data collection; the choice is
     * recorded before the listener hears which button was pressed.
     */
    public void showDescOfPrivacyDialog(@Nullable Activity activity,
                                        @Nullable DialogInterface.OnClickListener listener) {
        if (!canShow(activity)) {
            return;
        }
        final Context context = activity.getApplicationContext();
        final String url = mPrivacyUrl;
        String state = isUserRefusedAuthorizeDataCollection(context)
            ? "You have refused data collection."
            : isUserAgreeAuthorizeDataCollection(context) ? "You have agreed to data collection." : "";
        StringBuilder message = new StringBuilder("Privacy policy");
        if (!TextUtils.isEmpty(url)) {
            message.append("\n\n").append(url);
        }
        if (!state.isEmpty()) {
            message.append("\n\n").append(state);
        }
        AlertDialog.Builder builder = baseDialog(activity)
            .setMessage(message)
            .setPositiveButton("Agree", (dialog, which) -> {
                setUserAgreeAuthorizeDataCollection(context, true);
                notify(listener, dialog, which);
            })
            .setNegativeButton("Disagree", (dialog, which) -> {
                setUserAgreeAuthorizeDataCollection(context, false);
                notify(listener, dialog, which);
            });
        if (!TextUtils.isEmpty(url)) {
            builder.setNeutralButton("Read", (dialog, which) -> {
                openUrl(activity, url);
                notify(listener, dialog, which);
            });
        }
        builder.show();
    }

    private AlertDialog.Builder baseDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (mNameRes != 0) {
            builder.setTitle(mNameRes);
        }
        if (mIconRes != 0) {
            builder.setIcon(mIconRes);
        }
        return builder;
    }

    private static boolean canShow(@Nullable Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static void notify(@Nullable DialogInterface.OnClickListener listener,
                               DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }

    private static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            GlobalLog.libLog().w("no browser for " + url);
        }
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
