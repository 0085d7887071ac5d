package mivatia.ai.jobs

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roles.RoleRepository
import mivatia.ai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer

/** On the stored chat: sample questions (the bulb), follow-ups, the greeting's samples and voice input send their questions; the voice panel's buttons work. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceRecognizer::class])
class StoredChatInputTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun samplesFollowUpsAndVoiceSendTheirQuestions() {
        val stored = StoredChat.open()
        val role = RoleRepository.findCachedRole(StoredChat.session.roleId)!!
        // the bulb opens the role's sample questions; a tap sends one
        stored.findViewById<View>(R.id.iv_bulb)!!.performClick()
        val samples = ShadowDialog.getLatestDialog()!!
        assertTrue(samples.isShowing)
        val sampleList = samples.findViewById<RecyclerView>(R.id.rv_samples)!!
        assertTrue(AppStart.runUntil(20) { sampleList.childCount == role.exampleQuestions.size })
        sampleList.getChildAt(0).findViewById<View>(R.id.item_layout)!!.performClick()
        assertTrue(AppStart.runUntil { role.exampleQuestions[0].question in StoredChat.questions() && StoredChat.repliesDone() == 2 })

        // a follow-up suggestion under the list sends its question
        val followUps = stored.findViewById<RecyclerView>(R.id.demo_rv)!!
        val followUp = followUps.getChildAt(0) as TextView
        val asked = followUp.text.toString()
        followUp.performClick()
        assertTrue(AppStart.runUntil { asked in StoredChat.questions() && StoredChat.repliesDone() == 3 })

        // voice: the microphone listens, and what was heard is sent
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        stored.findViewById<View>(R.id.iv_microphone)!!.performClick()
        assertTrue(AppStart.runUntil(20) { stored.findViewById<View>(R.id.lottieListening)?.isShown == true })
        // the voice panel's buttons: Stop ends listening, Keys goes back to typing, Talk listens again
        val tap = { id: Int ->
            assertTrue(AppStart.runUntil(20) { stored.findViewById<View>(id)?.isShown == true })
            stored.findViewById<View>(id)!!.performClick()
        }
        tap(R.id.t_stop_listening)
        tap(R.id.iv_keyboard2_input)
        // a second tap on a button within half a second is ignored
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tap(R.id.iv_microphone)
        tap(R.id.t_stop_listening)
        tap(R.id.t_start_speech)
        assertTrue(AppStart.runUntil(20) { stored.findViewById<View>(R.id.lottieListening)?.isShown == true })
        val recognizer = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer()!!)
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("What about storms at night"))
        })
        assertTrue(AppStart.runUntil { "What about storms at night" in StoredChat.questions() && StoredChat.repliesDone() == 4 })

        // a cleared chat starts again from the greeting, with the role's samples under it
        stored.findViewById<View>(R.id.iv_clean)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.third_text)!!.performClick()
        val list = stored.findViewById<RecyclerView>(R.id.main_rv)!!
        lateinit var greetingSamples: RecyclerView
        assertTrue(AppStart.runUntil {
            (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<RecyclerView>(R.id.rv_samples) }
                ?.also { greetingSamples = it }?.childCount == 2
        })
        assertEquals(role.exampleQuestions[0].question, (greetingSamples.getChildAt(0) as TextView).text.toString())
    }
}

/** A device with a speech recognition service. */
@Implements(SpeechRecognizer::class)
class DeviceRecognizer : ShadowSpeechRecognizer() {
    companion object {
        @JvmStatic
        @Implementation
        fun isRecognitionAvailable(context: Context): Boolean = true
    }
}
