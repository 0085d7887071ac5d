/*
 * Builds a MateChatFragment whose arguments carry the given role under arg_role and an explicit
 * null under arg_session_entity.
 */
package mivatia.ai.ui.home

import android.os.Bundle
import mivatia.ai.arch.net.role.RoleInfo

object MateChatCompanion {

    @JvmStatic
    fun newInstance(role: RoleInfo): MateChatFragment {
        val bundle = Bundle()
        bundle.putParcelable("arg_role", role)
        bundle.putParcelable("arg_session_entity", null)
        val fragment = MateChatFragment()
        fragment.arguments = bundle
        return fragment
    }
}
