/*
 * Binds each chat list row to its model by view type, as the per-holder callback of a
 * BindingAdapter. Date headers turn a millisecond timestamp into a today, yesterday or date label,
 * while intro headers and messages render markdown in the presenter's lifecycle scope. Ad rows
 * keep an ad holder and listener as view tags, then show an already loaded ad, reuse or rebuild an
 * entry in the shared native ad cache, or start a direct load from the current activity. Promote
 * rows may start a shared countdown and log a show event once per view, and message rows set text,
 * visibility and may trigger a regenerate.
 */
package mivatia.ai.ui.home

import android.app.Activity
import android.view.View
import analytics.EventTracker
import app.ads.AdCaches
import app.ads.gate.VipManager
import app.chat.ads.AdLayoutListener
import nativead.AdTag as ConfigHolder
import app.common.AdLayoutProvider
import app.conversation.db.LogUtils
import lifecycle.ActivityTracker
import app.nativecache.CachedAdListener
import app.nativecache.NativeAdCache
import app.prefs.CountdownPrefs
import app.prefs.PrefTimeUpdater
import app.promote.PromoteAdUnlockView
import app.promote.PromotePassionView
import util.ExecutorUtils
import ads.listener.NativeListenerAdapter
import ads.manager.AdManagerLoader
import com.drake.brv.BindingAdapter
import com.lanbelor.ads.AmberAdSdk
import logging.LogHelper
import message.ChatMessage
import app.chat.message.AnsModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import mivatia.ai.R
import mivatia.ai.databinding.HeaderDateBinding
import mivatia.ai.databinding.HeaderIntroBinding
import mivatia.ai.databinding.LayoutAdNativeContanerBinding
import mivatia.ai.databinding.LayoutPromoteContanerBinding
import mivatia.ai.ui.views.fade.ChatRecyclerView
import mivatia.ai.ui.views.selection.SelectionTextView

/**
 * Holds the presenter, which supplies the coroutine scope, role, page source and message sender,
 * and the list view handed to ad listeners and to regenerate.
 */
