/*
 * A themed dialog whose title is a string resource formatted with the user id, with click handlers
 * on the icon and the description and a cancel listener. Its overrides of setOnShowListener and
 * setOnDismissListener only store the caller's listener in public fields and never register it
 * with the framework. onCreate therefore installs its own show listener through super.
 */
package mivatia.ai.ui.survey

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialog.DialogShowListener
import app.main.SurveyDialogListener as InitSessionCoroutine
import app.survey.SurveyDialogClickListener
import app.ui.UiUtils
import ad.dialog.AdDialogCancelListener
import mivatia.ai.R
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogSurveyBinding

class SurveyDialog(
    context: AppCompatActivity,
    private val userId: Long,
    val callback: InitSessionCoroutine,
) : BaseDialog<DialogSurveyBinding>(context, R.style.Theme_MivaTia_Survey) {

    /**
     * Created once per dialog and registered through super in onCreate.
     */
    private val showListener = DialogShowListener(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureWindow()

        binding.title.text = UiUtils.getFormattedString(R.string.dialog_report_thank_title, userId)
        binding.icon.setOnClickListener(SurveyDialogClickListener(this, 0))
        // This must call super, because this class's own setOnShowListener only stores the
        // listener in a field and would not register it.
        super.setOnShowListener(showListener)

        setOnCancelListener(
            AdDialogCancelListener(
                this,
                7
            )
        )

        binding.description.setOnClickListener(SurveyDialogClickListener(this, 1))
    }

    @JvmField
    var onDismissListener: DialogInterface.OnDismissListener? = null
    @JvmField
    var onShowListener: DialogInterface.OnShowListener? = null

    /**
     * The listener is kept here instead of being passed on, so the framework never calls it
     * directly.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        onShowListener = listener
    }
}
