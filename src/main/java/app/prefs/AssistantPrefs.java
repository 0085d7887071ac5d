/*
 * Exposes one static MMKV store named "assistant_prefs", opened when the class is first
 * initialized.
 */
package app.prefs;

import com.tencent.mmkv.MMKV;

import appcontext.AppContextProvider;

import util.ExecutorUtils;

public abstract class AssistantPrefs {
    public static final MMKV store = ExecutorUtils.openStore(AppContextProvider.getContext(), "assistant_prefs");
}
