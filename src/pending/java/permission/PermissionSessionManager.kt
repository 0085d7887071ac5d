/*
 * Holds three holder collections built lazily by HolderFactories, plus integer type constants and
 * a main-looper Handler.
 */
package permission

import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import util.HolderFactories

class PermissionSessionManager {
  val pendingSessions by lazy(HolderFactories.pendingSessions)

  init {
    ArrayMap<Any, Any>()
  }

  val frameworkHolders by lazy(HolderFactories.frameworkHolders)
  val supportHolders by lazy(HolderFactories.supportHolders)

  val typeFramework = 3
  val typeNone = 1
  val typeSupport = 2
  val typeUi = 4
  /**
   * Built on first access, this Handler posts to the main thread whichever thread first reads it.
   */
  val uiHandler: Handler by lazy { getUiHandler2() }

  private fun getUiHandler2(): Handler = Handler(Looper.getMainLooper())
}
