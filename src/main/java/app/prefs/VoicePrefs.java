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
    /** Whether the chat input bar was left in a voice state, so it reopens in one. */
    public static boolean getKeepVoiceMode() {
        return store.getBoolean("keep_voice_mode", false);
    }

    public static void setKeepVoiceMode(boolean keep) {
        setVoiceEnabled(keep);
    }

    public static void setVoiceEnabled(boolean enabled) {
        ExecutorUtils.edit(VoicePrefs.store, new PrefBooleanWriter(enabled, 8));
    }
}