class ChatListLayout(
    private val presenter: ChatListBinder,
    private val recyclerView: ChatRecyclerView,
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            // these item types need no extra binding
            R.layout.header_chat, R.layout.header_waiting, R.layout.layout_review_in_rv -> Unit

            R.layout.header_date -> {
                // The value is used as epoch milliseconds, both for the Calendar and for the
                // formatters below.
                val msgDate = holder.getModel<ChatScrollHandler>().value

                holder.getBindingOrNull<HeaderDateBinding>()?.also { binding ->
                    val context = holder.context
                    val date = Calendar.getInstance()
                    date.time = Date(msgDate)
                    // Today and yesterday are taken at bind time, so a header rebound after
                    // midnight gets a new label.
                    val today = Calendar.getInstance()
                    val yesterday = Calendar.getInstance()
                    yesterday.add(Calendar.DATE, -1)
                    val sameYear = date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    val sameDay = date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                    val isYesterday = date.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)
                    binding.dateText.text = when {
                        sameYear && sameDay -> context.getString(R.string.today)
                        // Day of year repeats every year, so each check also compares the year:
                        // for a message from Dec 31 viewed on Jan 1, sameYear is false, but the
                        // year of yesterday matches and both are day 365 in a non-leap year, so
                        // the label is yesterday.
                        date.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && isYesterday ->
                            context.getString(R.string.yesterday)
                        // Locale.US keeps the digits ASCII; a date in the current year shows like
                        // 03-07, and one from another year like 2023-03-07.
                        sameYear -> SimpleDateFormat("MM-dd", Locale.US).format(msgDate)
                        else -> SimpleDateFormat("yyyy-MM-dd", Locale.US).format(msgDate)
                    }
                }
            }

            R.layout.header_intro -> {
                val intro = holder.getModel<RoleIntro>().intro
                holder.getBindingOrNull<HeaderIntroBinding>()?.also { binding ->
                    binding.introText.renderMarkdown(presenter.lifecycleCoroutineScope, intro)
                }
            }

            R.layout.layout_ad_native_contaner -> {
                holder.getBindingOrNull<LayoutAdNativeContanerBinding>()?.also { binding ->
                    val adContainer = binding.adContainer
                    // Stops layout changes inside the container from also animating its ancestors,
                    // so swapping the ad view does not animate the surrounding list.
                    adContainer.layoutTransition?.setAnimateParentHierarchy(false)

                    // tag R.id.tag_binding_position holds the key of the ad shown in the container
                    val oldKey = adContainer.getTag(R.id.tag_binding_position) as? Long
                    val newKey = holder.getModel<ChatMessageItem>().value
                    adContainer.setTag(R.id.tag_binding_position, newKey)
                    // Binding only goes on when the container is empty, had no key, or now shows a
                    // different item; rebinding the same item leaves the current ad view in place,
                    // so scrolling does not reload it.
                    if (adContainer.childCount == 0 || oldKey == null || newKey != oldKey) {
                        // tag R.id.tag_native_ad holds the ad holder of the container
                        var adInfo = adContainer.getTag(R.id.tag_native_ad) as? ConfigHolder
                        // The ad holder is created once per container and kept across recycling,
                        // so its loaded ad and listener survive rebinding.
                        if (adInfo == null) {
                            adInfo = ConfigHolder()
                            adContainer.setTag(R.id.tag_native_ad, adInfo)
                        }
                        EventTracker.trackEventChecked("chat_page_native_ad", null)

                        var listener = adInfo.adListener as? AdLayoutListener
                        if (listener == null) {
                            listener = AdLayoutListener(newKey, adContainer, recyclerView)
                        }
                        // A reused listener may still point at an earlier item or holder, so its
                        // key, container and list are reassigned on every bind.
                        listener.viewTag = newKey
                        listener.container = adContainer
                        listener.recyclerView = recyclerView

                        // An ad counts as present when the holder has already loaded one or the
                        // shared cache entry for its unitId holds a native ad.
                        val hasAd = if (adInfo.loadedAd == null) {
                            val cacheManager = AdCaches.nativeAdCacheManager()
                            cacheManager.caches[adInfo.unitId]?.nativeAd != null
                        } else {
                            true
                        }
                        // nothing loaded or cached yet: show the shared fallback ad meanwhile
                        if (!hasAd) {
                            val fallback = ConfigHolder.fallbackAd
                            if (fallback != null) {
                                listener.bindAd(fallback)
                            }
                        }
                        adInfo.adListener = listener

                        // Three load paths follow: a loaded ad is delivered to the listener at
                        // once, a cache-backed holder goes through the shared cache, and any other
                        // holder loads directly.
                        if (adInfo.loadedAd != null) {
                            LogUtils.log(adInfo.tag, "loadAd: ad is Loaded!!", 4)
                            adInfo.adListener?.onAdLoaded(adInfo.loadedAd)
                        } else if (adInfo.useCache) {
                            val cacheManager = AdCaches.nativeAdCacheManager()
                            val unitId = adInfo.unitId
                            val eventListener = adInfo.eventListener
                            com.facebook.c_2(adInfo)
                            val cache = cacheManager.caches[unitId]
                            if (cache != null) {
                                val loadState = cache.loadState
                                // The flag on loadState is read under its lock; only when it is
                                // false is the existing entry examined, otherwise a new cache
                                // replaces the entry without the old one being cleared.
                                val finished = synchronized(loadState) { loadState.a }
                                if (!finished) {
                                    if (!cache.isDestroyed) {
                                        cache.refresh()
                                        // When retries are used up or a load is in flight, the
                                        // holder's event listener takes the cache's ad and is
                                        // attached as the cache's extra listener.
                                        if (cache.retryLeft <= 0 || cache.isLoading()) {
                                            eventListener.setCachedAd(cache.nativeAd)
                                            cache.extraListener = eventListener
                                            if (cache.isLoading()) {
                                                // For an in-flight load the retry count is reset and
                                                // pending handler messages are dropped, and the bind
                                                // returns so the running load reports to the
                                                // attached listener.
                                                cache.retryLeft = cache.retryMax
                                                cache.handler.removeCallbacksAndMessages(null)
                                                EventTracker.trackSingle("cache_ad_used_loading", "unitid", unitId)
                                                LogUtils.log(
                                                    "NativeAdCacheManager",
                                                    "use cached ad, ad is loading: $unitId",
                                                    4
                                                )
                                                return
                                            }
                                            // A loaded cache is delivered at once; any other state
                                            // is logged as an error and falls through.
                                            if (cache.isLoaded()) {
                                                LogHelper.logConcat("use cached ad: ", unitId, "NativeAdCacheManager", 4)
                                                eventListener.onAdLoaded(cache.nativeAd)
                                                EventTracker.trackSingle("cache_ad_used_loaded", "unitid", unitId)
                                                return
                                            }
                                            LogUtils.warn(
                                                "NativeAdCacheManager",
                                                "ad is can't use, is load error or is timeout"
                                            )
                                            EventTracker.trackSingle("cache_ad_used_error", "unitid", unitId)
                                        }
                                    }
                                    // Reached for a destroyed entry, a failed one, or one that
                                    // still has retries and is not loading: the entry is reset and
                                    // cleared before a new one is built.
                                    cache.retryLeft = cache.retryMax
                                    cache.handler.removeCallbacksAndMessages(null)
                                    cacheManager.clearCache(unitId)
                                }
                            }
                            LogUtils.log("NativeAdCacheManager", "cache ad fail: $unitId, restart request cache ad", 4)
                            EventTracker.trackSingle("cache_ad_not_used", "unitid", unitId)
                            // A new cache for unitId is built with the manager's timeout and
                            // config, refreshed, and stored over any earlier entry.
                            val newCache = NativeAdCache(
                                unitId,
                                cacheManager.timeoutMillis,
                                cacheManager.configProvider.get(unitId),
                                CachedAdListener(unitId, cacheManager),
                                eventListener,
                                false
                            )
                            newCache.refresh()
                            cacheManager.caches[unitId] = newCache
                        } else {
                            // Without a current activity the listener is told of the failure and
                            // no load starts.
                            val activity = ActivityTracker.currentActivity?.get() as Activity?
                            if (activity == null) {
                                adInfo.adListener?.onAdFailed("activity is null")
                            } else {
                                val cacheManager = AdCaches.nativeAdCacheManager()
                                val unitId = adInfo.unitId
                                val eventListener = adInfo.eventListener
                                // Requires the provider's entry for unitId to be an
                                // AdLayoutProvider; any other type makes the cast throw.
                                val adConfig =
                                    (cacheManager.configProvider.get(unitId) as AdLayoutProvider).create()
                                AmberAdSdk.getInstance().adManagerFactory
                                // The loader reports to the holder's event listener through the
                                // adapter, not to the layout listener directly.
                                val loaderListener = NativeListenerAdapter(eventListener)
                                AdManagerLoader(activity, "60230", unitId, adConfig, loaderListener).loadAd()
                            }
                        }
                    }
                }
            }

            R.layout.layout_promote_contaner -> {
                holder.getBindingOrNull<LayoutPromoteContanerBinding>()?.also { binding ->
                    val view = binding.rootLayout.getChildAt(0)

                    // Only these two child types are handled; any other first child is left as it
                    // is.
                    if (view is PromotePassionView) {
                        if (view.countdownJob == null && !CountdownPrefs.isCountingDown()) {
                            // A countdown starts only if the view has no job and none is running;
                            // it ends now plus 20 × 60 × 1000 = 1,200,000 ms, twenty minutes
                            // ahead, and is written through ExecutorUtils to the countdown store.
                            val countdown = PrefTimeUpdater(System.currentTimeMillis() + 20 * 60 * 1000, 2)
                            ExecutorUtils.put(CountdownPrefs.store, countdown)
                        }

                        view.bondRoleId = presenter.role.roleId
                        // The common_show tag sits on the view, not the item, so the show event is
                        // logged once per view instance even as it is rebound.
                        if (view.getTag(R.id.common_show) != true) {
                            view.setTag(R.id.common_show, true)
                            EventTracker.trackEventChecked("chat_passion_message_show", null)
                        }
                    } else if (view is PromoteAdUnlockView) {
                        if (view.getTag(R.id.common_show) != true) {
                            view.setTag(R.id.common_show, true)
                            EventTracker.trackEventChecked("chat_discount_message_show", null)
                        }
                    }
                }
            }

            else -> {
                val messageItem = holder.getModel<ChatMessage>()
                val tvMessage = holder.findView<SelectionTextView>(R.id.content)
                // states 2 and 4 show the plain text
                if (messageItem.state == 2 || messageItem.state == 4) {
                    tvMessage.setText(messageItem.content)
                } else if (messageItem.flags == 4) {
                    tvMessage.checkSensitive(messageItem.content)
                } else {
                    tvMessage.renderMarkdown(presenter.lifecycleCoroutineScope, messageItem.content)
                }

                val tvName: View? = holder.findView(R.id.ll_name)
                tvName?.also {
                    // The name row shows only for flags equal to 2.
                    it.visibility = if (messageItem.flags == 2) View.VISIBLE else View.GONE
                }

                val lineView: View? = holder.findView(R.id.line)
                lineView?.also {
                    // The divider needs both the presenter's check on this item and an AnsModel
                    // reporting visible, so plain ChatMessage rows always hide it.
                    it.visibility = if (ChatListBinder.containsItem(
                            presenter, recyclerView, messageItem
                        ) && (messageItem as? AnsModel)?.isVisible() == true
                    ) View.VISIBLE else View.GONE
                }

                // isAmber holds only for an AnsModel whose topDownPos is below 2; for VIP users
                // the mark shows on every row that has the mark view.
                val isAmber = messageItem is AnsModel && messageItem.topDownPos < 2
                val ivPrivacyMark: View? = holder.findView(R.id.iv_privacy_mark)
                ivPrivacyMark?.also {
                    it.visibility = if (isAmber || VipManager.isVip()) View.VISIBLE else View.GONE
                }

                if (messageItem is AnsModel) {
                    val ansModel = messageItem
                    // selected acts as a one-shot request: it is cleared before regenerating, so a
                    // later rebind of the same model does not regenerate again; the holder's
                    // current adapter position and the REGENERATE input type are passed along with
                    // the role and page source.
                    if (ansModel.selected) {
                        ansModel.selected = false
                        presenter.messageSender.regenerate(
                            presenter.role,
                            presenter.pageFrom,
                            recyclerView,
                            ansModel,
                            holder.bindingAdapterPosition,
                            true,
                            ChatHelper.InputType.REGENERATE
                        )
                    }
                }
            }
        }
    }

}
