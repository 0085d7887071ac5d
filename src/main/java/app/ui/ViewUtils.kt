/*
 * Kotlin extension helpers for Android views. They toggle enabled state together with a background
 * or alpha, switch visibility, and set margins. Other helpers expand a bottom sheet, configure
 * RecyclerView layout and animations, and shorten edit text to one line. For TextViews, they add
 * keyword highlights and clickable policy and terms links. Each helper acts only on its receiver
 * and the arguments passed in.
 */
package app.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.regex.Pattern
import kotlin.text.Regex
import kotlin.text.RegexOption
import mivatia.ai.ui.dialog.DialogClickListener2
import mivatia.ai.utils.LinearFocusLayoutManager

/**
 * 设置文本按钮开关状态 可点击且更改背景
 * @param enabled true：按钮可点击且更改为enable后的背景 | false：按钮不可点击且更改为unable后的背景
 */
fun AppCompatTextView.setEnabledWithBackground(
    @DrawableRes enabledBackgroundRes: Int,
    @DrawableRes disabledBackgroundRes: Int,
    enabled: Boolean
) {
    // Clickability, enabled state and background always change together, so the look matches
    // whether taps are accepted.
    if (enabled) {
        isClickable = true
        isEnabled = true
        setBackgroundResource(enabledBackgroundRes)
    } else {
        isClickable = false
        isEnabled = false
        setBackgroundResource(disabledBackgroundRes)
    }
}


/**
 * 用 StaticLayout 测量单行文本，控制字符串最大可显示字符
 * 且在末尾保留三个省略号
 */
fun AppCompatEditText.ellipsizeToFit(text: String): String {
    // Before the first layout pass there is nothing to measure against, so the text comes back
    // unchanged.
    if (layout == null) return text
    val ellipsized = StaticLayout.Builder.obtain(
        text, 0, text.length, layout.paint, layout.width
    ).setAlignment(layout.alignment)
        .setLineSpacing(layout.spacingAdd, layout.spacingMultiplier)
        .setIncludePad(includeFontPadding)
        .setMaxLines(1)
        .setEllipsize(TextUtils.TruncateAt.END)
        .setEllipsizedWidth(layout.ellipsizedWidth)
        .setBreakStrategy(breakStrategy)
        .setHyphenationFrequency(hyphenationFrequency)
        .build()
    val ellipsisCount = ellipsized.getEllipsisCount(ellipsized.lineCount - 1)
    if (ellipsisCount > 0) {
        // Never passes fewer than 3: an ellipsis count of 1 or 2 becomes 3, while 7 stays 7.
        val ellipsizedText =
            com.facebook.share.internal.d.M(if (ellipsisCount < 3) 3 else ellipsisCount, text)
        // Recursion repeats until the measured text needs no ellipsis or d.M returns its input
        // unchanged.
        if (ellipsizedText != text) return ellipsizeToFit(ellipsizedText)
    }
    return text
}

/**
 * 设置按钮开关状态 可点击且透明度1
 * @param enabled true：按钮可点击且透明度1 | false：按钮不可点击且透明度0.6
 */
fun View.setEnabledAlpha(enabled: Boolean) {
    if (enabled) {
        isClickable = true
        isEnabled = true
        alpha = 1.0f
    } else {
        isClickable = false
        isEnabled = false
        alpha = 0.6f
    }
}

/**
 * BottomSheetDialog 全屏展开弹窗
 */
