/*
 * Text view that passes strings through a chain of text stages, built from a plain-text head and a
 * filter stage, and shows the chain's output. Text goes in asynchronously through a lifecycle
 * scope, where each new render cancels the one before it, or synchronously through submitText,
 * which also fires a callback. While attached, the view redraws whenever the live alias preference
 * changes. On detach it cancels the pending render and resets the chain.
 */
package mivatia.ai.ui.views.selection

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import com.bumptech.glide.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.prefs.UserPrefs
import java.util.concurrent.locks.Lock
import richtext.FilterStage
import richtext.PlainTextStage
import richtext.TextData

class SensitiveTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val observer = Observer<Any?> { invalidate() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            UserPrefs.vipLiveAlias.observeForever(observer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            // Reading mChain here builds the chain if nothing was rendered yet. Reset then clears
            // what the stages kept from the last text.
            job?.cancel()
            mChain.reset()
            UserPrefs.vipLiveAlias.removeObserver(observer)
        }
    }

    internal val chain = PlainTextStage()
    internal val chainState = FilterStage(true)

    /**
     * Built on first access from chain and chainState, so both are already set up by then.
     */
    private val mChain: PlainTextStage by lazy { chain.build(chainState) }

    val lock: Lock = e_2.a()

    /** The chain's head, which keeps the text last handed to it (resetText runs it again). */
    internal val stage: PlainTextStage get() = mChain

    var job: Job? = null

    fun renderText(scope: LifecycleCoroutineScope, text: String) {
        // The old job is captured before job is replaced, so the new coroutine cancels exactly the
        // render it supersedes. It does not wait for that render to finish.
        val lastJob = job
        job = scope.launch(Dispatchers.Main) {
            lastJob?.cancel()
            // The false flag means the text is not treated as markdown, unlike renderMarkdown.
            mChain.process(TextData(text, false)).run {
                this@SensitiveTextView.text = this.text
            }
        }
    }

    /** Like [renderText], but [md] is rendered as markdown (as SelectionTextView.renderMarkdown does). */
    fun renderMarkdown(scope: LifecycleCoroutineScope, md: String) {
        val lastJob = job
        job = scope.launch(Dispatchers.Main) {
            lastJob?.cancel()
            mChain.process(TextData(md, true)).run {
                this@SensitiveTextView.text = text
            }
        }
    }

    /**
     * Runs on the calling thread and sets text, so call it from the main thread. It does not touch
     * job, so a pending render can still overwrite this result.
     */
    fun submitText(text: String) {
        mChain.process(TextData(text, false)).run {
            this@SensitiveTextView.text = this.text
            onTextChanged?.invoke(this@SensitiveTextView)
        }
    }

    /**
     * The receiver is this view, so the callback can read its text directly.
     */
    var onTextChanged: (TextView.() -> Unit)? = null

    companion object {
        const val DEFAULT_STATE = 0
    }
}
