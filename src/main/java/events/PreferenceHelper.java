/*
 * Singleton that captures the global app context on first use and hands out editors for one fixed
 * shared-preferences file.
 */
package events;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrafen.lib.config.GlobalConfig;

public final class PreferenceHelper {

    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public final Context context;

    public PreferenceHelper() {
        this.context = GlobalConfig.getInstance().getGlobalContext();
    }

    public final SharedPreferences.Editor getEditor() {
        // Mode 0 is MODE_PRIVATE. Each call returns a new editor, whose changes persist only after
        // commit or apply.
        return context.getSharedPreferences("_lib_ad_sp_ad_value_v3", 0).edit();
    }
}
