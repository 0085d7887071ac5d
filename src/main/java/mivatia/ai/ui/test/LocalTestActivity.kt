/*
 * Builds a debug screen at runtime inside binding.linearLayout. It adds one row per remote-config
 * entry, then rows for several stored preference values, and finally a row showing the FCM token.
 * createRow produces a label, a text field and a "save" button whose listener receives the field
 * and a save callback. setupCopyLabel produces a label, a plain text value and a "Copy" button.
 * The rows appear in the order onCreate adds them.
 */
package mivatia.ai.ui.test

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.prefs.ModelPrefs as OffsetHelper
import app.login.PrefStringWriter
import app.prefs.PromotePrefs
import app.prefs.CompetingAppsReporter
import app.prefs.CountdownPrefs
import app.config.RemoteConfigManager2
import app.fcm.FcmTokenManager
import app.firstuse.Preferences2
import app.settings.SettingsLambda
import com.google.android.material.textfield.w_2
import mivatia.ai.R
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityLocalTestBinding
import mivatia.ai.ui.dialog.DialogClickListener2
import mivatia.ai.ui.role.report.ReportClickHandler
import mivatia.ai.util.ConfigLambda

class LocalTestActivity : MivaTiaBaseActivity<ActivityLocalTestBinding>() {

    /**
     * Returns a horizontal row of label, field and "save" button; the button's
     * DialogClickListener2 gets both the field and block, which takes a String. readOnly only
     * decides whether a text watcher is attached: the field itself stays editable in both cases.
     */
    private fun createRow(
        label: String, initialText: String,
        readOnly: Boolean,
        block: (value: String) -> Any?
    ): LinearLayout {
        val linearLayout = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        val textView = AppCompatTextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_font_default,
                    null
                )
            )

            text = "$label: "
        }

        // A width of 0 with weight 1 makes the field take all the space left over after the label
        // and the button.
        val editText = AppCompatEditText(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_font_default,
                    null
                )
            )

            setText(initialText)
        }


        val button = AppCompatButton(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            text = "save"

            setOnClickListener(DialogClickListener2(2, editText, block))
        }

        // Only rows that are not readOnly get the watcher, which is given the button.
        if (!readOnly) {
            editText.addTextChangedListener(w_2(button, 5))
        }

        linearLayout.addView(textView)
        linearLayout.addView(editText)
        linearLayout.addView(button)
        return linearLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each remote-config entry becomes a readOnly row that shows its remote value as a string,
        // with a ReportClickHandler bound to that config as the save callback.
        for (entry in RemoteConfigManager2.configs) {
            val config = entry.value
            val row = createRow(
                config.key,
                config.getRemoteValue().asString(), true,
                ReportClickHandler(config, 5)
            )
            binding.linearLayout.addView(row)
        }

        PromotePrefs.store.let {
            // Both values are read with a default of 0, so a missing key shows "0".
            binding.linearLayout.addView(createRow("promote_show_time", it.getLong("show_time", 0L).toString(), false, SettingsLambda.saveLongValue))
            binding.linearLayout.addView(createRow("promote_show_cnt", it.getInt("show_cnt", 0).toString(), false, SettingsLambda.saveIntSetting))
        }

        // The offset row shows pageOffsetBase(1) and saves through SettingsLambda.saveIntValue.
        binding.linearLayout.addView(
            createRow("offset", OffsetHelper.pageOffsetBase(1).toString(), false, SettingsLambda.saveIntValue)
        )
        // A boolean from Preferences2.isFirstUse is shown as "1" for true and "0" for false.
        binding.linearLayout.addView(
            createRow("rate", if (Preferences2.isFirstUse()) "1" else "0", false, PrefStringWriter("gp_rating_popup", 5))
        )

        CompetingAppsReporter.prefs.let {
            // Like the rate row, the stored boolean is mapped to "1" or "0" for display.
            binding.linearLayout.addView(
                createRow("rival", if (it.getBoolean("pref_has_sent", false)) "1" else "0", false, ConfigLambda.intSaver)
            )
        }

        binding.linearLayout.addView(
            createRow("countdown", CountdownPrefs.getFinishTime().toString(), false, SettingsLambda.saveLongSetting)
        )

        // The token is read once when the screen is built, so later token changes do not appear
        // until the activity is recreated.
        val token = FcmTokenManager.getToken()
        binding.linearLayout.addView(setupCopyLabel("fcm token", token, ReportClickHandler(this, 4)))
    }

    /**
     * Uses the same three-part layout as createRow, but the value sits in a plain text view, so it
     * cannot be edited. The button's listener captures callback and the value as they were when
     * the row was built.
     */
    private fun setupCopyLabel(label: String, value: String, callback: ReportClickHandler): LinearLayout {
        val linearLayout = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        val textView = AppCompatTextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_font_default,
                    null
                )
            )

            text = "$label: "
        }

        // Weight 1 with zero width makes the value take the remaining space, and it is drawn in a
        // different colour from the label.
        val textView2 = AppCompatTextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_f_4281,
                    null
                )
            )

            text = value
        }


        val button = AppCompatButton(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            text = "Copy"

            setOnClickListener(DialogClickListener2(1, callback, value))
        }

        linearLayout.addView(textView)
        linearLayout.addView(textView2)
        linearLayout.addView(button)
        return linearLayout
    }
}
