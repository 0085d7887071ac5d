/*
 * Exposes one static MMKV store named "message_prefs", opened through openSharedStore on first
 * class use.
 */
package app.prefs;

import com.tencent.mmkv.MMKV;

import appcontext.AppContextProvider;

import util.ExecutorUtils;

public abstract class MessagePrefs {
    public static final MMKV store = ExecutorUtils.openSharedStore(AppContextProvider.getContext(), "message_prefs");
}
