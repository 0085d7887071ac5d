package app.statelayout

import android.view.View

/**
 * 状态视图信息
 */
internal data class StatusInfo(val view: View, var tag: Any?)
