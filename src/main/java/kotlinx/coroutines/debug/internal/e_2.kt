/*
 * Bundles many two-argument callbacks in one Lambda class, with the tag a_4 choosing which
 * behaviour invoke runs. Depending on the tag it pairs its arguments into a c_2 entry, returns or
 * compares them, picks a layout id for chat or draw items, decides whether two emitted lists count
 * as unchanged, or registers item types and binders on a BindingAdapter. The companion
 * preallocates one instance per tag from 0 to 19, and setup forwards to invoke so the same object
 * serves as an adapter setup block.
 */
package kotlinx.coroutines.debug.internal

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import app.config2.CharacterSearchGroup
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf
import app.conversation.db.LogUtils
import app.chat.message.AnsModel
import app.chat.message.AskModel
import app.chat.message.DrawAnsModel
import ui.ChattedItem
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.ui.chat.ChatRoleCallback
import mivatia.ai.ui.chat.input.ManageItem
import mivatia.ai.ui.chat.input.QuickReplyItem
import mivatia.ai.ui.chat.role.CharTagBinder
import mivatia.ai.ui.chat.role.CharTagClickHandler
import mivatia.ai.ui.chat.role.`RoleDetailFragment$onViewCreate$1$2$invoke$$inlined$addType$1`
import mivatia.ai.ui.chat.role.`RoleDetailFragment$onViewCreate$1$2$invoke$$inlined$addType$2`
import mivatia.ai.ui.home.ChatScrollHandler
import mivatia.ai.ui.home.RoleIntro
import mivatia.ai.ui.role.create.helper.FlowTagBinder
import mivatia.ai.ui.role.create.helper.`TagsHelper$setup$2$invoke$$inlined$addType$1`
import mivatia.ai.ui.role.create.helper.`TagsHelper$setup$2$invoke$$inlined$addType$2`
import mivatia.ai.ui.vip.VipItemTextBinder
import mivatia.ai.ui.vip.VipLabelItem
import mivatia.ai.ui.vip.VipRightItemBinder
import mivatia.ai.ui.vip.`VipRightsExActivity$onCreate$6$invoke$$inlined$addType$1`
import mivatia.ai.ui.vip.`VipRightsExActivity$onCreate$6$invoke$$inlined$addType$2`
import mivatia.ai.ui.vip.`VipShopExActivity$onCreate$4$invoke$$inlined$addType$1`
import mivatia.ai.ui.vip.`VipShopExActivity$onCreate$4$invoke$$inlined$addType$2`
import mivatia.ai.ui.vip.`VipShopExActivity$onCreate$4$invoke$$inlined$addType$3`
import mivatia.ai.ui.vip.`VipShopExActivity$onCreate$4$invoke$$inlined$addType$4`
import mivatia.ai.ui.vip.VipTextItem
import mivatia.ai.R

/**
 * a_4 is fixed at construction and every branching method reads it, so one instance always behaves
 * the same way.
 */
