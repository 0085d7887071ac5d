/*
 * Orders values of many unrelated types with a single Comparator. sortType, fixed at construction,
 * picks a branch in compare that casts both arguments to the type it expects, so any other type
 * throws ClassCastException. String cases switch on sortType again in compareStrings. Descending
 * orders mostly come from putting the second argument on the left of the comparison.
 */
package app.bootstrap

import android.os.Message
import android.view.View
import app.bidding.BiddingAdMatcher
import app.ads.show.AdRequestInfo as PlacementConfig
import controller.AdController2
import com.bumptech.glide.e_2
import com.google.android.gms.common.api.Scope
import com.google.protobuf.ByteString
import com.lanbelor.ads.ad.adapter.core.SortAlgorithmCore.SortTemplate
import com.lanbelor.ads.data.AdData
import comparison.compareNullable
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.chrono.ChronoLocalDate as c_2
import org.threeten.bp.chrono.ChronoLocalDateTime as d
import org.threeten.bp.chrono.ChronoZonedDateTime as j_2
import permission.PermissionAction
import w1.AnrReport
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.ui.chat.TypedQuestionItem

/**
 * 统一的排序比较器
 * 合并了各种业务场景的排序逻辑
 */
@Suppress("UNCHECKED_CAST")
class SortComparator(val sortType: Int) : Comparator<Any?> {

    /**
     * Shared instances; the comparator holds no state beyond sortType, so one instance can serve
     * any number of sorts.
     */
    companion object {
        /** 按时间倒序 */
        val byTimeDesc = SortComparator(1)
        /** 按时间倒序 */
        val byName = SortComparator(2)
        /** 按优先级倒序 */
        val byPriority = SortComparator(3)
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (sortType) {
            // Operands are swapped, so requestCode ordering is the reverse of compareNullable's
            // own order; cases 9, 11, 21, 22 and the default branch do the same.
            0 -> (o2 as PermissionAction).requestCode compareNullable (o1 as PermissionAction).requestCode
            1, 2 -> sortByTimestamp(o1 as AnrReport, o2 as AnrReport)
            3 -> {
                val config1 = o1 as PlacementConfig
                val config2 = o2 as PlacementConfig
                val priority1 = config1.priority
                val priority2 = config2.priority
                when {
                    // A null priority on o1 returns -1 before o2 is checked, so two nulls also
                    // give -1. Otherwise the higher priority sorts first, e.g. 5 vs 2 gives -1.
                    priority1 == null -> -1
                    priority2 == null -> 1
                    priority2 < priority1 -> -1
                    priority2 == priority1 -> 0
                    else -> 1
                }
            }
            4 -> (o1 as Scope).scopeUri.compareTo((o2 as Scope).scopeUri)
            5 -> (o1 as View).top - (o2 as View).top
            6 -> (o1 as Message).getWhen() compareNullable (o2 as Message).getWhen()
            7 -> (o1 as Comparable<Any?>).compareTo(o2)
            8 -> {
                val bytes1 = o1 as ByteString
                val bytes2 = o2 as ByteString
                val it1 = bytes1.iterator()
                val it2 = bytes2.iterator()
                while (it1.hasNext() && it2.hasNext()) {
                    // Bytes are masked to 0..255, so the order is unsigned, e.g. 0x80 ranks above
                    // 0x7F. When one string is a prefix of the other, the shorter sorts first.
                    val result = (it1.nextByte().toInt() and 0xFF) compareTo (it2.nextByte().toInt() and 0xFF)
                    if (result != 0) return result
                }
                bytes1.size() compareTo bytes2.size()
            }
            9 -> (o2 as AdData).ecpm compareNullable (o1 as AdData).ecpm
            10 -> sortByEcpm(o1 as SortTemplate, o2 as SortTemplate)
            11 -> {
                val ctrl1 = o2 as AdController2
                val ctrl2 = o1 as AdController2
                val calculator = BiddingAdMatcher.ecpmCalculator
                calculator.computeScore(ctrl1) compareNullable calculator.computeScore(ctrl2)
            }
            12, 13, 18, 19 -> compareStrings(o1 as String, o2 as String)
            14 -> {
                val time1 = o1 as OffsetDateTime
                val time2 = o2 as OffsetDateTime
                // Nano-of-second breaks ties on epoch seconds, and both comparisons go through
                // e_2.f.
                val result = e_2.f(time1.toEpochSecond(), time2.toEpochSecond())
                if (result == 0) e_2.f(time1.nano.toLong(), time2.nano.toLong()) else result
            }
            15 -> e_2.f((o1 as c_2).toEpochDay(), (o2 as c_2).toEpochDay())
            16 -> {
                val dt1 = o1 as d<*>
                val dt2 = o2 as d<*>
                // Date part first by epoch day, then nanosecond of day only when the dates tie; no
                // zone or offset takes part.
                val dateResult = e_2.f(dt1.toLocalDate().toEpochDay(), dt2.toLocalDate().toEpochDay())
                if (dateResult == 0) {
                    e_2.f(dt1.toLocalTime().toNanoOfDay(), dt2.toLocalTime().toNanoOfDay())
                } else {
                    dateResult
                }
            }
            17 -> {
                val offset1 = o1 as j_2<*>
                val offset2 = o2 as j_2<*>
                // Instants are compared by epoch second, and the local time of day breaks ties.
                val result = e_2.f(offset1.toEpochSecond(), offset2.toEpochSecond())
                if (result == 0) {
                    e_2.f(offset1.toLocalTime().toNanoOfDay(), offset2.toLocalTime().toNanoOfDay())
                } else {
                    result
                }
            }
            // Longer keys sort first, e.g. key lengths 3 and 5 give 5 - 3 = 2; every key must be a
            // String.
            20 -> {
                val entry1 = o1 as Map.Entry<*, *>
                val entry2 = o2 as Map.Entry<*, *>
                (entry2.key as String).length - (entry1.key as String).length
            }
            21, 22 -> (o2 as CharacterData).role_id compareNullable (o1 as CharacterData).role_id
            else -> (o2 as TypedQuestionItem).type compareNullable (o1 as TypedQuestionItem).type
        }
    }

