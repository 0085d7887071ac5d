package mivatia.ai.ui.role.create

import android.content.Context
import android.content.Intent

/** Builds the intent that opens [RoleCreateActivity], tagged with where it was opened from. */
object RoleCreateIntent {
    @JvmStatic
    fun intent(context: Context, from: RoleCreateActivity.From): Intent =
        Intent(context, RoleCreateActivity::class.java).putExtra("extra_from", from)
}
