/*
 * Shows a detail screen with a vertical list holding a discover item above a footer, plus a count
 * badge, back controls and colored system bars. onCreate reads the index extra, sets up the
 * adapter with its row types and click handlers, and ties the badge's visibility to VIP state.
 * resumed records a discover access time and then refreshes the badge. Both paths call
 * updateCounts, so the badge's text and style follow CountManager.getChat() at the time of each
 * call.
 */
package mivatia.ai.ui.discover

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import count.CountManager
import data.DiscoverRepository
import discover.DiscoverButtonListener
import discover.DiscoverFooterItem
import discover.DiscoverItem
import discover.DiscoverTouchListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import provider.ProviderHolder
import viewext.autoSizeText
import viewext.goneIf
import app.ui.singleClick
import mivatia.ai.R
import mivatia.ai.arch.billing.BillingWrapper
import mivatia.ai.arch.config.VipConfig
import mivatia.ai.arch.db.entity.AnswerEntity
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityDiscoverDetailBinding

class DiscoverDetailActivity : MivaTiaBaseActivity() {

    var discoverIndex = 0
    val analytics = ProviderHolder.getIns()

    override fun inflateBinding(): ViewBinding {
        return ActivityDiscoverDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the launching intent carries no "discover_index" extra.
        discoverIndex = intent.getIntExtra("discover_index", 0)
        statusBar {
            setColor(ContextCompat.getColor(this@DiscoverDetailActivity, R.color.page_bg))
        }

        navigationBar {
            setColor(ContextCompat.getColor(this@DiscoverDetailActivity, R.color.gray_eee))
        }

        bindingOf<ActivityDiscoverDetailBinding>().apply {
            // Fills the badge at creation time, and resumed repeats this later.
            updateCounts(counts)
            root.setOnTouchListener(DiscoverTouchListener(this@DiscoverDetailActivity))
            container.linear()
                .setup {
                    addType<DiscoverItem>(R.layout.item_discover)
                    addType<DiscoverFooterItem>(R.layout.item_discover_footer)
                    // The two click handlers below read their row's model as AnswerEntity, so they
                    // match rows bound with item_answer_list.
                    addType<AnswerEntity>(R.layout.item_answer_list)

                    onBind {

                    }
                    onClick(R.id.item_answer_copy) {
                        ClipboardUtil.talToClip(
                            this@DiscoverDetailActivity,
                            getModel<AnswerEntity>().message
                        )
                        ToastUtils.show(R.string.common_copy)
                    }
                    // Goes to the home route first, then publishes the row's question under
                    // "recommend_regenerate".
                    onClick(R.id.button_answer_regenerate) {
                        app.route(RouterExt.APP_HOME)
                        AppEventBus.publish(Event("recommend_regenerate", getModel<AnswerEntity>().question))
                    }
                }.models = getAdapterModels()

            back.singleClick { finish() }
            backView.setOnClickListener(DiscoverButtonListener(this@DiscoverDetailActivity, this, 0))
            // Runs on each VIP data emission. The badge is hidden when either the billing data or
            // VipConfig reports VIP, and it is shown only when both are false.
            BillingWrapper.vipData.observe(this@DiscoverDetailActivity) {
                counts.goneIf(it.isVip || VipConfig.isVip())
            }
        }
    }

    /**
     * Builds a new list each call, ordered so the discover card comes before the footer.
     */
    fun getAdapterModels(): List<Any> {
        return arrayListOf(
            DiscoverItem(),
            DiscoverFooterItem(),
        )
    }

    override fun resumed() {
        bindingOf<ActivityDiscoverDetailBinding>().run {
            lifecycleScope.launch {
                // This runs inside lifecycleScope, so the work is cancelled with the activity's
                // lifecycle. The badge refresh waits until the access time update returns.
                DiscoverRepository.updateDiscoverLastAccessTime()
                // The counter view is only touched on the main thread
                withContext(Dispatchers.Main) {
                    updateCounts(counts)
                }
            }
        }
    }

    /**
     * Reads the count twice, once for the text and once for the style. A count of 0 gets the
     * forget-button background with white text, and any other value gets the normal background
     * with blue text. For example, 3 shows "3" in blue.
     */
    fun updateCounts(countIcon: AppCompatTextView) {
        countIcon.text = CountManager.getChat().toString()
        countIcon.autoSizeText(10, 13)
        if (CountManager.getChat() == 0) {
            countIcon.setBackgroundResource(R.drawable.chat_setting_forget_btn)
            countIcon.setTextColor(ContextCompat.getColor(this, R.color.ui_white))
        } else {
            countIcon.setBackgroundResource(R.drawable.chat_setting_btn)
            countIcon.setTextColor(ContextCompat.getColor(this, R.color.ui_blue))
        }
    }

    companion object
}
