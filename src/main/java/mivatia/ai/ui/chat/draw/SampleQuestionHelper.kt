/*
 * Backs the drawing input: the horizontal style picker, sample words with their dice, and the
 * prompt shared through LiveData. setPrompt and updateSelectedStyle post to promptLive and
 * styleLive only on a real change. selectStylePosition moves the highlight kept in the span's
 * radius and sets styleId. Sample words come from three word banks, three per bank, into the nine
 * slots of samplePrompts, which are filled at construction and redrawn by shuffleSamples before
 * they are shown or joined into a prompt.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.async.ActionRunnable
import app.ui.Dimens
import app.ui.ListSpacing
import app.ui.ViewUtils
import analytics.EventTracker
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import markdown.RoundedQuoteSpan
import app.chat.message.StyleModel2
import mivatia.ai.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

class SampleQuestionHelper(private val sampleCallback: ChatInitLambda) {

    var selectedIndex: Int = 0


    /**
     * updateSelectedStyle maps a style id to a list position by searching these entries, and
     * selectStylePosition maps back by reading the tapped model's id.
     */
    val styleItems = listOf(
        StyleModel2(
            1, 0, "Anime",
            R.drawable.icon_daoguanglin,
        ),
        StyleModel2(
            7, 1, "Realistic",
            R.drawable.icon_renzhe,
        ),
        StyleModel2(
            2, 2, "Disney",
            R.drawable.icon_disney
        ),
        StyleModel2(
            8, 3, "Animal",
            R.drawable.icon_animal
        ),
        StyleModel2(
            3, 4, "Blind Box",
            R.drawable.icon_blindbox
        ),
        StyleModel2(
            4, 5, "Anime Scenery",
            R.drawable.icon_annimiscene
        ),
        StyleModel2(
            5, 6, "Line Art",
            R.drawable.icon_linehua
        ),
        StyleModel2(
            6, 7, "Ink Painting",
            R.drawable.icon_shuimohua
        )
    )

    /**
     * Each bank holds 26 words. assembleSamplePrompts reads index 25, and shuffleSamples loops
     * until it has three distinct picks, so a bank needs at least 26 words.
     */
    private val wordBanks = arrayOf(
        // 第一组词库
        arrayOf(
            "girl", "boy", "man", "woman", "solo", "angel", "fairy", "chibi", "devil",
            "witch", "lion", "monkey", "tiger", "squirrel", "shark", "horse", "bird", "rabbit",
            "eagle", "monster", "daffy duck", "popeye", "tom and jerry", "doraemon", "transformers",
            "macross"
        ),
        // 第二组词库
        arrayOf(
            "day", "dusk", "night", "spring", "summer", "autumn", "winter", "sun",
            "sunset", "moon", "stars", "cloudy", "rain", "snow", "sky",
            "sea", "mountain", "plateau", "in a meadow", "over the sea",
            "underwater", "flower field", "steam", "fireworks", "explosion", "flower"
        ),
        // 第三组词库
        arrayOf(
            "stare", "wink", "eyes closed", "cat_ears", "smug", "frown", "sad", "laughing",
            "shy", "sleepy", "drunk", "sigh", "eyelid pull", "smirk", "serious", "angry",
            "blue eyes", "hat", "shirt", "jacket", "suit", "robe",
            "cape", "apron", "skirt", "serafuku"
        )
    )

    /**
     * Three slots per bank, in bank order: 0–2 from the first bank, 3–5 from the second, 6–8 from
     * the third.
     */
    val samplePrompts: Array<String?> = arrayOfNulls(9)

    init {
        assembleSamplePrompts()
    }

    /**
     * Fixed starting picks at indices 0, 13 and 25; for the first bank these are girl, squirrel
     * and macross.
     */
    private fun assembleSamplePrompts() {
        var index = 0

        wordBanks[0].let {
            samplePrompts[index++] = it[0]
            samplePrompts[index++] = it[13]
            samplePrompts[index++] = it[25]
        }
        wordBanks[1].let {
            samplePrompts[index++] = it[0]
            samplePrompts[index++] = it[13]
            samplePrompts[index++] = it[25]
        }
        wordBanks[2].let {
            samplePrompts[index++] = it[0]
            samplePrompts[index++] = it[13]
            samplePrompts[index++] = it[25]
        }
    }

    fun shuffleSamples() {
        val rndNumber = HashSet<Int>()
        wordBanks.forEachIndexed { index, it ->
            val count = it.count()
            // The set makes the three picks distinct, so a repeated draw only leaves its size
            // unchanged and the loop draws again.
            while (rndNumber.count() < 3) {
                rndNumber.add(Random.nextInt(count))
            }
            // Slots follow the set's iteration order, not the order drawn. The third index of bank
            // 1 lands in slot 1*3+2 = 5.
            rndNumber.forEachIndexed { index2, i ->
                samplePrompts[index * 3 + index2] = it[i]
            }
            rndNumber.clear()
        }
    }

    /** Draws new sample words (see shuffleSamples) and shows them in [rv], the random prompt list. */
    fun shuffleAndRefreshPrompts(rv: RecyclerView) {
        shuffleSamples()
        com.facebook.share.internal.d.E0(rv, samplePrompts.toMutableList())
    }


    val promptLive: MutableLiveData<String> = MutableLiveData()
    val promptLiveView = promptLive

    /**
     * Starts at "-1" so that the first setPrompt counts as a change and is posted, even with an
     * empty string.
     */
    var prompt = "-1"
        private set

    /**
     * Set from the tapped item's model in selectStylePosition.
     */
    var styleId: Int = 1

    fun updateSelectedStyle(targetStyleId: Int) {
        // An id with no matching entry falls back to position 0.
        val targetIndex = styleItems.find { it.id == targetStyleId }?.position ?: 0
        if (selectedIndex != targetIndex) {
            selectedIndex = targetIndex
            styleLive.postValue(targetIndex)
        }
    }

    fun setPrompt(prompt: String) {
        // postValue delivers later on the main thread, so observers may see only the last of
        // several quick changes.
        if (this.prompt != prompt) {
            this.prompt = prompt
            promptLive.postValue(prompt)
        }
    }

    val styleLive: MutableLiveData<Int> = MutableLiveData()
    val styleLiveView = styleLive


    /**
     * One full turn about the icon's centre. With repeatCount 2 it plays three times, 300 ms in
     * all.
     */
    val diceAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,  // pivotX
        Animation.RELATIVE_TO_SELF, 0.5f   // pivotY
    ).apply {
        duration = 100
        repeatCount = 2
        interpolator = DecelerateInterpolator()
        setAnimationListener(RotateListener(this@SampleQuestionHelper))
    }

    fun setupRecycler(rv: RecyclerView, defaultSelected: RoundedQuoteSpan) {
        // The span's radius holds the selected position and is shared with the binder, the click
        // handler and selectStylePosition.
        selectedIndex = defaultSelected.radius
        ViewUtils.initRecyclerView(rv)
        rv.linear(RecyclerView.HORIZONTAL)
        ListSpacing.setItemSpacing(rv, Dimens.dpToPx(6))
        rv.setup {
            addType<StyleModel2>(R.layout.item_draw_style)

            onBind(StyleItemBinder(defaultSelected))
            onClick(
                R.id.root,
                block = StyleItemClickHandler(rv, defaultSelected, this@SampleQuestionHelper)
            )
        }.models = styleItems
        if (defaultSelected.radius > 0) rv.post(
            ActionRunnable(
                22,
                rv,
                defaultSelected
            )
        )
    }


    fun bindIconButtons(
        role: Int,
        inputContent: Boolean,
        keepIme: AtomicBoolean,
        ivDice: AppCompatImageView,
        viewDice: View,
        viewIdea: View
    ) {
        ViewUtils.setOnClick(viewIdea) {
            EventTracker.trackSingle(
                "sample_questions_icon_click",
                "role",
                role.toString()
            )
            // keepIme is set before the edit helper is shown, so the flag is already true by then.
            keepIme.set(true)
            sampleCallback.activity.getLazyDrawEditHelper().also {
                it.inputContent =
                    inputContent
                it.show()
            }
        }
        ViewUtils.setOnClick(viewDice) {
            ivDice.startAnimation(
                diceAnimation
            )
        }
    }

    /**
     * The dice: draws new sample words (see shuffleSamples) and makes them the prompt, words
     * separated by ", ". Also run when the dice animation ends (RotateListener).
     */
    fun onRandomPrompt() {
        shuffleSamples()
        // Null slots are skipped. The starting picks give "girl, squirrel, macross, day, ...".
        setPrompt(samplePrompts.filterNotNull().joinToString(", "))
    }

    /**
     * A tapped sample [word]: removed from the text of [ed] when the comma-separated prompt there
     * already holds it, appended otherwise; the field's text becomes the prompt.
     */
    fun updatePromptAndToggle(word: String, ed: android.widget.EditText) {
        val words = (ed.text?.toString() ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // Only the first match is removed. For example, "cat, dog" with dog gives "cat", and with
        // fox gives "cat, dog, fox".
        val updated = if (word in words) words - word else words + word
        val text = updated.joinToString(", ")
        ed.setText(text)
        ed.setSelection(text.length)
        setPrompt(text)
    }

    /**
     * A new row of the config dialog's sample-word list ([viewType] is its layout): its title is
     * marked selected while the comma-separated prompt in [ed] holds the row's word, and follows
     * both later edits of [ed] and a new word bound to the row.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bindSamplePrompt(binding: mivatia.ai.databinding.ItemPromptWordBinding, viewType: Int, ed: android.widget.EditText) {
        val title = binding.tvTitle
        val refresh = {
            val words = (ed.text?.toString() ?: "").split(",").map { it.trim() }
            val word = title.text?.toString()?.trim() ?: ""
            title.isSelected = word.isNotEmpty() && word in words
        }
        ed.doAfterTextChanged { refresh() }
        title.doAfterTextChanged { refresh() }
        refresh()
    }

    fun selectStylePosition(defaultSelected: RoundedQuoteSpan, rv: RecyclerView, it: Int) {
        //选中的样式位置
        val bindingAdapter = rv.bindingAdapter
        // The old position is read before radius is overwritten. It is redrawn only if it lies
        // inside the adapter's range, so a negative value is skipped.
        val lastIndex = defaultSelected.radius
        defaultSelected.radius = it
        styleId = bindingAdapter.getModel<StyleModel2>(it).id
        if (defaultSelected.radius != lastIndex) {
            if (lastIndex in 0..<bindingAdapter.itemCount) bindingAdapter.notifyItemChanged(
                lastIndex
            )
            // Tapping the current item again only updates styleId. The scroll is posted so it runs
            // after these rebinds.
            bindingAdapter.notifyItemChanged(it)
            // 延迟滚动
            with(rv) { post { smoothScrollToPosition(it) } }
        }
    }


}
