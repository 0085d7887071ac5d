package mivatia.ai.ui.chat.draw

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import kotlin.reflect.typeOf
import kotlinx.coroutines.debug.internal.e_2
import app.chat.message.DrawAnsModel
import app.chat.message.DrawAskModel
import mivatia.ai.R

class DrawAdapterSetup(
    val mode: Int,
    val owner: DrawController
) : (@ParameterName("\$this\$setup") BindingAdapter, @ParameterName("it") RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // Each model type is mapped to its layout, in j for interfaces and i otherwise;
        // DrawPromptState is a class, so the i branch runs.
        if (DrawPromptState::class.java.isInterface) {
            setup.j[typeOf<DrawPromptState>()] = { R.layout.draw_demo_flow_group }
        } else {
            setup.i[typeOf<DrawPromptState>()] = { R.layout.draw_demo_flow_group }
        }
        if (DrawAskModel::class.java.isInterface) {
            setup.j[typeOf<DrawAskModel>()] = e_2.i as Any.(Int) -> Int
        } else {
            setup.i[typeOf<DrawAskModel>()] = e_2.i as Any.(Int) -> Int
        }
        if (DrawAnsModel::class.java.isInterface) {
            setup.j[typeOf<DrawAnsModel>()] = e_2.n as Any.(Int) -> Int
        } else {
            setup.i[typeOf<DrawAnsModel>()] = e_2.n as Any.(Int) -> Int
        }
        setup.e = DrawItemBinder(owner)

        // 点击事件
        setup.o(intArrayOf(R.id.img_1), SampleQuestionClickHandler(mode, owner))
        setup.o(intArrayOf(R.id.variation), SampleQuestionClick(mode, owner))
        setup.o(intArrayOf(R.id.regenerate_icon), RegenerateClick(mode, owner, setup))
        setup.o(intArrayOf(R.id.more_shortcut_regenerate), ShortcutRegenerateClick(owner, setup))
        setup.o(intArrayOf(R.id.more_questions), MoreQuestionsClickHandler(mode, owner))
        setup.o(intArrayOf(R.id.message_image), MessageImageClickHandler(owner))
        setup.o(intArrayOf(R.id.share_icon), MessageShareClickLambda(mode, owner))
        setup.o(intArrayOf(R.id.save_icon), SaveShortcutClick(owner))
        setup.o(intArrayOf(R.id.more_icon), ShowMorePopup)
    }
}
