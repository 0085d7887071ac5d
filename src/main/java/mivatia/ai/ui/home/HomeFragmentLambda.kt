/*
 * Supplies MateHomeFragment with web-content listeners and a speech callback that turns recognized
 * text into a chat message. The callback gathers text in resultBuffer. While
 * VoiceInputDialogFragment.isRecordFinished is false, both onMessage and onError cancel the
 * recognizer and restart listening, so partial text keeps adding up. Once recording is finished,
 * onMessage sends the buffer to the current page. onError instead passes leftover text to
 * onMessage, or logs a mapped error code and shows the failed dialog.
 */
package mivatia.ai.ui.home

import analytics.EventLogger
import com.renrafen.lib.net.NetUtil
import transfer.SpeechCallback
import app.voice.SpeechInputManager as SpeechManager
import mivatia.ai.MivaTiaApplication
import mivatia.ai.databinding.FragmentMateHomeBinding
import mivatia.ai.ui.chat.input.VoiceInputDialogFragment
import mivatia.ai.ui.chat.input.VoiceInputState
import mivatia.ai.ui.chat.input.VoiceRecognizeDialog

val MateHomeFragment.webListener: () -> Unit
    get() = {
        findCurrentFragment()?.showFullContent()
    }

val MateHomeFragment.webRetryListener: () -> Unit
    get() = {
        startLoadData()
    }

// 语音录制的回调监听
val MateHomeFragment.callbackListener: () -> SpeechCallback
    get() = {
        val fragment = this
        object : SpeechCallback {
            private val resultBuffer = StringBuilder()

            override fun onError(errorCode: Int) {
                //语音录制结束状态判断，对已经松手的结束录音，从内存中读取数据然后回调发送
                if (!VoiceInputDialogFragment.isRecordFinished.get()) {
                    SpeechManager.speechRecognizer?.cancel()
                    fragment.startListen()
                    return
                }
                // Clearing before onMessage matters: onMessage appends its argument to
                // resultBuffer, so an uncleared buffer would be sent twice.
                val buffer = resultBuffer.toString()
                resultBuffer.setLength(0)
                if (buffer.isNotEmpty()) {
                    onMessage(buffer)
                    return
                }
                // Codes 1 and 2 always log 3. Any other code logs 3 without network; with network,
                // 6 gives 2, 7 gives 1 and the rest give 4, so errorCode 6 with network logs 2.
                val err = when (errorCode) {
                    1, 2 -> 3
                    else -> {
                        val hasNet = NetUtil.hasNetWork(fragment.context ?: MivaTiaApplication.appContext)
                        if (!hasNet) {
                            3
                        } else when (errorCode) {
                            6 -> 2
                            7 -> 1//无法识别
                            else -> 4//未知
                        }
                    }
                }
                EventLogger.logEvent("chat_record_recognition_result", "error", err.toString())
                // 识别失败
                fragment.showVoiceRecognize(VoiceRecognizeDialog.InitState.Failed)
                VoiceInputState.reset()
            }

            override fun onProgress(progress: Float) = Unit

            override fun onFinish() = Unit

            override fun onResults(resultList: List<*>?) = Unit

            override fun onMessage(result: String) {
                resultBuffer.append(result)
                // With no binding the text stays buffered and nothing is sent.
                val binding = fragment._binding as FragmentMateHomeBinding? ?: return
                // 语音录制结束状态判断，对已经松手的结束录音，从内存中读取数据然后回调发送
                if (!VoiceInputDialogFragment.isRecordFinished.get()) {
                    SpeechManager.speechRecognizer?.cancel()
                    fragment.startListen()
                    return
                }
                val query = com.facebook.share.internal.d.q0(500, resultBuffer.toString())
                resultBuffer.setLength(0)
                // The buffer is already empty here, so onError(7) skips the flush and, with
                // network, logs error 1 and shows the failed dialog.
                if (query.isBlank()) {
                    onError(7)
                    return
                }
                fragment.voiceRecognizeDialog?.let { dialog ->
                    dialog.recognizeJob?.cancel()
                    dialog.dismiss()
                }
                fragment.charPageAdapter?.findFragmentAt(binding.viewPager.currentItem)
                    ?.sendText(query, fragment.pageFrom, ChatHelper.InputType.SPEECH)
                VoiceInputState.reset()
            }
        }
    }
