/*
 * Stacks fragments in R.id.container, tagging each and naming its back-stack entry by its class's
 * simple name, so popTo can later unwind to that name. addFragment adds on top of the current
 * content, while replaceFragment swaps it out, and both record a back-stack entry. Both commit
 * with state loss allowed, so a transaction made after state is saved can be lost on restore.
 */
package mivatia.ai.base2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.appsflyer.R

import app.conversation.db.LogUtils

import mivatia.ai.databinding.LayoutContainerBinding

abstract class BaseContainerActivity : MivaTiaBaseActivity<LayoutContainerBinding>() {

    final override fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, fragment, fragment::class.java.simpleName)
            addToBackStack(fragment::class.java.simpleName)
        }.commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun replaceFragment(baseContainerActivity: BaseContainerActivity, fragment: Fragment) {
            baseContainerActivity.supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_NONE)
                replace(
                    R.id.container, fragment, fragment::class.java.simpleName
                )
                addToBackStack(fragment::class.java.simpleName)
            }.commitAllowingStateLoss()
        }

        @JvmStatic
        fun popTo(baseContainerActivity: BaseContainerActivity, fragment: Fragment): Boolean {
            var isSuccess = false
            // popBackStack throws once state is saved, so the pop is skipped and false is
            // returned.
            if (!baseContainerActivity.supportFragmentManager.isStateSaved) {
                try {
                    // Flag 0 keeps the named entry itself; with two entries of one class, the most
                    // recent is the target.
                    baseContainerActivity.supportFragmentManager.popBackStack(
                        fragment::class.java.simpleName, 0
                    )
                    isSuccess = true
                } catch (exception: Exception) {
                    LogUtils.logError(baseContainerActivity, "popTo: ")
                }
            }
            return isSuccess
        }
    }
}
