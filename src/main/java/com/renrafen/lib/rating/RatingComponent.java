/*
 * Holds the immutable settings of a rating prompt and carries out its two outcomes: opening the
 * app's store page or drafting a feedback e-mail. Construct collects the settings, and build fills
 * in a default decoder and window builder. showRatingDialog hands the component and a fresh
 * RatingResponderImpl to the window builder; that responder later calls rating or feedback
 * depending on the chosen score. Both actions report success as a boolean instead of throwing.
 */
package com.renrafen.lib.rating;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RatingComponent {

    /**
     * Sentinel meaning no accent color was chosen; DefaultDialogBuilder then uses the theme's
     * colorAccent instead.
     */
    final static int INVALIDATE_COLOR = 0xffffff;

    public final int accentColor;
    public final boolean cancelAble;
    public final int defaultRating;
    public final int dialogStyle;
    /**
     * Scores strictly above this open the store, and equal or lower ones open feedback; with the
     * default 0, every rating above 0 goes to the store.
     */
    public final int ratingScoreSeparator;
    public final @NonNull  RatingDecodeHandler decoder;
    public final @NonNull  RatingWindowBuilder dialogBuilder;
    private final String feedbackEmail;
    private final String feedbackSubject;
    private final String feedbackHeader;

    public static Construct construct() {
        return new Construct();
    }


    public static int getThemeAccentColor(Context context) {
        // Looks up the colorAccent attribute by name in the app's own package, resolves it against
        // this context's theme following references, and returns the resolved data field as the
        // color.
        final int colorId = context.getResources().getIdentifier("colorAccent",
                "attr", context.getPackageName());
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(colorId, value, true);
        return value.data;
    }

    /**
     * start activity safely, return true if success.
     */
    private boolean startActivitySafely(Context context, Intent intent) {
        boolean perform = false;
        // Catching Throwable turns any launch failure, such as no matching activity or a security
        // error, into a false result.
        try {
            context.startActivity(intent);
            perform = true;
        } catch (Throwable ignored) {
        }
        return perform;
    }

    /**
     * feedback, return true if start feedback action success.
     */
    public boolean feedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI targets e-mail apps; the subject and body extras are
        // added only when non-empty.
        intent.setData(Uri.parse("mailto:" + feedbackEmail));

        if (!TextUtils.isEmpty(feedbackSubject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject);
        }

        if (!TextUtils.isEmpty(feedbackHeader)) {
            intent.putExtra(Intent.EXTRA_TEXT, feedbackHeader);
        }

        // Needed because the context may not be an Activity, and starting an activity from such a
        // context without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }

    /**
     * rating, return true if start market app success.
     */
    public boolean rating(Context context) {
        final PackageManager pm = context.getPackageManager();
        final String packageName = context.getPackageName();
        final String gpMarketUri = "market://details?id=" + packageName;

        Uri uri;
        Intent intent;
        boolean perform = false;

        // Google play Market
        uri = Uri.parse(gpMarketUri);
        intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity checks that some app handles the market URI before launching; if none
        // does, the same intent, flag included, is pointed at the Play Store web page instead.
        if (intent.resolveActivity(pm) != null) {
            perform = startActivitySafely(context, intent);
        } else {
            // Google play web page
            final String gpWebUri = "https://play.google.com/store/apps/details?id=" + packageName;
            intent.setData(Uri.parse(gpWebUri));
            // If neither URI resolves, perform stays false and nothing is launched.
            if (intent.resolveActivity(pm) != null) {
                perform = startActivitySafely(context, intent);
            }
        }
        return perform;
    }

    @MainThread
    public void showRatingDialog(Context context) {
        showRatingDialog(context, null);
    }

    /**
     * Only reachable from Construct.build, which has already replaced a null decoder or window
     * builder.
     */
    private RatingComponent(Construct builder) {
        feedbackEmail = builder.feedbackEmail;
        feedbackSubject = builder.feedbackSubject;
        feedbackHeader = builder.feedbackHeader;
        accentColor = builder.accentColor;
        decoder = builder.decoder;
        dialogBuilder = builder.windowBuilder;
        ratingScoreSeparator = builder.ratingScoreSeparator;
        defaultRating = builder.defaultRating;
        dialogStyle = builder.dialogStyle;
        cancelAble = builder.cancelAble;
    }

    @MainThread
    public void showRatingDialog(Context context, @Nullable UserRatingCallback callback) {
        // A new responder per call keeps each dialog's current score separate from any earlier
        // dialog.
        final RatingResponder handler = new RatingResponderImpl(this, callback);
        dialogBuilder.buildWindow(context, this, handler);
        // Reported after buildWindow returns; with DefaultDialogBuilder the dialog has already
        // been shown by then.
        if (callback != null)
            callback.onShowRatingBar();
    }

    /**
     * Construct Build Object
     */
    public static final class Construct {
        /**
         * Starts as the sentinel so the theme color is chosen at show time; every other field
         * starts at the Java defaults of 0, false or null.
         */
        private int accentColor = RatingComponent.INVALIDATE_COLOR;
        private String feedbackEmail;
        private String feedbackSubject;
        private String feedbackHeader;
        private boolean cancelAble;
        private int dialogStyle;
        private int ratingScoreSeparator;
        private @NonNull
        RatingDecodeHandler decoder;
        private int defaultRating;
        private @NonNull RatingWindowBuilder windowBuilder;

        /**
         * email to send feedback to.
         */
        public Construct feedbackEmail(String val) {
            feedbackEmail = val;
            return this;
        }

        public Construct feedbackHeader(String val) {
            feedbackHeader = val;
            return this;
        }

        public Construct feedbackSubject(String val) {
            feedbackSubject = val;
            return this;
        }

        /**
         * if color not special, use the default color provide by a theme.
         */
        public Construct accentColor(@ColorInt int val) {
            accentColor = val;
            return this;
        }

        /**
         * Decoder for rating result
         */
        public Construct decoder(RatingDecodeHandler val) {
            decoder = val;
            return this;
        }

        /**
         * Build a Dialog as user use
         */
        public Construct windowBuilder(RatingWindowBuilder val) {
            windowBuilder = val;
            return this;
        }

        /**
         * Scores above this value open the market, others open feedback
         */
        public Construct ratingScoreSeparator(int val) {
            ratingScoreSeparator = val;
            return this;
        }

        /**
         * Default rating bar
         */
        public Construct defaultRating(int val) {
            defaultRating = val;
            return this;
        }


        /**
         * Set dialog style if special
         */
        public Construct dialogStyle(int val) {
            dialogStyle = val;
            return this;
        }


        /**
         * Set dialog can cancel if the index is true(default is false)
         */
        public Construct cancelAble(boolean val) {
            cancelAble = val;
            return this;
        }

        /**
         * Wraps a RatingDecoder, which returns resource ids, in RatingDecodeHandleImpl; the other
         * overload takes a handler as is, and whichever is called last wins.
         */
        public Construct decoder(RatingDecoder decoder) {
            this.decoder = new RatingDecodeHandleImpl(decoder);
            return this;
        }

        public RatingComponent build() {
            // Defaults are applied here, so leaving decoder or windowBuilder unset, or setting it
            // to null, still yields the stock implementation.
            if (decoder == null) {
                decoder = new RatingDecodeHandleImpl(new DefaultRatingDecoder());
            }
            if (windowBuilder == null) {
                windowBuilder = new DefaultDialogBuilder();
            }
            return new RatingComponent(this);
        }

        /**
         * Private so that construct() is the only way to obtain a builder.
         */
        private Construct() {
        }
    }
}
