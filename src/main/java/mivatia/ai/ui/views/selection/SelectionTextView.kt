package mivatia.ai.ui.views.selection

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.prefs.UserPrefs
import java.util.concurrent.locks.Lock
import richtext.FilterStage
import richtext.PlainTextStage
import richtext.TextData
import mivatia.ai.R

class SelectionTextView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var sensitive = false

    init {
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(attrs, R.styleable.SelectionTextView, 0, 0)
            sensitive = a.getBoolean(0, false)
            a.recycle()
        }
    }

    val lock: Lock = e_2.a()

    val observer = Observer<Any?> { invalidate() }

    internal val chain = PlainTextStage()
    /**
     * Reads sensitive, so the init block above must stay before this line; otherwise the flag is
     * still false here and the stage is always built with true.
     */
    internal val chainState = FilterStage(!sensitive)

    private val mChain: PlainTextStage by lazy { chain.build(chainState) }

    var job: Job? = null

    /** The text last handed to the chain, so a filter change can run it again. */
    var lastSource: String? = null

    /**
     * Runs the last source text through the chain again after the filter state changed (see
     * CountdownEndObserver); cancels [previousJob] first and sets the result on the main thread.
     */
    suspend fun updateState(previousJob: Job?) {
        previousJob?.cancel()
        val source = lastSource ?: return
        val result = mChain.process(TextData(source, true))
        withContext(Dispatchers.Main) {
            this@SelectionTextView.text = result.text
        }
    }

    /**
     * Keeps the last touch down (time, and x/y in this view) in the soft_event_down tags: the chat
     * list's long press (LongClickLambda) places its menu there.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            setTag(R.id.soft_event_down_time, System.currentTimeMillis())
            setTag(R.id.soft_event_down_x, event.x)
            setTag(R.id.soft_event_down_y, event.y)
        }
        return super.onTouchEvent(event)
    }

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
            UserPrefs.vipLiveAlias.removeObserver(observer)
        }
    }

    fun renderMarkdown(scope: LifecycleCoroutineScope, md: String) {
        lastSource = md
        val lastJob = job
        // The earlier job is cancelled from inside the new one, so a render still pending from a
        // previous call is dropped.
        job = scope.launch(Dispatchers.Main) {
            lastJob?.cancel()
            mChain.process(TextData(md, true)).run {
                this@SelectionTextView.text = text
            }
        }
    }

    /**
     * 这个方法单纯的检查敏感词，不做span
     */
    fun checkSensitive(md: String) {
        // Runs on the caller's thread, outside job; the cast below throws if data isn't a Boolean.
        mChain.process(TextData(md, false)).run {
            this@SelectionTextView.text = text
            mOnSensed?.invoke(data as Boolean)
        }
    }

    var mOnSensed: ((Boolean) -> Unit)? = null


    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The dark flag of the view's markdown style ([richtext.TextStyle.isDark]): whether the view
     * is shown in night mode.
     */
    val styleFlag: Boolean
        get() = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES
}
