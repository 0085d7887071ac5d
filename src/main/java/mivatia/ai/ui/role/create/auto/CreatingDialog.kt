/*
 * Runs a CreateSession built from the search string as a flow in the dialog's lifecycle scope
 * while showing progress. Emissions go to CreatingResultCollector and errors go to
 * CreatingErrorHandler, and either of them may dismiss this dialog. The description is fitted to
 * three lines only once the text view has a layout.
 */
package mivatia.ai.ui.role.create.auto

import android.content.Context
import android.os.Bundle
import android.text.StaticLayout
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.login.AuthManager
import analytics.EventTracker
import autocreate.CreateSession
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.ui.UiUtils
import app.ui.setDebouncedClickListener
import mivatia.ai.R
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.databinding.DialogCreatingBinding

class CreatingDialog(context: Context, searchStr: String, from: From) : BaseDialog<DialogCreatingBinding>(context, R.style.Theme_Transparent_Dialog) {
    val searchStr = searchStr
    val from = from
    /**
     * CreatingResultCollector dismisses this dialog on success when it is set, and nothing in this
     * class assigns it.
     */
    var loadingDialog: SimpleNoTitleDialog?  = null
    /**
     * It is built once per dialog, so each retry needs a new dialog.
     */
    internal val promptBuilder = CreateSession(searchStr)

    /**
     * The str value is sent as the analytics "from" parameter when the dialog opens, on failure
     * and on success.
     */
    enum class From(val str: String) {
        AUTOMATIC("automatic"),
        MANUAL("manual")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackSingle("AI_creating_character_alert", "from", from.str)
        configureWindow()
        // Closing stops the run: the local job, or the server's job once it has one.
        binding.ivClose.setDebouncedClickListener { com.applovin.impl.a.a.c_2(this, 16).onClick(it); dismiss() }
        binding.fourthText.text = searchStr
        binding.thirdText.text =
            UiUtils.getFormattedString(R.string.creating_reference_search_progress, 0)
        binding.firstText.text = UiUtils.getFormattedString(R.string.creating_title, 1)
        binding.fifthText.text = UiUtils.getFormattedString(
            R.string.creating_tips_prefix,
            AuthManager.getNickname().ifEmpty { "Mira_K31pd9x" }
        )
        binding.secondText.run {
            fun updateContent() {
                binding.secondText.text = when (from) {
                    From.AUTOMATIC -> ellipsizeDescription(searchStr)
                    From.MANUAL -> UiUtils.getString2(R.string.creating_desc_manual)
                }
            }

            // ellipsizeDescription reads secondText.layout, which exists only after layout.
            // Otherwise the text is set from a listener that stays attached and runs again on
            // every later layout change.
            if (isLaidOut && !isLayoutRequested()) {
                updateContent()
            } else {
                addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    updateContent()
                }
            }
        }
        // The launched coroutine's own scope is handed to the collector so that it can cancel this
        // collection after navigating away.
        lifecycleScope.launch {
            promptBuilder.build().catch {
                CreatingErrorHandler(this@CreatingDialog)(this, it)
            }.collect(CreatingResultCollector(this@CreatingDialog, this))
        }
    }

    /**
     * tvDes的文本内容限制为3行显示
     */
    private fun ellipsizeDescription(text: String): String {
        val binding = binding
        val secondText = binding.secondText
        val formattedString = UiUtils.getFormattedString(R.string.creating_desc_auto, text)
        // Copies the TextView's paint, width, spacing and break settings so the measured lines
        // match what the view draws.
        val layout = StaticLayout.Builder.obtain(
            formattedString,
            0,
            formattedString.length,
            secondText.layout.paint,
            secondText.layout.width
        )
            .setAlignment(secondText.layout.alignment)
            .setLineSpacing(secondText.layout.spacingAdd, secondText.layout.spacingMultiplier)
            .setIncludePad(secondText.includeFontPadding)
            .setMaxLines(3)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setEllipsizedWidth(secondText.layout.ellipsizedWidth)
            .setBreakStrategy(secondText.breakStrategy)
            .setHyphenationFrequency(secondText.hyphenationFrequency)
            .build()
        // With at most three lines, only the last one can hold the ellipsis, so a nonzero count
        // means the text overflows.
        val ellipsisCount = layout.getEllipsisCount(layout.lineCount - 1)
        if (ellipsisCount > 0) {
            return ellipsizeDescription(
                com.facebook.share.internal.d.M(
                    when {
                        // A count below 3 is raised to 3, so 1 becomes 3 while 7 stays 7. The
                        // recursion ends once the formatted text fits without an ellipsis.
                        ellipsisCount < 3 -> 3
                        else -> ellipsisCount
                    },
                    text
                )
            )
        } else {
            return formattedString
        }
    }
}