class e_2(@JvmField val a_4: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?>,
    com.facebook.share.internal.d.AdapterSetup {

    /** The adapter setup blocks (d.H0) run through [invoke] with the adapter and its list. */
    override fun setup(adapter: com.drake.brv.BindingAdapter, recyclerView: androidx.recyclerview.widget.RecyclerView) {
        // Only tags 9, 17, 18 and any unlisted tag reach e() here; the value invoke returns is
        // dropped.
        invoke(adapter, recyclerView)
    }

    @Suppress("UNCHECKED_CAST")
    fun a(old: List<*>, new: List<*>): Boolean {
        when (a_4) {
            10 -> {
                val oldItem = old.firstOrNull() as? ChattedItem
                val newItem = new.firstOrNull() as? ChattedItem

                // Tag 10 inspects only the first element of each list: two lists of size 3 whose
                // first ChattedItem has the same lastMsgTime and pin date count as equal even if
                // later items differ, and two empty lists give null for both and are equal.
                return if (old.size != new.size || oldItem?.lastMsgTime != newItem?.lastMsgTime
                    || oldItem?.sessionEntity?.pinDate != newItem?.sessionEntity?.pinDate
                ) {
                    false
                } else {
                    true
                }
            }
            else -> {
                // Every comparison under any tag other than 10 is logged before it runs.
                LogUtils.l(
                    "FLOW",
                    "distinctUntilChanged: old: $old, new: $new",
                    4
                )
                // Each list needs at least four elements, the fourth a List of Long; a shorter
                // list throws IndexOutOfBoundsException.
                val oldTimes = old[3] as List<Long>
                val newTimes = new[3] as List<Long>
                // zip stops at the shorter list, so the size check matters: [1, 2] against [1, 2,
                // 3] pairs up equal but fails on size.
                val result = old[0] == new[0] && old[1] == new[1] && old[2] == new[2]
                        && oldTimes.size == newTimes.size && oldTimes.zip(newTimes).all { (left, right) -> left == right }
                return result
            }
        }
    }

    /**
     * The layout follows the answer's state (0 done, 1 failed, 2 waiting). Tag 4 picks it by
     * state == 1 alone; other tags also use flag, and unknown states fall back to the state 0 layout.
     */
    fun b(item: AnsModel): Int {
        // Called with tags 4 and 16; tag 4 yields the chat_gpt layouts, tag 16 the chat_role ones.
        return when (a_4) {
            4 -> if (item.data.state == 1) R.layout.chat_gpt_eeror_item else R.layout.chat_gpt_item
            else -> {
                val conv = item.data
                when (conv.state) {
                    0 -> R.layout.chat_role_gpt_item
                    // State 1 with flag 513 shares the state 2 layout.
                    1 -> if (conv.flag != 513) R.layout.chat_role_gpt_error_item else R.layout.header_waiting
                    2 -> R.layout.header_waiting
                    else -> R.layout.chat_role_gpt_item
                }
            }
        }
    }

    fun d(item: AskModel): Int {
        // Only the tag picks the layout, not the item: tag 3 gives chat_user_item, any other tag
        // (15 in invoke) chat_role_user_item.
        return when (a_4) {
            3 -> R.layout.chat_user_item
            else -> R.layout.chat_role_user_item
        }
    }

    /**
     * Registers one or two item types with their layouts on the adapter, then sets a binder
     * through m(). Each type lands in adapter.j or adapter.i; which one is decided by j_2.A for
     * the first type and by an interface check on VipTextItem for the second.
     */
    fun e(adapter: BindingAdapter, view: RecyclerView) {
        when (a_4) {
            9 -> {
                if (androidx.fragment.app.j_2.A(adapter, "\$this\$setup", view, "it", TagData::class.java)) {
                    adapter.j.put(
                        typeOf<TagData>(),
                        `RoleDetailFragment$onViewCreate$1$2$invoke$$inlined$addType$1`(R.layout.item_char_tag)
                    )
                } else {
                    adapter.i.put(
                        typeOf<TagData>(),
                        `RoleDetailFragment$onViewCreate$1$2$invoke$$inlined$addType$2`(R.layout.item_char_tag)
                    )
                }
                adapter.m(CharTagBinder)
                CharacterSearchGroup
                adapter.o(intArrayOf(R.id.tv_title), CharTagClickHandler)
            }
            17 -> {
                if (androidx.fragment.app.j_2.A(adapter, "\$this\$setup", view, "it", String::class.java)) {
                    adapter.j.put(
                        typeOf<String>(),
                        `TagsHelper$setup$2$invoke$$inlined$addType$1`(R.layout.item_flow_tag)
                    )
                } else {
                    adapter.i.put(
                        typeOf<String>(),
                        `TagsHelper$setup$2$invoke$$inlined$addType$2`(R.layout.item_flow_tag)
                    )
                }
                adapter.m(FlowTagBinder)
            }
            // Tag 18 registers String like tag 17 but with the vip right layout and its own
            // binder.
            18 -> {
                if (androidx.fragment.app.j_2.A(adapter, "\$this\$setup", view, "it", String::class.java)) {
                    adapter.j.put(
                        typeOf<String>(),
                        `VipRightsExActivity$onCreate$6$invoke$$inlined$addType$1`(R.layout.item_vip_right)
                    )
                } else {
                    adapter.i.put(
                        typeOf<String>(),
                        `VipRightsExActivity$onCreate$6$invoke$$inlined$addType$2`(R.layout.item_vip_right)
                    )
                }
                adapter.m(VipRightItemBinder.instance)
            }
            else -> {
                // Tag 19 and any unlisted tag register two types, VipLabelItem and VipTextItem.
                if (androidx.fragment.app.j_2.A(adapter, "\$this\$setup", view, "it", VipLabelItem::class.java)) {
                    adapter.j.put(
                        typeOf<VipLabelItem>(),
                        `VipShopExActivity$onCreate$4$invoke$$inlined$addType$1`(R.layout.item_vip_right_star)
                    )
                } else {
                    adapter.i.put(
                        typeOf<VipLabelItem>(),
                        `VipShopExActivity$onCreate$4$invoke$$inlined$addType$2`(R.layout.item_vip_right_star)
                    )
                }
                // An interface type goes into adapter.j, any other class into adapter.i.
                if (Modifier.isInterface(VipTextItem::class.java.modifiers)) {
                    adapter.j.put(
                        typeOf<VipTextItem>(),
                        `VipShopExActivity$onCreate$4$invoke$$inlined$addType$3`(R.layout.item_vip_right_check)
                    )
                } else {
                    adapter.i.put(
                        typeOf<VipTextItem>(),
                        `VipShopExActivity$onCreate$4$invoke$$inlined$addType$4`(R.layout.item_vip_right_check)
                    )
                }
                adapter.m(VipItemTextBinder.instance)
            }
        }
    }

    /**
     * Tags 9, 17, 18 and any unlisted tag return Unit after setting up the adapter; tags 3 to 8
     * and 12 to 16 return a layout id; tags 2, 10 and 11 return a Boolean; 0 returns a c_2 entry
     * and 1 its first argument.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a_4) {
            0 -> c_2(p1, p2)
            1 -> p1
            2 -> p1 == p2
            3 -> d(p1 as AskModel)
            4 -> b(p1 as AnsModel)
            5 -> R.layout.chat_user_item
            6 -> {
                // DrawItem，图片，layout
                when ((p1 as DrawAnsModel).data.state) {
                    // States 0 through 4 map to the done, failed, waiting, stopped and generating
                    // layouts; anything else falls back to the failed layout.
                    0 -> R.layout.item_draw_ans
                    1 -> R.layout.item_draw_failed
                    2 -> R.layout.item_draw_waiting
                    3 -> R.layout.item_draw_stopped
                    4 -> R.layout.item_draw_generating
                    else -> R.layout.item_draw_failed
                }
            }
            7 -> R.layout.item_char_idea
            8 -> R.layout.item_chat_manage
            9 -> {
                e(p1 as BindingAdapter, p2 as RecyclerView)
                Unit
            }
            // Tags 10 and 11 share a(), which branches on the tag again.
            10 -> a(p1 as List<*>, p2 as List<*>)
            11 -> a(p1 as List<*>, p2 as List<*>)
            12 -> R.layout.header_chat
            13 -> R.layout.header_intro
            14 -> R.layout.header_date
            15 -> d(p1 as AskModel)
            16 -> b(p1 as AnsModel)
            17 -> {
                e(p1 as BindingAdapter, p2 as RecyclerView)
                Unit
            }
            18 -> {
                e(p1 as BindingAdapter, p2 as RecyclerView)
                Unit
            }
            else -> {
                e(p1 as BindingAdapter, p2 as RecyclerView)
                Unit
            }
        }
    }

    /**
     * One shared instance per tag, 0 through 19, in declaration order.
     */
    companion object {
        @JvmField
        val b_3 = e_2(0)
        @JvmField
        val c = e_2(1)
        @JvmField
        val d_3 = e_2(2)
        @JvmField
        val e = e_2(3)
        @JvmField
        val f = e_2(4)
        @JvmField
        val i = e_2(5)
        @JvmField
        val n = e_2(6)
        @JvmField
        val o = e_2(7)
        @JvmField
        val p = e_2(8)
        @JvmField
        val q = e_2(9)
        @JvmField
        val r = e_2(10)
        @JvmField
        val s = e_2(11)
        @JvmField
        val t = e_2(12)
        @JvmField
        val v = e_2(13)
        @JvmField
        val w = e_2(14)
        @JvmField
        val x = e_2(15)
        @JvmField
        val y = e_2(16)
        @JvmField
        val z = e_2(17)
        @JvmField
        val B = e_2(18)
        @JvmField
        val C = e_2(19)
    }
}
