/*
 * Holds a server drawing result: a status code plus the returned image strings.
 */
package mivatia.ai.arch.net.bean

data class SdResult(
    val status: Int,
    val images: List<String>
) {

    /**
     * 状态码转换为本地状态
     */
    fun toState(): Int {
        // Codes 0, 1 and 2 map to 2, 4 and 0; any other code, including -1, maps to 1.
        return when (status) {
            0 -> 2
            1 -> 4
            2 -> 0
            else -> 1
        }
    }

    /**
     * 任务是否已结束
     */
    fun finished(): Boolean {
        return status == -1 ||
            status == 2
    }
}
