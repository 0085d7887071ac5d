/*
 * Handles two chat actions. Action 0 stops the current generation. Any other value clears the
 * history and rebuilds the starter footers for the cached role.
 */
package mivatia.ai.ui.chat

import android.view.View
import analytics.EventTracker
import app.voice.AppScopes
import app.roles.RoleRepository
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setDifferModels
import kotlinx.coroutines.launch

class ChatActionClickListener(private val activity: ChatDetailActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // A String tag on the clicked view takes priority; without one, the status follows
                // the input view's voice mode.
                val status = view.tag as? String ?: if (activity.binding.chatInputView.voiceMode) "chat_speech" else "chat_text"
                EventTracker.trackPair("stop_generating_click", "status", status, "role", activity.sessionType.toString())
                activity.resetSession()
            }

            else -> {
                EventTracker.trackEventChecked("chat_historyclear_click_sure", null)
                // Diffing in an empty list removes every message row.
                val models = ArrayList<Any>()
                activity.binding.recyclerView2.setDifferModels(models)
                activity.resetSession()
                val inputView = activity.binding.chatInputView
                if (inputView.voiceMode) {
                    inputView.showVoiceDone(true)
                }
                // With no cached role for the session type, no footers are added, and the old ones
                // stay because clearFooter runs only inside this branch.
                val role = RoleRepository.findCachedRole(activity.sessionType)
                if (role != null) {
                    val questions = role.exampleQuestions
                    // The old footers are cleared first so the demo row is not added a second
                    // time.
                    activity.binding.recyclerView2.bindingAdapter.clearFooter(false)
                    val adapter = activity.binding.recyclerView2.bindingAdapter
                    // Only the first two example questions become demo rows. Five questions give
                    // subList(0, 2), one gives subList(0, 1), and none give an empty list.
                    adapter.addFooter(
                        ChatDemoFlowData(
                            role.firstMessage,
                            role.systemPrompt,
                            questions.subList(0, if (questions.size > 2) 2 else questions.size).map { question -> question.toDemo(activity.roleInfo.roleId) }
                        )
                    )
                    activity.binding.recyclerView2.bindingAdapter.addFooter(ChatRoleCallback())
                }
                activity.setDemoVisible(false, false, false)
                activity.binding.imageView4.visibility = View.GONE
                activity.hidePlaceholder()
                activity.binding.imageView3.visibility = View.GONE
                // This is launched after the footers were built, so toDemo above still saw the
                // previous roleId. The copy with ROLE_ID_EMPTY is then turned into an entity and
                // cached.
                AppScopes.scope.launch {
                    activity.roleInfo = activity.roleInfo.copy(roleId = AppConstants.ROLE_ID_EMPTY)
                    val entity = activity.roleInfo.toEntity()
                    activity.roleRepository.cacheRole3(entity)
                }
            }
        }
    }
}
