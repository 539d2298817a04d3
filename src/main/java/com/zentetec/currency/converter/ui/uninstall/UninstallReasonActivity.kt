/*
 * Runs the uninstall-reason screen. Four reason rows, a back icon, a cancel text and an
 * uninstall-now text each get an UninstallReasonClickListener with its own code. selectReason
 * redraws the radio icons so at most one row is marked, and it enables the free-text field only
 * for reason 4. onResume and onStop work through appResumeDisabled: a true value when the activity
 * stops disables AppOpenManager's app-resume handling for this activity; otherwise it is enabled.
 * createBinding inflates activity_uninstall_reason and fails naming the first required view that
 * is missing.
 */
package com.zentetec.currency.converter.ui.uninstall

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayoutBinding
import app.binding.ViewFinder
import app.hilt.HiltBaseActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.data.PreferenceHelper
import com.zentetec.currency.converter.databinding.UninstallReasonBinding
import com.zentetec.currency.converter.ui.listener.UninstallReasonClickListener
import com.nlbn.ads.util.AppOpenManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UninstallReasonActivity : HiltBaseActivity<UninstallReasonBinding>(8) {
    /**
     * Starts at -1, outside the 1 to 4 range that selectReason marks.
     */
    var selectedReason = -1
    /**
     * Cleared on every resume, so onStop disables app resume only if something sets this to true
     * between resume and stop.
     */
    var appResumeDisabled = false

    /**
     * Filled by Hilt field injection; reading it before injection has happened throws.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    override fun initViews() {

        // Rows 1 to 4 get codes 1 to 4. Back gets 0, uninstall-now gets 5 and cancel gets 6, so
        // the codes do not follow the order of these calls.
        binding.llReasonUninstall1.setOnClickListener(
            UninstallReasonClickListener(
                this,
                initialIndex + 1
            )
        )
        binding.llReasonUninstall2.setOnClickListener(
            UninstallReasonClickListener(
                this,
                initialIndex + 2
            )
        )
        binding.llReasonUninstall3.setOnClickListener(
            UninstallReasonClickListener(
                this,
                initialIndex + 3
            )
        )
        binding.llReasonUninstall4.setOnClickListener(
            UninstallReasonClickListener(
                this,
                initialIndex + 4
            )
        )
        // Back uses the bare base code 0.
        binding.ivReasonUninstallBack.setOnClickListener(
            UninstallReasonClickListener(
                this,
                initialIndex
            )
        )
        // Cancel is code 6 and uninstall-now below is code 5; swapping them swaps the two actions.
        binding.tvReasonUninstallCancel.setOnClickListener(
            UninstallReasonClickListener(
                this,
                initialIndex + 6
            )
        )
        binding.tvUnInstallNow.setOnClickListener(
            UninstallReasonClickListener(
                this,
                initialIndex + 5
            )
        )
    }

    // mark the chosen reason; only the fourth one enables the free-text field
    fun selectReason(reason: Int) {

        // Every icon is reset, and the text field is disabled and cleared, before the chosen row
        // is marked. Switching away from reason 4 therefore drops any typed text, and calling with
        // 4 again also clears it. A value outside 1 to 4, such as -1, leaves every row unmarked
        // and the field disabled.
        binding.ivReasonUninstall1.setImageResource(R.drawable.ic_radio_inselect)
        binding.ivReasonUninstall2.setImageResource(R.drawable.ic_radio_inselect)
        binding.ivReasonUninstall3.setImageResource(R.drawable.ic_radio_inselect)
        binding.ivReasonUninstall4.setImageResource(R.drawable.ic_radio_inselect)
        binding.edtReasonUninstallOther.isEnabled = false
        binding.edtReasonUninstallOther.setText("")
        when (reason) {
            1 -> binding.ivReasonUninstall1.setImageResource(R.drawable.ic_radio_select)
            2 -> binding.ivReasonUninstall2.setImageResource(R.drawable.ic_radio_select)
            3 -> binding.ivReasonUninstall3.setImageResource(R.drawable.ic_radio_select)
            4 -> {
                binding.ivReasonUninstall4.setImageResource(R.drawable.ic_radio_select)
                // Only reason 4 re-enables the field after the reset above.
                binding.edtReasonUninstallOther.isEnabled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground starts from the enabled state again.
        appResumeDisabled = false
    }

    override fun onStop() {
        super.onStop()
        // true disables app resume for this activity class, and false re-enables it. The choice is
        // made at each stop, so the last value set before stopping decides.
        if (appResumeDisabled)
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(UninstallReasonActivity::class.java)
        else {
            AppOpenManager.getInstance()
                .enableAppResumeWithActivity(UninstallReasonActivity::class.java)
            appResumeDisabled = false
        }

    }

    // binds the layout's views, failing on the first missing required id
    override fun createBinding(inflater: LayoutInflater): UninstallReasonBinding {
        // Inflated without a parent, so the result is the layout root; it must be a
        // ConstraintLayout for the cast in the return.
        val view = inflater.inflate(R.layout.activity_uninstall_reason, null, false)
        // id always holds the view currently being looked up, so the exception below names the
        // first one missing.
        var id = R.id.edtReasonUninstallOther
        val edtReasonUninstallOther = ViewFinder.findChildView(view, R.id.edtReasonUninstallOther) as EditText?
        if (edtReasonUninstallOther != null) {
            id = R.id.ivReasonUninstall1
            val ivReasonUninstall1 = ViewFinder.findChildView(view, R.id.ivReasonUninstall1) as ImageView?
            if (ivReasonUninstall1 != null) {
                id = R.id.ivReasonUninstall2
                val ivReasonUninstall2 = ViewFinder.findChildView(view, R.id.ivReasonUninstall2) as ImageView?
                if (ivReasonUninstall2 != null) {
                    id = R.id.ivReasonUninstall3
                    val ivReasonUninstall3 = ViewFinder.findChildView(view, R.id.ivReasonUninstall3) as ImageView?
                    if (ivReasonUninstall3 != null) {
                        id = R.id.ivReasonUninstall4
                        val ivReasonUninstall4 =
                            ViewFinder.findChildView(view, R.id.ivReasonUninstall4) as ImageView?
                        if (ivReasonUninstall4 != null) {
                            id = R.id.ivReasonUninstallBack
                            val ivReasonUninstallBack =
                                ViewFinder.findChildView(view, R.id.ivReasonUninstallBack) as ImageView?
                            if (ivReasonUninstallBack != null) {
                                id = R.id.llReasonUninstall1
                                val llReasonUninstall1 =
                                    ViewFinder.findChildView(view, R.id.llReasonUninstall1) as LinearLayout?
                                if (llReasonUninstall1 != null) {
                                    id = R.id.llReasonUninstall2
                                    val llReasonUninstall2 =
                                        ViewFinder.findChildView(view, R.id.llReasonUninstall2) as LinearLayout?
                                    if (llReasonUninstall2 != null) {
                                        id = R.id.llReasonUninstall3
                                        val llReasonUninstall3 =
                                            ViewFinder.findChildView(view, R.id.llReasonUninstall3) as LinearLayout?
                                        if (llReasonUninstall3 != null) {
                                            id = R.id.llReasonUninstall4
                                            val llReasonUninstall4 =
                                                ViewFinder.findChildView(view, R.id.llReasonUninstall4) as LinearLayout?
                                            if (llReasonUninstall4 != null) {
                                                id = R.id.tvReasonUninstallCancel
                                                val tvReasonUninstallCancel =
                                                    ViewFinder.findChildView(view, R.id.tvReasonUninstallCancel) as TextView?
                                                if (tvReasonUninstallCancel != null) {
                                                    id = R.id.tvReasonUninstallTitle
                                                    // tvReasonUninstallTitle is checked for presence
                                                    // only and is not passed to the binding.
                                                    if ((ViewFinder.findChildView(view, R.id.tvReasonUninstallTitle) as TextView?) != null) {
                                                        id = R.id.tvUnInstallNow
                                                        val tvUnInstallNow =
                                                            ViewFinder.findChildView(view, R.id.tvUnInstallNow) as TextView?
                                                        if (tvUnInstallNow != null) {
                                                            return UninstallReasonBinding(
                                                                view as ConstraintLayout, edtReasonUninstallOther,
                                                                ivReasonUninstall1, ivReasonUninstall2,
                                                                ivReasonUninstall3, ivReasonUninstall4,
                                                                ivReasonUninstallBack, llReasonUninstall1,
                                                                llReasonUninstall2, llReasonUninstall3,
                                                                llReasonUninstall4, tvReasonUninstallCancel,
                                                                tvUnInstallNow
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName gives that id's
        // package:type/name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Base listener code; the back icon uses it directly and the other controls add 1 to 6.
         */
        const val initialIndex: Int = 0
    }
}
