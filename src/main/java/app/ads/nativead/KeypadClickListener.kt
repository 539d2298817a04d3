/*
 * Handles the convert screen's buttons, with the constructor's action number choosing which button
 * this listener serves. Keypad keys build the view model's expression string as displayed text,
 * using the symbols "−", "×" and "÷" that HomeObserverCallback turns into ASCII before evaluating.
 * The open and finish actions share state through the fragment, namely isKeypadOpen and
 * amountBeforeEdit, and through the companion flag showAds. Buttons that open the currency list or
 * unit screen go through the fragment's result launchers, and when network, consent and
 * configuration allow, an interstitial runs first.
 */
package app.ads.nativead

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitActivity
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import ads.AdsConfig
import app.base.BaseActivity.Companion as ConnectionUtils

/**
 * OnClickListener for the calculator keypad and the buttons of the convert screen.
 * [action] selects which button is handled.
 */
class KeypadClickListener(
    @JvmField val fragment: CurrencyConvertFragment,
    @JvmField val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // --- Digit keys ---
            4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                // The button's own label is appended, so each digit button's text must be the
                // digit itself.
                val digit = (view as AppCompatButton).text.toString()
                fragment.viewModel.appendDigit(digit)
            }

            // --- Operator keys ---
            14 -> fragment.viewModel.appendOperator("+")
            15 -> fragment.viewModel.appendOperator("−")
            16 -> fragment.viewModel.appendOperator("×")
            17 -> fragment.viewModel.appendOperator("÷")

            // --- Decimal point ---
            18 -> {
                // A point is added only when the last number of the expression has no "." yet.
                if (fragment.viewModel.expression.value != null) {
                    // Splitting on spaces finds the last number, which assumes numbers are
                    // separated from operators by spaces.
                    if (!fragment.viewModel.expression.value!!.trim()
                            .split(" ").last().contains(".")) {
                        val trimmed = fragment.viewModel.expression.value!!.trim()
                        // A "0" is added first when the expression does not end in a digit. For
                        // example, "" becomes "0." and "12 + " becomes "12 + 0.".
                        if (trimmed.lastOrNull()?.isDigit() != true) {
                            fragment.viewModel.expression.value =
                                fragment.viewModel.expression.value + "0"
                        }
                        fragment.viewModel.expression.value =
                            fragment.viewModel.expression.value + "."
                    }
                }
            }

            // --- Percentage ---
            19 -> {
                // Added only when the last number has no "%" yet, with the decimal key's zero
                // padding. "12" becomes "12%" and "3+" becomes "3+0%".
                if (fragment.viewModel.expression.value != null) {
                    if (!fragment.viewModel.expression.value!!.trim()
                            .split(" ").last().contains("%")) {
                        val trimmed = fragment.viewModel.expression.value!!.trim()
                        if (trimmed.lastOrNull()?.isDigit() != true) {
                            fragment.viewModel.expression.value =
                                fragment.viewModel.expression.value + "0"
                        }
                        fragment.viewModel.expression.value =
                            fragment.viewModel.expression.value + "%"
                    }
                }
            }

            // --- Backspace ---
            1 -> {
                if (fragment.viewModel.expression.value != null) {
                    // The expression is trimmed before the last character is dropped. For example,
                    // "12 + 3" becomes "12 + " and returns early with the trailing space kept,
                    // while "12" becomes "1".
                    if (fragment.viewModel.expression.value!!.trim().length > 1) {
                        fragment.viewModel.expression.value =
                            fragment.viewModel.expression.value!!.trim().dropLast(1)
                        if (!Character.isDigit(fragment.viewModel.expression.value!!.trim()
                                .last())) {
                            return
                        }
                        fragment.viewModel.expression.value =
                            fragment.viewModel.expression.value!!.trim()
                    } else {
                        // When one character or none is left, the expression resets to "0" instead
                        // of going empty.
                        fragment.viewModel.expression.value = "0"
                    }
                }
            }

            // --- Equals ---
            2 -> {
                // The evaluated amount replaces the expression, so calculation can carry on from
                // the result.
                fragment.viewModel.expression.value = fragment.viewModel.amount.value
            }

            // --- Start editing the amount ---
            0 -> {
                // The isKeypadOpen flag stops a second tap from clearing the field again while the
                // keypad is already open.
                if (!fragment.isKeypadOpen) {
                    fragment.isKeypadOpen = true
                    fragment.binding.layoutKeyboard.visibility =
                        View.VISIBLE
                    CurrencyConvertFragment.showAds = false
                    // The amount before editing is saved and shown as the hint, and the expression
                    // is emptied so that the first key starts a new entry.
                    fragment.amountBeforeEdit = fragment.viewModel.amount.value.toString()
                    fragment.binding.tvConvertNumber.setText("")
                    fragment.binding.tvConvertNumber.hint =
                        fragment.amountBeforeEdit
                    fragment.viewModel.expression.value = ""
                    fragment.binding.frNativeAds.visibility =
                        View.GONE
                }
            }

            // --- Finish editing the amount ---
            3 -> {
                fragment.binding.layoutKeyboard.visibility =
                    View.GONE
                if (Admob.getInstance().isLoadFullAds()) {
                    fragment.binding.frNativeAds.visibility =
                        View.VISIBLE
                }
                CurrencyConvertFragment.showAds = true
                fragment.binding.keyboard.isEnabled = true
                // Each finish raises the stored click count and posts true to okClicked, and the
                // stored count is what decides when the rate dialog appears.
                fragment.preferenceHelper.increaseClickCount()
                fragment.okClicked.postValue(true)
                fragment.isKeypadOpen = false
                // amountBeforeEdit is updated only when the amount is not empty, so an empty
                // amount keeps the earlier value.
                if (fragment.viewModel.amount.value != "") fragment.amountBeforeEdit =
                    fragment.viewModel.amount.value.toString()
                // An amount of "0" is shown as the "000" hint instead of text.
                if (fragment.amountBeforeEdit == "0") {
                    fragment.binding.tvConvertNumber.hint = "000"
                } else {
                    fragment.binding.tvConvertNumber.setText(
                        fragment.amountBeforeEdit
                    )
                }
            }

            // --- Add currency ---
            20 -> {
                // All three conditions must hold: network available, ad consent given and the add
                // interstitial enabled. Otherwise the list screen opens at once.
                if (ConnectionUtils.isNetworkAvailable(
                        fragment.requireActivity()
                    ) && ConsentHelper.getInstance(
                        fragment.requireActivity()
                    ).canRequestAds() && AdsConfig.interAddEnabled
                ) {
                    Admob.getInstance().loadAndShowInter(
                        fragment.requireActivity(),
                        fragment.getString(R.string.inter_add),
                        true,
                        // The list screen is opened when the ad closes or fails, not right after
                        // the load call.
                        AdLoadCallback(fragment, 1)
                    )
                } else {
                    val intent = Intent(
                        fragment.requireActivity(), ListCurrencyActivity::class.java
                    )
                    fragment.secondResultLauncher.launch(intent)
                }
            }

            // --- Currency unit screen ---
            21 -> {
                val intent = Intent(
                    fragment.requireActivity(), CurrencyUnitActivity::class.java
                )
                // The "fromHome" extra is set to true for the unit screen, and its result comes
                // back through firstResultLauncher.
                intent.putExtra("fromHome", true)
                fragment.firstResultLauncher.launch(intent)
            }

            // --- Currency unit screen ---
            22 -> {
                val intent = Intent(
                    fragment.requireActivity(), CurrencyUnitActivity::class.java
                )
                intent.putExtra("fromHome", true)
                // This is the same as action 21, so both buttons open the unit screen the same
                // way.
                fragment.firstResultLauncher.launch(intent)
            }

            // --- Clear ---
            else -> {
                // Clear sets "0", which HomeObserverCallback's expression handler shows as an
                // empty field with the "000" hint.
                fragment.viewModel.expression.value = "0"
            }
        }
    }
}
