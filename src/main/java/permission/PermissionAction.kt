/*
 * Abstract base that keeps only requestCode as a property; name, the scheduler type and listener
 * are not stored, and the check methods have empty bodies.
 */
package permission

import scheduling.Scheduler
import scheduling.SchedulerType
import splashads.FragmentClickAction

abstract class PermissionAction(@kotlin.Suppress("SameParameterValue") name: String, val requestCode: Int, boolean: SchedulerType, listener: com.bumptech.glide.d) {

  companion object {
    @JvmStatic
    fun checkStaticBlock(block: FragmentClickAction) {}
  }

  fun checkBlock(block: FragmentClickAction) {}

  fun checkScheduler(block: Scheduler) {}

}