fun BottomSheetDialog.expandBottomSheet() {
    // If the dialog has no view with the design_bottom_sheet id, nothing changes.
    findViewById<View>(com.appsflyer.R.id.design_bottom_sheet)?.let {
        it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

/** 设置View是否隐藏 原理：是否gone */
fun View.setHidden(hidden: Boolean) {
    // The view is never set to INVISIBLE, so a hidden view gives up its space in the layout.
    visibility = if (hidden) View.GONE else View.VISIBLE
}

/** 隐藏ViewGroup自身 gone（已gone时不重复设置） */
fun ViewGroup.hideIfVisible() {
    // Only GONE is checked, so a view that is INVISIBLE is still switched to GONE.
    if (visibility == View.GONE) return
    visibility = View.GONE
}

/**
 * 给 TextView 中的所有匹配关键词 [keyword] 设置高亮
 *
 * - TextView 的initText从 [TextView.getText] 获取。
 * - [keyword] 可以包含空格，各词都会被高亮，匹配忽略大小写。
 * - 整词匹配，不支持正则表达式，特殊字符会自动转义。
 * - 全部关键词高亮同一颜色。
 */
fun TextView.highlightKeyword(keyword: String) {
    val textView = this
    // Going through toString drops any spans already on the text, so earlier highlights are not
    // kept.
    val initialText = textView.text.toString()

    // 用 SpannableString 包装初始文本，避免重复创建
    val spannable = SpannableString(initialText)

    // 拆分关键词，按空格分割
    val keywords = keyword.split(" ")

    // 逐个处理关键词
    for (kw in keywords) {
        // 转义正则特殊字符，并添加整词匹配边界
        val pattern = "\\b${Pattern.quote(kw)}\\b"
        // Example: the text "Hello hello" with keyword "hello" matches at ranges 0..4 and 6..10.
        val regex = Regex(pattern, RegexOption.IGNORE_CASE)

        // 查找所有匹配
        regex.findAll(initialText).forEach { match ->
            val span = ForegroundColorSpan(
                ContextCompat.getColor(
                    context, com.tencent.mars.xlog.R.color.color_2DC85E
                )
            )
            // Range bounds are inclusive while setSpan takes an exclusive end, hence last + 1:
            // 0..4 becomes [0, 5). A new span object is created for every match, because setting
            // the same span object again would move it instead of adding a second one.
            spannable.setSpan(
                span, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // 设置回 TextView
    textView.text = spannable
}

/**
 * 给RecyclerView设置LinearFocusLayoutManager
 */
fun RecyclerView.setLinearFocusText(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    focusText: Boolean = true,
    stackFromEnd: Boolean = false
) {
    // Each call replaces any existing layout manager with a new instance.
    layoutManager =
        LinearFocusLayoutManager(context, orientation, reverseLayout).apply {
            this.focusText = focusText
            this.stackFromEnd = stackFromEnd
        }
}

/**
 * 给View设置MarginTop和MarginBottom
 */
fun View.setMargins(
    marginTop: Int? = null,
    marginBottom: Int? = null,
) {
    // A null argument leaves that margin unchanged. Params that are not MarginLayoutParams are
    // left alone, but a layout request is still made.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        marginTop?.also {
            marginLayoutParams.topMargin = it
        }
        marginBottom?.also {
            marginLayoutParams.bottomMargin = it
        }
    }
    // 向父容器请求测量和摆放自身（推荐在 margin 修改后调用）
    requestLayout()
}


/**
 * 禁用 RecyclerView 的刷新项动画效果。
 *
 * 原理：
 * Android 默认的 notifyItemChanged() 会触发带淡入淡出的动画。
 * 所以我们通过设置 itemAnimator.supportsChangeAnimations = false 来关闭这个动画。
 *
 * ⚠️ 注意：
 * 这个属性是 [SimpleItemAnimator] 的方法，所以要先判断 itemAnimator 是否是它的实例。
 * 大部分默认的 DefaultItemAnimator、SlideInUpAnimator 都继承自 SimpleItemAnimator。
 *
 * 示例调用：
 * recyclerView.disableChangeAnimations()
 */
fun RecyclerView.disableChangeAnimations() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/**
 * Wraps block in a DialogClickListener2 built from 3 and this view, replacing any earlier click
 * listener.
 */
fun View.setDebouncedClickListener(block: (View) -> Unit) {
    setOnClickListener(DialogClickListener2(3, this, block))
}


/**
 * 在文本后追加可点击的隐私政策和使用条约链接
 * @param extra 主要内容文本
 * @param tosClick 点击使用条约回调
 * @param policyClick 点击隐私政策回调
 * @param linkTextColor 链接文本颜色
 */
fun AppCompatTextView.setPolicyLinks(
    extra: String,
    tosClick: () -> Unit,
    policyClick: () -> Unit,
    @ColorRes linkTextColor: Int
) {
    // Highlight color 0 is fully transparent, so tapping a link leaves no colored background
    // behind.
    highlightColor = 0
    val privacyText = context.getString(com.appsflyer.R.string.policy)
    val topText = context.getString(com.appsflyer.R.string.and_symbol)
    val tosText = context.getString(com.appsflyer.R.string.term_of_big_service)
    val privacy = "$privacyText $topText $tosText"
    val text = SpannableStringBuilder(extra)
    text.append(" ")
    // index is where the policy phrase starts: after extra and one space. For extra "Agree" it is
    // 6.
    val index = text.length
    text.append(privacy)
    // Offsets within privacy are shifted by index to become positions in the full text. If privacy
    // were "Policy & Terms", pi would be 6 and ti 6 + 9 = 15.
    val pi = privacy.indexOf(privacyText) + index
    val ti = privacy.indexOf(tosText) + index
    text.setSpan(
        LinkSpan(policyClick, this, linkTextColor, 0),
        pi, pi + privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text.setSpan(
        LinkSpan(tosClick, this, linkTextColor, 1),
        ti, ti + tosText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(text)
    // Without LinkMovementMethod, touches on the text would never reach the link spans.
    movementMethod = LinkMovementMethod.getInstance()
}
