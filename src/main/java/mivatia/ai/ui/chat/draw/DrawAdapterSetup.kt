/*
 * Configures a BindingAdapter for the drawing chat list. It maps each of three row model types to
 * a function that returns a layout, hands row binding to a DrawItemBinder, and attaches one click
 * handler per set of view ids. It runs as the setup lambda with the adapter and its RecyclerView,
 * and the RecyclerView argument is not used here. Every handler receives the same owner, and the
 * two redraw handlers also receive the adapter itself.
 */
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
        // Whether the model class is an interface decides which map gets the entry, j for
        // interfaces and i otherwise. The same check is repeated for DrawAskModel and DrawAnsModel
        // below.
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

        // 点击事件 (on the ids that the rows' layouts give these views: the example cards and the
        // picture row's image, redraw, share, save and more)
        setup.o(intArrayOf(R.id.first_item), SampleQuestionClickHandler(mode, owner))
        setup.o(intArrayOf(R.id.second_item), SampleQuestionClick(mode, owner))
        setup.o(intArrayOf(R.id.iv_recreate), RegenerateClick(mode, owner, setup))
        setup.o(intArrayOf(R.id.more_shortcut_regenerate, R.id.iv_retry), ShortcutRegenerateClick(owner, setup))
        setup.o(intArrayOf(R.id.more_questions), MoreQuestionsClickHandler(mode, owner))
        setup.o(intArrayOf(R.id.iv_content), MessageImageClickHandler(owner))
        setup.o(intArrayOf(R.id.iv_share), MessageShareClickLambda(mode, owner))
        setup.o(intArrayOf(R.id.iv_download), SaveShortcutClick(owner))
        setup.o(intArrayOf(R.id.iv_more), ShowMorePopup)
    }
}
