/*
 * Routes avatar-confirm events by a type code fixed at construction. Codes 0 to 4 treat the
 * argument as a clicked View. Any other code treats it as a list of picked images and hands the
 * first one to the fragment.
 */
package mivatia.ai.ui.role.create.ui

import android.net.Uri
import android.view.View
import analytics.EventTracker
import appcontext.AppContextProvider
import hint.ConfirmReminder as ConfirmHint
import lifecycle.ActivityTracker
import util.ContextUtils

class AvatarConfirmActions(
    private val fragment: CreateAvatarConfirmFragment<*>,
    private val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            // This cast throws ClassCastException if anything but a View arrives with codes 0 to
            // 4.
            0, 1, 2, 3, 4 -> onClick(p1 as View)

            // 相册选图结果：取第一张
            else -> {
                val uris = p1 as List<*>
                // An empty result leaves the screen unchanged. With several picks, for example
                // three, only the first Uri is used.
                if (uris.isNotEmpty()) {
                    fragment.onPhotoReady(uris.first() as Uri)
                }
            }
        }
    }

    /** 0 返回 / 1 确认 / 2 关闭 / 3 打开相册 / 其他 切换确认勾选状态。 */
    private fun onClick(view: View) {
        when (type) {
            0 -> {
                EventTracker.trackEventChecked("create_character_avatar_result_back", null)
                fragment.last()
            }

            1 -> {
                EventTracker.trackEventChecked("create_character_avatar_confirm", null)
                // Moving on requires confirmState to be exactly true. False or null shows the
                // reminder instead.
                when {
                    fragment.confirmState.value == true -> {
                        fragment.next()
                    }

                    else -> {
                        // The reminder context prefers the currently tracked activity. It falls
                        // back to the application context when that reference is missing or
                        // cleared.
                        val context = ContextUtils.contextOf(ActivityTracker.currentActivityRef?.get())
                            ?: AppContextProvider.appContext()
                        ConfirmHint.show(context)
                    }
                }
            }

            2 -> {
                fragment.close()
            }

            3 -> {
                fragment.openGallery()
            }

            else -> {
                // Null counts as unselected, so the first toggle posts true. postValue applies the
                // change later on the main thread.
                val selected = fragment.confirmState.value == true
                fragment.confirmState.postValue(!selected)
            }
        }
    }
}