    fun compareStrings(str1: String, str2: String): Int {
        return when (sortType) {
            12 -> {
                val len1 = str1.length
                val len2 = str2.length
                val limit = minOf(len1, len2)
                // Characters before index 4 are skipped, e.g. "abcdX" vs "zzzzA" compares 'X' with
                // 'A' and gives 1. If either string has four or fewer characters, only the lengths
                // decide.
                for (i in 4 until limit) {
                    val char1 = str1[i]
                    val char2 = str2[i]
                    if (char1 != char2) {
                        return if (char1 >= char2) 1 else -1
                    }
                }
                len1 compareTo len2
            }
            13 -> str1.compareTo(str2)
            // Shorter strings first, and lexicographic order at equal length.
            18 -> {
                if (str1.length == str2.length) {
                    str1.compareTo(str2)
                } else {
                    str1.length - str2.length
                }
            }
            else -> {
                // Longer strings first, e.g. "ab" vs "abc" gives 1; equal lengths fall back to
                // lexicographic order.
                val result = str2.length - str1.length
                if (result == 0) str1.compareTo(str2) else result
            }
        }
    }

    /**
     * Later timestamps sort first. A null on o1 gives -1 before o2 is examined, and a null only on
     * o2 gives 1.
     */
    fun sortByTimestamp(o1: AnrReport, o2: AnrReport): Int {
        val ts1 = o1.timestamp
        return if (ts1 != null) {
            val ts2 = o2.timestamp
            if (ts2 != null) {
                if (ts2 < ts1) -1 else if (ts2 == ts1) 0 else 1
            } else {
                1
            }
        } else {
            -1
        }
    }

    /**
     * Higher ecpm sorts first only when both are positive and they differ, e.g. 2.0 vs 3.5 gives
     * 1. Otherwise, including any ecpm at or below zero, ascending step decides.
     */
    private fun sortByEcpm(o1: SortTemplate, o2: SortTemplate): Int {
        if (!(o1.ecpm <= 0.0) && !(o2.ecpm <= 0.0)) {
            if (o2.ecpm > o1.ecpm) return 1
            if (o2.ecpm < o1.ecpm) return -1
        }
        return o1.step - o2.step
    }
}
