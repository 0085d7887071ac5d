/*
 * Exposes one static MMKV store named "survey_prefs", opened when the class is first initialized.
 */
package app.prefs;

import com.tencent.mmkv.MMKV;

import appcontext.AppContextProvider;

import util.ExecutorUtils;

public abstract class SurveyPrefs {
    public static final MMKV store = ExecutorUtils.openStore(AppContextProvider.getContext(), "survey_prefs");
}
