/*
 * Decides once per install whether ad events are logged. On the first run it picks one user in ten
 * at random and stores the result as 0 (sampled) or 1 (not sampled). Later runs read the stored
 * flag, and INSTANCE fixes the choice for the whole process.
 */
package app.ads.logging;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrafen.lib.config.GlobalConfig;

import prefs.AdPreferences;

import java.util.Random;

/** Ad log sampling utility */
public final class AdLogSampler {

	public static final  AdLogSampler INSTANCE =  new AdLogSampler();

	public final boolean sampled;

	public AdLogSampler() {
		Context ctx = GlobalConfig.getInstance().getGlobalContext();
		SharedPreferences sp = ctx.getSharedPreferences("AmberAd_Preference", Context.MODE_PRIVATE);
		int sampleFlag = sp.getInt("ad_log_sample_user_flag", -1); // 0 sampled, 1 not sampled
		if (sampleFlag == -1) {
			int r = new Random().nextInt(10);
			sampled = r == 0; //10%
			AdPreferences.editor(ctx).putInt("ad_log_sample_user_flag", sampled ? 0 : 1).apply();
		} else {
			sampled = sampleFlag == 0;
		}
	}
}
