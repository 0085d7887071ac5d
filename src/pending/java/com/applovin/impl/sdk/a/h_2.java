/*
 * Packages one deferred action as a Runnable: the constructor stores an integer type code, a
 * target and one argument, and run() later switches on the code to pick the action. Most codes
 * cast the target and argument to the types that case expects and pass them to a static helper. A
 * few do the work inline: they build a date-format error message, restore or save an App Check
 * token in shared preferences, or hand over a one-time value provider. Because each case casts
 * blindly, a code paired with the wrong kind of target or argument fails with a ClassCastException
 * only when run() is called.
 */
package com.applovin.impl.sdk.a;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.aa_2;
import com.applovin.impl.sdk.ad_2;
import com.applovin.impl.sdk.ae_2;
import com.applovin.impl.sdk.e.q_2;
import com.applovin.impl.sdk.m_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.sdk.u_2;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.R$string;
import com.google.android.material.datepicker.l0_2;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.util.Date;

import app.core.ChatMenuActionListener;
import app.core.ReplyLambda;

import appcheck.AppCheckManager;
import appcheck.AppCheckToken;
import appcheck.TokenStorage;

import org.json.JSONException;
import org.json.JSONObject;

import provider.ProviderHandler;
import provider.ValueProvider;

import token.BaseToken;

import ui.GenderAgeDialog;

import util.AppUtils;

public final class h_2 implements Runnable {
	public final Object c;
	public final Object b_3;
	/**
	 * The type code picks the case in run(); any value outside 0 to 27, including negatives, runs
	 * the default branch.
	 */
	public final int a_4;

	public h_2(int type, Object target, Object arg) {
		this.a_4 = type;
		this.b_3 = target;
		this.c = arg;
	}

	/**
	 * While replyLambda.values is null, the provider is queued unresolved in pending; once values
	 * exists, get() is called right away and only its result is kept. Both the null check and the
	 * add happen under the replyLambda monitor, so they act as one step against other code that
	 * locks the same object.
	 */
	private final void a() {
		ReplyLambda replyLambda = (ReplyLambda) this.b_3;
		ValueProvider valueProvider = (ValueProvider) this.c;
		synchronized (replyLambda) {
			if (replyLambda.values == null) {
				replyLambda.pending.add(valueProvider);
			} else {
				replyLambda.values.add(valueProvider.get());
			}
		}
	}

