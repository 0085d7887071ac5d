package com.facebook.internal

import java.io.FilenameFilter

/** File name filters of the locally stored instrument reports. */
object q0_2 {

    /** ANR reports: "anr_log_<timestamp>.json". */
    @JvmField
    val c: FilenameFilter = FilenameFilter { _, name -> name.matches(Regex("^anr_log_[0-9]+\\.json$")) }

    /** Crash reports: "crash_log_", "shield_log_" or "thread_check_log_" followed by "<timestamp>.json". */
    @JvmField
    val e: FilenameFilter = FilenameFilter { _, name ->
        name.matches(Regex("^(crash_log_|shield_log_|thread_check_log_)[0-9]+\\.json$"))
    }
}
