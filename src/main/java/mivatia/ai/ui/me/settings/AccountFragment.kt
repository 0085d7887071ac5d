/*
 * Shows the account security page; a click on its deleteAccount view is handed to an ActionLambda
 * built from this fragment with action id 20.
 */
package mivatia.ai.ui.me.settings

import app.upload.ActionLambda
import android.os.Bundle
import app.ui.setOnClick
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.FragmentAccountBinding

class AccountFragment : MivaTiaBaseFragment<FragmentAccountBinding>() {
    override fun onViewCreate(binding: FragmentAccountBinding, savedInstanceState: Bundle?) {
        val deleteAccount = binding.deleteAccount
        val fragment = this
        val actionId = 20
        deleteAccount.setOnClick(ActionLambda(fragment, actionId))
    }
    companion object {
        
    }
}
