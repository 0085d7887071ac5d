/*
 * Looks up the role for the activity's sessionType and binds it to the chat screen, finishing the
 * activity when none is found. The role is saved on the activity, and its avatar, name and first
 * tag fill the header. textView is shown only for unpaid roles, a FreeUsageGroup "c" match or VIP
 * users. Example questions set the input view's samples flag and fill the samples dialog, which is
 * dismissed when there are none.
 */
package mivatia.ai.ui.chat

import com.drake.brv.BindingAdapter
import com.facebook.share.internal.d
import app.config2.FreeUsageGroup
import app.dialog.BaseBottomSheetDialog
import image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import app.roles.RoleRepository
import app.ui.ViewUtils
import app.ads.gate.VipManager
import mivatia.ai.databinding.DialogSamplesBinding

class RoleInfoBinder(private val activity: ChatDetailActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val roleInfo = RoleRepository.getRoleById(activity.sessionType)
        // A missing role ends the screen before any view is touched, so every later line can rely
        // on roleInfo being non-null.
        if (roleInfo == null) {
            activity.finish()
            return
        }
        activity.roleInfo = roleInfo
        val binding = activity.binding
        ImageLoader.load(roleInfo.avatarImage, binding.imageView2, null, 24)
        binding.textView2.text = roleInfo.name
        binding.titleView.text = roleInfo.tags.firstOrNull()?.name ?: ""
        ViewUtils.setVisible(
            binding.textView,
            !roleInfo.paid || FreeUsageGroup.matchesGroup("c") || VipManager.isVip(),
        )
        val moreExampleQuestions = roleInfo.exampleQuestions
        activity.binding.chatInputView.setHasSamples(moreExampleQuestions.isNotEmpty())
        val samplesDialog: BaseBottomSheetDialog<*> = activity.samplesDialog
        d.E0((samplesDialog.binding as DialogSamplesBinding).recyclerView, moreExampleQuestions)
        if (moreExampleQuestions.isEmpty()) {
            samplesDialog.dismiss()
        }
        // A chat without any messages yet starts with the role's greeting and up to two sample questions
        if (activity.chatRepo.countBySession(activity.sessionId) == 0) {
            d.S(activity.binding.recyclerView2).d(false)
            val questions = roleInfo.exampleQuestions
            val adapter = d.S(activity.binding.recyclerView2)
            // coerceAtMost keeps the end index in range: three questions give subList(0, 2), one
            // gives subList(0, 1), and none gives an empty demo list.
            val demos = questions.subList(0, questions.size.coerceAtMost(2))
                .map { it.toDemo(activity.roleInfo.roleId) }
            BindingAdapter.b(
                adapter,
                ChatDemoFlowData(roleInfo.firstMessage, roleInfo.systemPrompt, demos),
                2,
            )
            BindingAdapter.b(d.S(activity.binding.recyclerView2), ChatRoleCallback(), 2)
        }
    }
}
