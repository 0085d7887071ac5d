package mivatia.ai.ui.views.selection

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as SearchState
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
            job?.cancel()
            mChain.reset()
            // observeForever isn't tied to a lifecycle, so this removal is what stops the view
            // staying registered after detach.
            UserPrefs.vipLiveAlias.removeObserver(observer)
        }
    }

    internal val chain = PlainTextStage()
    /**
     * Filtering is always on here, unlike SelectionTextView, where it follows the sensitive
     * attribute.
     */
    internal val chainState = FilterStage(true)

    private val mChain: PlainTextStage by lazy { chain.build(chainState) }

    val lock: Lock = e_2.a()

    var job: SearchState? = null

    /** The text last handed to the chain, so a filter change can run it again. */
    var lastSource: String? = null

    /**
     * Runs the last source text through the chain again after the filter state changed (see
     * CountdownEndObserver); cancels [previousJob] first and sets the result on the main thread.
     */
    suspend fun updateState(previousJob: SearchState?) {
        previousJob?.cancel()
        val source = lastSource ?: return
        val result = mChain.process(TextData(source, false))
        withContext(Dispatchers.Main) {
            this@SensitiveTextView.text = result.text
        }
    }
    fun renderText(scope: LifecycleCoroutineScope, text: String) {
        lastSource = text
        val lastJob = job
        // The earlier job is cancelled from within the new one, dropping a render still pending.
        job = scope.launch(Dispatchers.Main) {
            lastJob?.cancel()
            mChain.process(TextData(text, false)).run {
                this@SensitiveTextView.text = this.text
            }
        }
    }

    /** Like [renderText], but [md] is rendered as markdown (as SelectionTextView.renderMarkdown does). */
    fun renderMarkdown(scope: LifecycleCoroutineScope, md: String) {
        lastSource = md
        val lastJob = job
        job = scope.launch(Dispatchers.Main) {
            lastJob?.cancel()
            mChain.process(TextData(md, true)).run {
                this@SensitiveTextView.text = text
            }
        }
    }

    fun submitText(text: String) {
        mChain.process(TextData(text, false)).run {
            this@SensitiveTextView.text = this.text
            onTextChanged?.invoke(this@SensitiveTextView)
        }
    }

    var onTextChanged: (TextView.() -> Unit)? = null

    companion object {
        const val DEFAULT_STATE = 0
    }
}
