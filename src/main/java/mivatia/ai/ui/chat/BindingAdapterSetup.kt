/*
 * Configures a list adapter with one of two setups chosen by n. A value of 0 registers sample
 * question items with their layout, a model binder and a click handler. Any other value registers
 * header, ask, answer and demo group layouts, an item binder and five click handlers. In that
 * second setup, each model type's layout lambda goes into j when the type is an interface and into
 * i otherwise. invoke only forwards to configure, so an instance can be passed wherever a
 * (BindingAdapter, RecyclerView) -> Unit setup block is taken.
 */
@file:Suppress("UNCHECKED_CAST")

package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import app.chat.message.AnsModel
import app.chat.message.AskModel
import mivatia.ai.databinding.ActivityChatDetailBinding
import mivatia.ai.R

class BindingAdapterSetup(
    @JvmField val activity: ChatDetailActivity,
    @JvmField val binding: ActivityChatDetailBinding,
    @JvmField val n: Int
) : (BindingAdapter, RecyclerView) -> Unit {

    fun configure(p1: BindingAdapter, p2: RecyclerView) {
        when (n) {
            0 -> {
                // true when the model type is an interface
                if (androidx.fragment.app.j_2.A(p1, "\$this\$setup", p2, "it", TypedQuestionItem::class.java)) {
                    // The lambda ignores its position argument and returns the same layout for
                    // every TypedQuestionItem.
                    p1.j[typeOf<TypedQuestionItem>()] = { R.layout.chat_flow_item_view_for_demo_rv }
                } else {
                    p1.i[typeOf<TypedQuestionItem>()] = { R.layout.chat_flow_item_view_for_demo_rv }
                }
                p1.m(SampleQuestionTypeBinder)
                p1.onClick(com.appsflyer.R.id.content, block = SampleQuestionClickHandler(activity, binding))
            }
            else -> {
                val callback = com.google.common.reflect.z_2(0)
                p1.s = callback
                // Each registration below repeats this check for its own type, so two types in
                // this branch can end up in different maps.
                val isInterface = Modifier.isInterface(ChatRoleCallback::class.java.modifiers)
                val interfaceTypes = p1.j
                val classTypes = p1.i
                if (isInterface) {
                    interfaceTypes[typeOf<ChatRoleCallback>()] = { R.layout.header_chat }
                } else {
                    classTypes[typeOf<ChatRoleCallback>()] = { R.layout.header_chat }
                }
                // The ask and answer layouts come from shared values, cast to the same Any.(Int)
                // -> Int shape that the inline lambdas have.
                val askLayout = kotlinx.coroutines.debug.internal.e_2.e
                if (Modifier.isInterface(AskModel::class.java.modifiers)) {
                    interfaceTypes[typeOf<AskModel>()] = askLayout as Any.(Int) -> Int
                } else {
                    classTypes[typeOf<AskModel>()] = askLayout as Any.(Int) -> Int
                }
                val ansLayout = kotlinx.coroutines.debug.internal.e_2.f
                if (Modifier.isInterface(AnsModel::class.java.modifiers)) {
                    interfaceTypes[typeOf<AnsModel>()] = ansLayout as Any.(Int) -> Int
                } else {
                    classTypes[typeOf<AnsModel>()] = ansLayout as Any.(Int) -> Int
                }
                if (Modifier.isInterface(ChatDemoFlowData::class.java.modifiers)) {
                    interfaceTypes[typeOf<ChatDemoFlowData>()] = { R.layout.chat_demo_flow_group }
                } else {
                    classTypes[typeOf<ChatDemoFlowData>()] = { R.layout.chat_demo_flow_group }
                }
                // Item binding and the click handlers are set after the layouts; each onClick ties
                // a view id in the item layouts to a handler built with the activity.
                p1.e = ChatItemBinder(p1, activity, binding)
                p1.onClick(R.id.ll_more_questions, block = MoreQuestionsClickListener(activity))
                p1.onClick(R.id.copy_answer, block = CopyMessageAction(activity))
                p1.onClick(R.id.share_answer, block = ShareMessageAction2(activity))
                p1.onClick(R.id.iv_more, block = MessageMenuClickHandler(activity))
                p1.onClick(R.id.retry_btn, block = MessageBindingClickHandler(activity, binding))
            }
        }
    }

    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        configure(p1, p2)
    }
}
