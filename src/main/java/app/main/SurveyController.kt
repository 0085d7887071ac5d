/*
 * Holds the survey's activity, dismiss listener and result launcher. The launcher registers at
 * construction, which AndroidX requires to happen before the activity starts.
 */
package app.main

import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

// 问卷弹窗的宿主：持有 Activity、弹窗关闭回调与结果启动器。
class SurveyController(
    val activity: AppCompatActivity
) {

    var dismissListener: DialogInterface.OnDismissListener? = null

    // 结果返回后通知关闭回调
    val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Runs for any result code with a null dialog, and does nothing if no listener is set.
            dismissListener?.onDismiss(null)
        }

}
