/*
 * Handles taps on the settings rows. The kind chosen at construction picks the action. Format taps
 * save both preferences and update the row text at once. Rate taps open RateDialog, whose submit
 * goes either to the Play in-app review or straight to DialogActionFunction 5. The remaining kinds
 * start other activities.
 */
package app.review.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.callbacks.CallbackDispatcher
import app.db.DialogActionFunction
import app.dialog.rate.RateDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.language.LanguageActivity
import currency.data.FormatNumberData

/**
 * The settings rows: 0 number format, 1 rate, 2 language, 3 privacy policy, any other share.
 */
class SettingsClickListener(val fragment: SettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        val activity = fragment.requireActivity()
        when (kind) {
            0 -> {
                // numberFormat is the home tab's "select_type_number" (1 rounds to whole numbers,
                // 6 to five decimals); number is its sample, the row's "select_format_number".
                val formats = (1..6).map { FormatNumberData(it, if (it == 1) "0" else "0." + "0".repeat(it - 1)) }
                // The dialog lists "0", "0.0", "0.00" up to "0.00000". which is 0-based and
                // numberFormat is 1-based, so tapping the third item stores "0.00" with type 3.
                AlertDialog.Builder(activity)
                    .setTitle(R.string.number_format)
                    .setItems(formats.map { it.number }.toTypedArray()) { _, which ->
                        fragment.preferenceHelper.putString("select_format_number", formats[which].number)
                        // The type is written as an int straight through the preferences editor,
                        // while the sample string goes through putString; both keys must be
                        // updated together to stay in step.
                        fragment.preferenceHelper.preferences().edit().putInt("select_type_number", formats[which].numberFormat).apply()
                        // Updates the row right away, without reloading the settings list.
                        fragment.binding.tvItemFormat.text = formats[which].number
                    }
                    .show()
            }
            1 -> {
                val dialog = RateDialog(activity)
                dialog.onClickRateListener = object : RateDialog.OnClickRateListener {
                    override fun onCancel() {
                        dialog.dismiss()
                    }

                    // Enough stars go on to the in-app review; either way the app counts as rated
                    // and the row hides (DialogActionFunction 5).
                    override fun onSubmit(clickRate: Boolean) {
                        if (clickRate) {
                            fragment.reviewManager = ReviewManagerFactory.create(activity)
                            // The review manager is kept on the fragment. When the review-flow
                            // request completes, its task goes to CallbackDispatcher kind 3
                            // together with the fragment and the dialog.
                            fragment.reviewManager!!.requestReviewFlow().addOnCompleteListener { CallbackDispatcher<Void>(3, fragment, dialog).onComplete(it) }
                        } else {
                            // The low-rating path calls the same action directly, with null as its
                            // argument.
                            DialogActionFunction(5, fragment, dialog).invoke(null)
                        }
                    }
                }
                dialog.show()
            }
            2 -> activity.startActivity(Intent(activity, LanguageActivity::class.java))
            3 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.policy_url))))
            else -> {
                // The shared text is only the app name; createChooser shows the picker every time
                // instead of reusing a default app.
                val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name))
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)))
            }
        }
    }
}
