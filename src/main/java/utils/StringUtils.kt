package utils

import androidx.annotation.StringRes
import app.ui.UiUtils

/** Formatted string resource, resolved against the current activity (else the app context). */
fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    UiUtils.getFormattedString(resId, *formatArgs)
