/*
 * Acts as one callback whose behaviour is fixed by the mode given at construction. Modes 0 and 1
 * paint the BarConfig they receive with one of two colour resources. Mode 2 handles a tapped
 * sample question: it logs the click off the main thread, then puts the question into the text
 * panel of the chat input. Any other mode parses a non-empty string and opens the result. Every
 * branch casts its argument, so an argument of the wrong type throws ClassCastException.
 */
package mivatia.ai.ui.chat

import androidx.core.content.ContextCompat
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import launcher.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.voice.AppScopes
import mivatia.ai.arch.net.role.MoreExampleQuestion
import mivatia.ai.databinding.ActivityChatDetailBinding
import mivatia.ai.R

class ChatDetailBarLambda(private val activity: ChatDetailActivity, private val mode: Int) : (Any?) -> Unit {
    override operator fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val config = o as BarConfig
                config.color = ContextCompat.getColor(activity, R.color.color_27292E)
            }

            1 -> {
                val config = o as BarConfig
                config.color = ContextCompat.getColor(activity, R.color.color_2D2E31)
            }

            2 -> {
                val it = o as MoreExampleQuestion
                val sample = it.toDemo(activity.role.roleId)
                // Dispatchers.IO keeps the click logging off the UI thread, and the input panel
                // below is updated without waiting for it.
                AppScopes.appScope.launch(Dispatchers.IO) { SampleQuestionLogger(activity, sample).logClick() }
                val inputView = (activity.getBinding() as ActivityChatDetailBinding).chatInputView
                val content = it.question
                // Switch to the text panel and fill it with the sample question
                inputView.voiceActive = false
                val textPanel = inputView.textPanel
                inputView.switchPanel(textPanel, false)
                // The sample's id is passed with the question text in both text arguments.
                textPanel.setContent(it.id, content, content)
            }

            else -> {
                val it = o as String
                // An empty string fails here, before CoroutineLauncher.parse is reached.
                if (it.isEmpty()) throw RuntimeException()
                val userModel = CoroutineLauncher.parse(activity, it)
                CoroutineLauncher.open(activity, userModel)
            }
        }
    }
}
