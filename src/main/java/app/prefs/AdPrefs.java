/*
 * Exposes one static MMKV store named "ad_prefs", opened when the class is first initialized.
 */
package app.prefs;

import com.tencent.mmkv.MMKV;

import appcontext.AppContextProvider;

import util.ExecutorUtils;

public abstract class AdPrefs {
    public static final MMKV store = ExecutorUtils.openStore(AppContextProvider.getContext(), "ad_prefs");
}
