package app.prefs;

import com.tencent.mmkv.MMKV;

import appcontext.AppContextProvider;

import app.login.PrefBooleanWriter;

import util.ExecutorUtils;

public abstract class VoicePrefs {
    public static final MMKV store = ExecutorUtils.openStore(AppContextProvider.getContext(), "voice_prefs");
    /**
     * Writes through ExecutorUtils.edit; the second argument selects the writer's action.
     */
    public static void setVoiceEnabled(boolean enabled) {
        ExecutorUtils.edit(VoicePrefs.store, new PrefBooleanWriter(enabled, 8));
    }
}
