package generation

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import mivatia.ai.databinding.LayoutStateGeneratingBinding
import mivatia.ai.databinding.LayoutStateWaitingBinding

/**
 * The state pages an avatar-generation screen swaps into its container: waiting in line and
 * generating. Each page is inflated on first use and then reused.
 */
class ViewHelper(context: Context) {

    /** One inflated state page. */
    class StatePage<B : ViewBinding>(val binding: B)

    val waiting: Lazy<StatePage<LayoutStateWaitingBinding>> = lazy {
        StatePage(LayoutStateWaitingBinding.inflate(LayoutInflater.from(context)))
    }

    val generating: Lazy<StatePage<LayoutStateGeneratingBinding>> = lazy {
        StatePage(LayoutStateGeneratingBinding.inflate(LayoutInflater.from(context)))
    }
}
