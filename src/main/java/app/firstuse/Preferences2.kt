/*
 * Keeps a one-shot flag in MMKV that decides whether the rating prompt may appear.
 * showRatingPrompt reads the flag on an IO coroutine and, if install checking is on, compares
 * install and update times. It then clears the flag and shows the dialog on the main thread.
 * setFirstUse prefixes its name with is_first_use_, so passing gp_rating_popup writes the key
 * isFirstUse reads.
 */
package app.firstuse

import app.context.AppContextProvider
import app.rating4.RatingPopupFeature
import util.ExecutorUtils
import app.voice.AppScopes
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Preferences2 {

    val appContext = AppContextProvider.getAppContext()

    val prefs: MMKV = ExecutorUtils.openMmkv(appContext, "feature_first_use_tracker_prefs")

    fun isFirstUse(): Boolean {
        // Defaults to true, so a missing key counts as first use.
        return prefs.getBoolean("is_first_use_gp_rating_popup", true)
    }

    // skipInstallCheck 为 true 时直接弹出评分，否则仅在首次安装且未更新过时弹出
    fun showRatingPrompt(
        feature: RatingPopupFeature,
        skipInstallCheck: Boolean = true,
        markAsUsedBeforeShowing: Boolean = true,
    ) {
        AppScopes.appScope.launch(Dispatchers.IO) {
            if (!isFirstUse()) {
                return@launch
            }
            if (skipInstallCheck) {
                if (markAsUsedBeforeShowing) {
                    // With markAsUsedBeforeShowing false the flag stays true, so a later call can
                    // show the dialog again.
                    setFirstUse("gp_rating_popup", false)
                }
                withContext(Dispatchers.Main) {
                    feature.showRatingDialog()
                }
                return@launch
            }

            try {
                val packageManager = appContext.packageManager
                val packageName = appContext.packageName
                val packageInfo = packageManager.getPackageInfo(packageName, 0)

                // Equal times mean the app was never updated; an updated install is marked used
                // without showing, so it never gets the prompt.
                val isFreshInstall = (packageInfo.firstInstallTime == packageInfo.lastUpdateTime)
                if (!isFreshInstall) {
                    setFirstUse("gp_rating_popup", false)
                } else {
                    if (markAsUsedBeforeShowing) {
                        setFirstUse("gp_rating_popup", false)
                    }
                    withContext(Dispatchers.Main) {
                        feature.showRatingDialog()
                    }
                }
            } catch (e: Exception) {
                // If getPackageInfo throws, the flag is left unchanged.
                e.printStackTrace()
            }
        }
    }

    fun setFirstUse(name: String, isFirstUse: Boolean) {
        val prefKey = "is_first_use_$name"
        ExecutorUtils.applyUpdate(prefs) {
            putBoolean(prefKey, isFirstUse)
        }
    }

}
