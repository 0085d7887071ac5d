/*
 * Builds the binding at construction with r0_2.o, using an inflater from
 * MivaTiaApplication.instance, then calls d.b() and exposes the binding's root as root.
 */
package mivatia.ai.base

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.d
import com.facebook.internal.r0_2
import common.DialogActions
import mivatia.ai.MivaTiaApplication

abstract class BaseBinding<T: ViewBinding>: DialogActions {
    val binding: ViewBinding
    val root: View

    init {
        val inflater = LayoutInflater.from(MivaTiaApplication.instance)
        binding = r0_2.o(this, inflater)
        d.b()
        root = binding.root
    }
}