	@Override // java.lang.Runnable
	public final void run() {
		int type = this.a_4;
		Object arg = this.c;
		Object target = this.b_3;
		// Stays null if JSON serialization fails in case 26, and that null is then what gets
		// written as the stored token.
		String serialized = null;
		switch (type) {
			case 0:
				b.b((b) target, (WebView) arg);
				return;
			case 1:
				b.f((b) target, (String) arg);
				return;
			case 2:
				aa_2.a((aa_2) target, (GetTopicsRequest) arg);
				return;
			case 3:
				ad_2.b((ad_2) target, (WeakReference) arg);
				return;
			case 4:
				ae_2.d((ae_2) target, (String) arg);
				return;
			case 5:
				ae_2.a((ae_2) target, (WebView) arg);
				return;
			case 6:
				q_2.a((q_2) target, (Runnable) arg);
				return;
			case 7:
				com.applovin.impl.sdk.j_2.i((com.applovin.impl.sdk.j_2) target, (View) arg);
				return;
			case 8:
				m_2.b((m_2) target, (Activity) arg);
				return;
			case 9:
				m_2.a((m_2) target, (String) arg);
				return;
			case 10:
				com.applovin.impl.sdk.nativeAd.e_2.a((com.applovin.impl.sdk.nativeAd.e_2) target, (AppLovinNativeAdImpl) arg);
				return;
			case 11:
				u_2.a((u_2) target, (Long) arg);
				return;
			case 12:
				com.applovin.impl.sdk.utils.f_2.a((com.applovin.impl.sdk.utils.f_2) target, (Runnable) arg);
				return;
			case 13:
				l_2.b((ImageView) target, (Bitmap) arg);
				return;
			case 14:
				com.applovin.impl.sdk.utils.m_2.D((AppLovinAdVideoPlaybackListener) target, (AppLovinAd) arg);
				return;
			case 15:
				com.applovin.impl.sdk.utils.m_2.j((AppLovinAdClickListener) target, (AppLovinAd) arg);
				return;
			case 16:
				com.applovin.impl.sdk.utils.m_2.H((AppLovinNativeAdEventListener) target, (AppLovinNativeAd) arg);
				return;
			case 17:
				com.applovin.impl.sdk.utils.m_2.B((AppLovinAdDisplayListener) target, (String) arg);
				return;
			case 18:
				com.applovin.impl.sdk.utils.m_2.N((AppLovinPostbackListener) target, (String) arg);
				return;
			case 19:
				com.applovin.impl.sdk.utils.m_2.Q((AppLovinNativeAdLoadListener) target, (AppLovinError) arg);
				return;
			case 20:
				com.applovin.impl.sdk.utils.u_2.a((Context) target, (String) arg);
				return;
			case 21:
				AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) arg);
				return;
			case 22:
				NimbusMediationAdapter.NimbusAdapterAdViewListener.a((NimbusMediationAdapter.NimbusAdapterAdViewListener) target, (AppLovinAd) arg);
				return;
			// The false flag tells the job scheduler the job is done and should not be
			// rescheduled.
			case 23:
				// reads the static field; the value is unused
				int ignored = JobInfoSchedulerService.a_4;
				((JobInfoSchedulerService) target).jobFinished((JobParameters) arg, false);
				return;
			case 24:
				com.google.android.material.datepicker.h_2 dateWatcher = (com.google.android.material.datepicker.h_2) target;
				String pattern = (String) arg;
				TextInputLayout textInputLayout = dateWatcher.a;
				Context context = textInputLayout.getContext();
				String invalidFormat = context.getString(R$string.mtrl_picker_invalid_format);
				// Spaces in the pattern become U+00A0 non-breaking spaces, so the error text does
				// not wrap in the middle of the pattern; the example date below is treated the
				// same way.
				String useFormat = String.format(context.getString(R$string.mtrl_picker_invalid_format_use), pattern.replace(' ', (char) 160));
				String exampleFormat = context.getString(R$string.mtrl_picker_invalid_format_example);
				// Produces a three-line error: the invalid-format notice, the pattern to use, and
				// today's date written in that format as an example.
				textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(exampleFormat, dateWatcher.b.format(new Date(l0_2.h().getTimeInMillis())).replace(' ', (char) 160)));
				dateWatcher.a();
				return;
			case 25:
				AppCheckManager appCheckManager = (AppCheckManager) target;
				TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg;
				com.android.billingclient.api.b logger = TokenStorage.logger;
				TokenStorage storage = appCheckManager.storage;
				String tokenType = storage.preferences.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
				String storedToken = storage.preferences.get().getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
				AppCheckToken restoredToken = null;
				// A token is restored only when both the type and the token string are present; if
				// either key is missing, nothing is parsed and the cached token is left as it was.
				if (tokenType != null && storedToken != null) {
					try {
						int typeIndex = GenderAgeDialog.indexOf(AppUtils.parseTokenType(tokenType));
						// Index 0 means the stored string is the JSON written by case 26; index 1
						// means it is a raw token string.
						if (typeIndex == 0) {
							restoredToken = AppCheckToken.fromJson(storedToken);
						} else if (typeIndex == 1) {
							restoredToken = AppCheckToken.fromRawToken(storedToken);
						} else {
							Log.e(logger.a, "Reached unreachable section in #retrieveAppCheckToken()", null);
						}
					} catch (IllegalArgumentException e) {
						Log.e(logger.a, "Failed to parse TokenType of stored token  with type [" + tokenType + "] with exception: " + e.getMessage(), null);
						// Both keys are removed, so the same unparseable entry is not read again
						// on the next restore.
						storage.preferences.get().edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
					}
				}
				// A failed or skipped restore never clears an existing cached token; it only
				// leaves it in place.
				if (restoredToken != null) {
					appCheckManager.cachedToken = restoredToken;
				}
				// The task is completed with null on every path that reaches here, whether or not
				// a token was restored, so callers waiting on it are released either way.
				taskCompletionSource.setResult(null);
				return;
			case 26:
				AppCheckManager tokenOwner = (AppCheckManager) target;
				BaseToken newToken = (BaseToken) arg;
				TokenStorage tokenStorage = tokenOwner.storage;
				if (newToken instanceof AppCheckToken) {
					SharedPreferences.Editor editor = tokenStorage.preferences.get().edit();
					AppCheckToken appCheckToken = (AppCheckToken) newToken;
					try {
						// Stores the token with its receivedAt and expiresIn values, the same JSON
						// form that typeIndex 0 reads back in case 25.
						JSONObject json = new JSONObject();
						json.put("token", appCheckToken.token);
						json.put("receivedAt", appCheckToken.receivedAt);
						json.put("expiresIn", appCheckToken.expiresIn);
						serialized = json.toString();
					} catch (JSONException e2) {
						Log.e("h5.a", "Could not serialize token: " + e2.getMessage());
					}
					// The type tag is written as DEFAULT_APP_CHECK_TOKEN even when serialization
					// failed and serialized is null.
					editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized).putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply();
					return;
				}
				tokenStorage.preferences.get().edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", ((AppCheckToken) newToken).token).putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply();
				return;
			case 27:
				ChatMenuActionListener chatMenuActionListener = (ChatMenuActionListener) target;
				ValueProvider newProvider = (ValueProvider) arg;
				// Once a real provider has replaced the EMPTY placeholder, any later call throws,
				// so a provider can be supplied only once.
				if (chatMenuActionListener.delegate != ChatMenuActionListener.EMPTY) {
					throw new IllegalStateException("provide() can be called only once.");
				}
				ProviderHandler handler;
				// Taking the handler, clearing the field and installing the delegate all happen
				// under the listener's monitor, so other code that locks the listener sees either
				// the old state or the new one, never a mix.
				synchronized (chatMenuActionListener) {
					handler = chatMenuActionListener.handler;
					chatMenuActionListener.handler = null;
					chatMenuActionListener.delegate = newProvider;
				}
				// The handler is called after the lock is released, so its code does not run while
				// holding the listener's monitor.
				handler.onAvailable(newProvider);
				return;
			// Every code not listed above lands here, so a bad code is never rejected; it is
			// treated as the reply-collection action.
			default:
				a();
				return;
		}
	}
}
