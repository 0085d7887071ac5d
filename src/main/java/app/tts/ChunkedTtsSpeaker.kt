package app.tts

import app.chat.ChatCallback
import appcontext.AppContextProvider
import app.conversation.db.logd
import app.sdk.SdkManager
import app.sdk.track.TtsEngineCallback as TtsCallback
import com.renrafen.lib.net.NetUtil

/**
 * 将 LLM 流式 chunk 累积后分段送入 TTS 引擎。
 *
 * 设计要点：
 * - chunk 以句末/句中标点结尾时触发 flush，支持边输入边合成
 * - 引擎未就绪时仅缓冲，ready 后若输入已结束则一次性合成
 */
abstract class ChunkedTtsSpeaker(
) : ChatCallback(), TtsCallback {

    // --- 子类必须实现的引擎操作 ---

    /** 生命周期是否有效；失效后跳过后续操作 */
    abstract fun isActive(): Boolean

    /** 触发语音开始回调 */
    abstract fun onSpeechStart()

    /** 播放结束回调 */
    abstract fun onPlaybackComplete()

    /** The speech engine failed: [code] 0 engine did not start, 1 no usable voice, 3 no network. */
    abstract fun onTtsError(code: Int)

    // --- 内部状态 ---

    /** TTS 引擎是否已就绪 */
    private var engineReady = false

    /** 流式是否已结束 */
    private var inputFinished = false

    /** 首次语音启动标记，由 consumePendingStart() 消费 */
    private var startPending = true

    /** 文本缓冲区 */
    private val buffer = StringBuilder()
    /** 需要等待播放完成的最后一个 utteranceId */
    private var pendingUtterance: String? = null
    /** 最近一次 speak 返回的 utteranceId */
    private var spokenText: String? = null
    /** 最近一次完成的 utteranceId（防止引擎回调早于 speak 返回） */
    private var doneUtteranceId: String? = null

    /** 句末标点集合 */
    private val sentenceEnders = setOf('，', '。', '？', '?', '！', '!', ',', ';', '；')

    // --- 对外 API ---

    /** 返回并清除"首次启动"标记，首次时触发 onSpeechStart() */
    override fun consumePendingStart(): Boolean {
        // Reads and clears the flag before calling onSpeechStart, so only the first call after
        // construction returns true and fires the callback; later calls return false.
        val pending = startPending
        startPending = false
        if (pending) onSpeechStart()
        return pending
    }

    /** 积累 chunk 文本并强制触发合成 */
    fun speakChunk(chunk: String): String? = takeSpeakable(
        totalDuration = 51,
        chunk = chunk,
        jump = true,
    )

    /**
     * Only totalDuration above 50 can speak; speakChunk passes 51 with jump true, so it always
     * flushes once the engine is ready.
     */
    fun takeSpeakable(totalDuration: Long, chunk: String, jump: Boolean): String? {
        if (!isActive()) return null

        buffer.append(chunk)

        // 引擎未就绪 → 仅缓冲，不触发
        if (!engineReady) return null

        // 累积逻辑1：时间与句尾
        if (totalDuration > 50) {
            // An empty chunk has no last character and only flushes when jump is set.
            val lastChar = chunk.lastOrNull()
            // 非强制刷新时，只有 chunk 以标点结尾才触发
            if (!jump && (lastChar == null || lastChar !in sentenceEnders)) return null

            // With no SdkManager instance the buffer is kept, not cleared, and the text waits for
            // a later call.
            SdkManager.instance?.let { sdk ->
                // 在文本切片后再执行一次trim,防止生成出来的是一堵空白字符,或者有换行
                val toSpeak  = buffer.toString().trim()
                // The speak result replaces spokenText even when null, so finishInput may then
                // wait on no utterance.
                spokenText = sdk.tracker.speak(toSpeak, null)
                logd("speak: utteranceId, $spokenText", 4)
                buffer.clear()
                return spokenText
            }
        }
        return null
    }

    // --- TtsCallback ---

    override fun onFailure(code: Int) = onTtsError(code)

    /** Audio arrived: the first time, speech has started. */
    override fun onAudioAvailable(): Boolean = consumePendingStart()

    override fun onReady() {
        if (!isActive()) return
        if (!NetUtil.hasNetWork(AppContextProvider.getContext())) {
            onTtsError(3)
            return
        }
        engineReady = true

        // When input ended before the engine was ready, everything buffered is spoken in one
        // utterance here.
        if (inputFinished) {
            val text = buffer.toString()
            logd("onTTSInit: $text", 4)
            buffer.clear()
            // Anything not just whitespace is worth speaking.
            val speakable  = text.trim()
            if (speakable.isEmpty()) return
            val utteranceId = speakChunk(speakable)
            // pendingUtterance is only replaced when already set, so a finish that happened before
            // ready leaves it null and onUtteranceDone falls back to inputFinished.
            if (utteranceId != null && pendingUtterance != null) pendingUtterance = utteranceId
        }
    }

    /** 检测播放完成：utteranceId 匹配，或流式已结束且没有待等待的 utterance */
    override fun onDone(utteranceId: String): Boolean {
        if (!isActive()) return true

        // Recorded so finishInput can detect a done callback that arrived before it set
        // pendingUtterance.
        doneUtteranceId = utteranceId
        // Either the awaited last utterance finished, or input ended with nothing awaited, so any
        // done event completes playback.
        val allDone = utteranceId == pendingUtterance || (inputFinished && pendingUtterance == null)
        logd("onAudioDone: $utteranceId, $pendingUtterance", 4)
        if (allDone) onPlaybackComplete()
        return allDone
    }

    // --- 流式生命周期 ---

    /** 重置输入状态并重新初始化 TTS 引擎 */
    override suspend fun startEngine(timeoutMs: Long) {
        // Cleared before the isActive check so a stale finish never carries into a new stream.
        inputFinished = false
        if (!isActive()) return
        SdkManager.instance?.let { sdk ->
            val context = sdk.contextRef.get() ?: return
            sdk.logd("initTTS: ", 4)
            // Stops any running speech before rebinding callbacks and reinitialising.
            sdk.tracker.stop()
            sdk.tracker.apply {
                callback = this@ChunkedTtsSpeaker
                progressListener?.listener = this@ChunkedTtsSpeaker
            }
            sdk.tracker.initialize(context)
        }
    }

    override suspend fun finishInput(timeoutMs: Int) {
        // Set first so a later onEngineReady speaks the whole buffer at once.
        inputFinished = true
        if (!isActive()) {
            // 生命周期失效，直接结束播放
            onPlaybackComplete()
            return
        }
        val text = buffer.toString().trim()
        buffer.clear()

        if (text.isNotEmpty()) {
            // 仍有未播放内容，合成剩余文本
            val utteranceId = speakChunk(text)
            utteranceId?.let { pendingUtterance = it }
        } else {
            // 没有剩余文本，等待最后一次已发出的 utterance
            pendingUtterance = spokenText
        }

        // 兜底：引擎 onDone 可能在 speak 返回前触发
        if (doneUtteranceId != null && doneUtteranceId == pendingUtterance) {
            onPlaybackComplete()
        }
    }
}
