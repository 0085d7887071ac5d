package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import mivatia.ai.MivaTiaApplication

/**
 * View helpers in object form, for callers (Kotlin and Java) that write `ViewUtils.x(view, ...)`.
 * Most forward to the extension functions of ViewUtils.kt and ViewClicks.kt in this package; click
 * helpers drop repeated taps within [CLICK_WINDOW_MS].
 */
object ViewUtils {

    private const val PREFS_NAME = "ui_prefs"

    /** Flags of one-time UI hints (e.g. whether the scroll guide was shown). */
    @JvmStatic
    val prefs: SharedPreferences
        get() = MivaTiaApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // ---- visibility and size ----

    @JvmStatic
    fun setGone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) = view.setHidden(hidden)

    @JvmStatic
    fun hide(view: View, hidden: Boolean) = view.setHidden(hidden)

    /** Hides the view (GONE) when [gone] is true, shows it otherwise. */
    @JvmStatic
    fun updateVisibility(view: View, gone: Boolean) = setGone(view, gone)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = setGone(view, !visible)

    @JvmStatic
    fun setEnabledAlpha(view: View, enabled: Boolean) = view.setEnabledAlpha(enabled)

    @JvmStatic
    fun setEnabledWithBackground(
        textView: AppCompatTextView,
        @DrawableRes backgroundRes: Int,
        @DrawableRes backgroundResSelected: Int,
        enabled: Boolean,
    ) = textView.setEnabledWithBackground(backgroundRes, backgroundResSelected, enabled)

    /** Sets the view's layout width and height in pixels; a null view is ignored. */
    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int) {
        if (view == null) return
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    /**
     * Sets the top and/or bottom margin (null keeps the current one). [defaultsMask] is the
     * default-argument mask Java callers pass along and carries no margin.
     */
    @JvmStatic
    fun updateMargins(view: View, top: Int?, bottom: Int?, defaultsMask: Int) {
        view.setMargins(top, bottom)
    }

    /**
     * Puts [newView] where [oldView] sits in its parent (same index and layout params). Without an
     * old view or parent nothing happens.
     */
    @JvmStatic
    fun replaceView(oldView: View?, newView: View) {
        val parent = oldView?.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(oldView)
        val params = oldView.layoutParams
        parent.removeViewAt(index)
        (newView.parent as? ViewGroup)?.removeView(newView)
        if (params != null) parent.addView(newView, index, params) else parent.addView(newView, index)
    }

    // ---- text ----

    @JvmStatic
    fun highlightKeyword(textView: TextView, keyword: String) = textView.highlightKeyword(keyword)

    /** The hint shortened with an ellipsis so it fits one line of [editText]. */
    @JvmStatic
    fun formatHint(editText: AppCompatEditText, hint: String): String = editText.ellipsizeToFit(hint)

    @JvmStatic
    fun setPolicyLinks(
        textView: AppCompatTextView,
        text: String,
        tosClick: () -> Any?,
        policyClick: () -> Any?,
        @ColorRes colorResId: Int,
    ) = textView.setPolicyLinks(text, { tosClick() }, { policyClick() }, colorResId)

    @JvmStatic
    fun bindPolicyLinks(
        textView: AppCompatTextView,
        text: String,
        tosClick: () -> Any?,
        policyClick: () -> Any?,
        @ColorRes colorResId: Int,
    ) = setPolicyLinks(textView, text, tosClick, policyClick, colorResId)

    // ---- clicks (all debounced) ----

    @JvmStatic
    fun setDebouncedClickListener(view: View, block: (View) -> Unit) =
        view.setDebouncedClickListener(block)

    @JvmStatic
    fun onClick(view: View, block: (View) -> Any?) = view.setOnClick(block)

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Any?) = view.setOnClick(block)

    @JvmStatic
    fun clickWithTrigger(view: View, block: (View) -> Any?) = view.setOnClick(block)

    @JvmStatic
    fun setClickHandler(view: View, block: (View) -> Any?) = view.setOnClick(block)

    @JvmStatic
    fun setClickAction(view: View, block: (View) -> Any?) = view.setOnClick(block)

    @JvmStatic
    fun setOnClickGuarded(view: View, block: (View) -> Unit) = view.setOnClick(block)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) =
        view.setOnClick { listener.onClick(it) }

    // ---- lists ----

    @JvmStatic
    fun disableChangeAnimations(recyclerView: RecyclerView) = recyclerView.disableChangeAnimations()

    /** Common list setup: no change animation and no over-scroll glow. */
    @JvmStatic
    fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.disableChangeAnimations()
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Gives the list a LinearFocusLayoutManager (see RecyclerView.setLinearFocusText).
     * [defaultsMask] is the Kotlin default-argument mask of (orientation, reverseLayout,
     * focusText, stackFromEnd) that the callers pass: a set bit keeps that argument's default, a
     * clear bit means the caller chose the other value (horizontal, reversed, no focus text,
     * stacked from the end).
     */
    @JvmStatic
    fun setLinearFocusText(recyclerView: RecyclerView, defaultsMask: Int) {
        fun explicit(bit: Int) = defaultsMask and (1 shl bit) == 0
        recyclerView.setLinearFocusText(
            orientation = if (explicit(0)) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
            reverseLayout = explicit(1),
            focusText = !explicit(2),
            stackFromEnd = explicit(3),
        )
    }

    @JvmStatic
    fun configure(recyclerView: RecyclerView, defaultsMask: Int) =
        setLinearFocusText(recyclerView, defaultsMask)

    @JvmStatic
    fun initList(recyclerView: RecyclerView, defaultsMask: Int) =
        setLinearFocusText(recyclerView, defaultsMask)

    // ---- bottom sheets ----

    /**
     * Makes the Material sheet container transparent, so the content's own rounded background
     * shows, and lets it be as tall as its content.
     */
    @JvmStatic
    fun setupWindow(dialog: BottomSheetDialog) {
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        sheet.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        sheet.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            sheet.layoutParams = it
        }
    }

    /**
     * Sets up the sheet container like [setupWindow] and, once it is laid out, makes its whole
     * height the peek height, so the collapsed sheet already shows all of the content.
     */
    @JvmStatic
    fun adjustSheet(dialog: BottomSheetDialog) {
        setupWindow(dialog)
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        sheet.post {
            if (sheet.height > 0) {
                BottomSheetBehavior.from(sheet).peekHeight = sheet.height
            }
        }
    }
}
