/*
 * Turns a tap on a report reason into a report. It builds text with the reason, its 1-based
 * position, the device id, the user id and the reported content, and offers it as an email. If no
 * app takes the email, the same text is URL-encoded into a web form opened in SurveyActivity. The
 * report dialog is dismissed either way.
 */
package mivatia.ai.ui.dialog

import android.content.Intent
import android.net.Uri
import com.renrafen.lib.device.DeviceId
import com.drake.brv.BindingAdapter
import java.net.URLEncoder
import kotlin.text.Charsets
import app.login.AuthManager
import app.ui.toastLong
import mivatia.ai.R
import mivatia.ai.ui.survey.SurveyActivity

class ReportEmailSender(private val dialog: ReportDialog) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val context = holder.context
        // bindingAdapterPosition is zero-based, and the report writes it plus one, so the third
        // reason appears as 3.
        val index = holder.bindingAdapterPosition
        val textRes = holder.getModel<Int>()

        val description = context.getString(textRes)
        val content = dialog.content
        val subject = context.getString(R.string.report_bad_content)
        // The when has no else branch, so each ReportContent subclass needs its own label here.
        val contentKindText = context.getString(
            when (content) {
                is UrlContent -> R.string.report_content_url
                is TextContent -> R.string.report_content_text
            },
        )
        val descriptionKindText = context.getString(R.string.report_description)
        val indexKindText = context.getString(R.string.report_index)
        val deviceKindText = context.getString(R.string.report_device_id)
        val deviceId = DeviceId.getDeviceId(context)
        val userId = AuthManager.getUid()
        val contentText = content.text

        val reportText = buildString {
            appendLine("$descriptionKindText: $description")
            appendLine("$indexKindText: ${index + 1}")
            appendLine("$deviceKindText: $deviceId")
            appendLine("UserId: $userId ")
            append("$contentKindText: $contentText")
        }
        // The footer goes only into the email body, while the web form receives reportText alone.
        val body = reportText + "\n---\n" + context.getString(R.string.report_footer) + "\n"

        // ACTION_SENDTO with a mailto: uri limits the choice to mail apps. The recipient, subject
        // and body travel as extras.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("report@support.example"))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body,)
        }
        // startActivity throws when no app can handle the intent, and that sends control to the
        // fallback below.
        try {
            context.startActivity(emailIntent)
            dialog.dismiss()
        } catch (e: Exception) {
            context.toastLong("sendEmail: ")
            // Without a mail app the report goes through the web form instead
            val url = buildString {
                append("https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=pp_url&entry.896865442=")
                append(URLEncoder.encode(reportText, Charsets.UTF_8.name()))
            }
            context.startActivity(SurveyActivity.open(context, url, false))
            dialog.dismiss()
        }
    }
}
