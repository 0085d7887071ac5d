/*
 * Runs one of several unrelated jobs chosen by taskId, casting runnable to the type that job
 * needs, so each id must be paired with the matching object. Tasks 0 to 2 reset UI text. Task 3
 * waits on an o_2 until it returns -1. Task 4 flushes a SegmentBuffer. Task 5 copies audio from a
 * VoiceRecorder into its output. Any other id scrolls a label to its last line.
 */
package app.background

import android.os.Process
import android.widget.TextView
import cache.SegmentBuffer
import java.io.IOException
import okhttp3.o_2
import okio.Okio
import permission.VoiceRecorder
import viewbinder.AdViewBinderHolder
import mivatia.ai.databinding.GroupChatVoiceRecognizingBinding

class TaskRunner(val runnable: Any?, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> (runnable as ChatMenuPopup).apply {
                reset()
                setMessage("")
            }

            1 -> ((runnable as AdViewBinderHolder).textView as TextView).run {
                // Assigning the text back to itself makes the TextView set it again.
                text = text
            }
            2 -> (runnable as TextView).run {
                text = text
            }
            3 -> {
                while (true) {
                    // a receives the current time and returns nanoseconds to wait. -1 ends the
                    // task, zero or less asks again at once, and a positive value waits.
                    val waitNanos = (runnable as o_2).a(System.nanoTime())
                    if (waitNanos == -1L) return
                    if (waitNanos > 0L) {
                        // Example: 2,500,000 ns splits into 2 ms and 500,000 ns.
                        val millis = waitNanos / 1000000L
                        val nanos = waitNanos - millis * 1000000L
                        runnable.apply {
                            // wait needs the monitor held and may return early when notified,
                            // after which the loop asks again. Interrupts are ignored, so only -1
                            // ends the loop.
                            synchronized(this) {
                                try {
                                    (this as java.lang.Object).wait(millis, nanos.toInt())
                                } catch (ignored: InterruptedException) {
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                (runnable as SegmentBuffer).flushBuffer()
            }
            5 -> {
                (runnable as VoiceRecorder).apply {
                    val mByteBuffer: ByteArray
                    try {
                        // Audio priority keeps reads from falling behind the recorder.
                        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)

                        mByteBuffer = ByteArray(mBufferSize)
                        mAudioRecord.startRecording()

                        while (isRecording) {
                            val read = mAudioRecord.read(mByteBuffer, 0, mBufferSize)

                            // AudioRecord's ERROR_INVALID_OPERATION (-3) and ERROR_BAD_VALUE (-2)
                            // skip this read and try again.
                            if (
                                read ==  -3 ||
                                read == -2
                            ) {
                                continue
                            }else if(read == 0 ||  read == -1){
                                break
                            }
                            else{
                                // Only the bytes actually read are written.
                                mOutput!!.write(mByteBuffer, 0, read)
                            }

                        }
                    } catch (ex: java.lang.Exception) {
                        // Any exception, including a null mOutput, ends the task after its stack
                        // trace is printed.
                        ex.printStackTrace()
                    }
                }
            }
            else -> {
                (runnable as GroupChatVoiceRecognizingBinding).labelText.let { f ->
                    val layout = f.layout
                    // layout is null until the view has been laid out.
                    if (null != layout) {
                        // Example: a text height of 400 px in a 120 px view scrolls to 280. It
                        // scrolls only when lineCount exceeds maxLines.
                        var number = layout.getLineTop(f.lineCount)
                        number -= f.height
                        val linee = f.lineCount - f.maxLines
                        if (linee > 0) {
                            f.scrollTo(0, number)
                        }
                    }
                }
            }
        }
    }

    private fun SegmentBuffer.flushBuffer() {
        synchronized(this@flushBuffer) {
            // The non-short-circuit or returns when updates are disabled or the buffer is closed.
            if (!canUpdate or isClosed) return
            try {
                emitCompleteSegments()
            } catch (e: IOException) {
                // A failed emit only sets a flag, and the flush is still attempted.
                emitFailed = true
            }
            try {
                if (isBufferFull()) {
                    flush()
                    // The fill count resets only after a successful flush.
                    bufferFillCount = 0
                }
            } catch (e: IOException) {
                flushFailed = true
                // After a flush failure the sink becomes a buffered blackhole, so later writes are
                // discarded.
                sink = Okio.buffer(Okio.blackhole())
            }
        }
    }
}
