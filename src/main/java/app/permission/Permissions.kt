package app.permission

import android.content.Context
import launcher.CoroutineLauncher

/** Whether the app holds the RECORD_AUDIO permission. */
fun Context.hasRecordAudioPermission(): Boolean = CoroutineLauncher.hasRecordAudioPermission(this)
