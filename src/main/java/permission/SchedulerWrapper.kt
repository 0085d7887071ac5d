/*
 * Extends com.bumptech.glide.d and accepts a Scheduler that it does not keep.
 */
package permission

import scheduling.Scheduler

class SchedulerWrapper(scheduler: Scheduler)  : com.bumptech.glide.d() {

}
