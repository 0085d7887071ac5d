/*
 * Generic result wrapper with a code, a success flag and a payload, where code -2 means no network
 * and -3 means another error.
 */
package mivatia.ai.arch.net.bean

import androidx.annotation.StringRes
import app.ui.UiUtils
import mivatia.ai.R

data class ResponseData<T>(
    val code: Int,
    val success: Boolean,
    val data: T,
) {
    val isNoNetwork: Boolean
        get() = code == -2

    /**
     * Runs function only when the code is not -2; otherwise it shows the offline toast instead.
     */
    suspend fun checkNoNetwork(function: suspend () -> Unit) {
        if (isNoNetwork) {
            UiUtils.showToast(R.string.good_network_offline)
        } else {
            function()
        }
    }

    /**
     * 将 code 转为错误码
     */
    fun mapErrorCode(noNetworkCode: Int = 2, otherCode: Int = 3): Int {
        // With the defaults, -2 maps to 2 and -3 maps to 3, while any other code, such as 5,
        // passes through unchanged.
        return when (code) {
            -3 -> otherCode// 其他错误
            -2 -> noNetworkCode// 无网络
            else -> code
        }
    }

    /**
     * Shows the offline string when the code is -2, otherwise the given resource.
     */
    fun toastNoNetwork(@StringRes noNetworkResId: Int) {
        UiUtils.showToast(if (isNoNetwork) R.string.good_network_offline else noNetworkResId)
    }
}
