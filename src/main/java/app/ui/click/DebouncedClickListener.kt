package app.ui.click

import android.view.View

/**
 * 防抖点击监听器
 *
 * 在时间间隔 [intervalMillis] 内只执行一次点击事件
 * 适用于防止快速连续点击导致的重复操作
 *
 * @param intervalMillis 两次有效点击的最小间隔(毫秒)
 * @param block 点击事件的回调处理函数
 */
class DebouncedClickListener(private val intervalMillis: Long, private val block: (View) -> Unit) :
    View.OnClickListener {
    /**
     * Starting at 0 lets the first click through.
     */
    private var lastClickTime = 0L
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // 计算当前时间与上一次点击时间的间隔
        if (now - lastClickTime > intervalMillis) {
            // Only accepted clicks move the window. Dropped clicks do not extend it, and a click
            // exactly intervalMillis later is still dropped.
            lastClickTime = now
            // 执行点击事件
            block.invoke(v)
        }
    }
}
