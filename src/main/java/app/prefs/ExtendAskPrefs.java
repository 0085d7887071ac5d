/*
 * Exposes one static MMKV store named "extend_ask_prefs", opened when the class is first
 * initialized.
 */
package app.prefs;

import com.tencent.mmkv.MMKV;

import appcontext.AppContextProvider;

import util.ExecutorUtils;

public abstract class ExtendAskPrefs {
    public static final MMKV store = ExecutorUtils.openStore(AppContextProvider.getContext(), "extend_ask_prefs");
}
