/*
 * Orders ad controllers for a waterfall by eCPM and returns their steps. Controllers are wrapped
 * in SortTemplate, which turns a non-positive ecpm into -1.0. sortTemplates sorts the priced
 * templates with the highest ecpm first and breaks ties by lower step. Templates with ecpm <= 0
 * are put back at their original positions.
 */
package com.lanbelor.ads.ad.adapter.core

import android.text.TextUtils
import androidx.annotation.Keep
import controller.AdController
import controller.AdController as BaseAdController

object SortAlgorithmCore {
  /**
   * 对模板按ecpm排序，ecpm无效的模板保持原位置，返回排序后的step列表
   */
  fun sortTemplates(adapterList: MutableList<SortTemplate>): MutableList<Int> {
    // 优先处理ecpm无效的数据
    val invalidEcpmMap: MutableMap<Int, SortTemplate> = mutableMapOf()
    // This pass records each unpriced template under its original index. mutableMapOf keeps
    // insertion order, so the indices stay in ascending order.
    for ((index, c) in adapterList.withIndex()) {
      val template = c
      if (template.ecpm <= 0) {
        invalidEcpmMap[index] = template
      }
    }

    // contains relies on SortTemplate.equals, which compares only step and placementId.
    val originList: List<SortTemplate> = adapterList.filter {  template ->
      !invalidEcpmMap.values.contains(template)
    }

    val sortedList = originList.sortedWith(SortTemplateComparator()).toMutableList()
    // Inserting in ascending index order restores each original slot. For example, ecpm [5, 0, 9]
    // at steps [1, 2, 3] sorts to steps [3, 1], and inserting step 2 at index 1 gives [3, 2, 1].
    invalidEcpmMap.forEach { (index, template) ->
      sortedList.add(index, template)
    }

    val sortedIndexList = mutableListOf<Int>()
    sortedList.forEach {
      sortedIndexList.add(it.step)
    }

    return sortedIndexList
  }

  @Keep
  class SortTemplate(
      val step: Int,
      val platform: Int,
      val placementId: String,
      val ecpm: Double,
  ) {
    constructor(controller: AdController) : this(
        step = controller.step,
        platform = controller.platform,
        placementId = controller.mSdkPlacementId,
        ecpm = (controller as BaseAdController).ecpm.let {
          // Example: an ecpm of 0 becomes -1.0, so every unpriced controller carries the same
          // negative marker.
          if (it <= 0) -1.0 else it
        }
    )

    /** The same for a controller as the bidding code holds it (every AdController2 of this SDK is an AdController). */
    constructor(controller: controller.AdController2) : this(controller as AdController)

    /**
     * Two templates are equal when step and placementId match. platform and ecpm are ignored.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }

      if (other is SortTemplate) {
        return (step == other.step) && TextUtils.equals(placementId, other.placementId)
      }

      return false
    }
  }

  class SortTemplateComparator : Comparator<SortTemplate> {
    override fun compare(item: SortTemplate, other: SortTemplate): Int {
      // If either side is unpriced, the order falls back to ascending step.
      if ((item.ecpm <= 0 || other.ecpm <= 0)) {
        return item.step - other.step
      }

      return when {
        // A higher ecpm sorts earlier, which gives descending order.
        other.ecpm > item.ecpm -> {
          1
        }
        other.ecpm < item.ecpm -> {
          -1
        }
        else -> {
          item.step - other.step
        }
      }
    }
  }
}
