/*
 * Builds and runs a settings screen. createBinding inflates the layout and checks that each
 * required child exists, then returns a binding that holds only the views used later.
 * onViewCreated fills the text rows from stored preferences, starts a currency load on the view
 * model and observes its LiveData. It also attaches one SettingsClickListener to each of five
 * rows, told apart by the index 0 to 4. onResume puts the window into immersive fullscreen and
 * keeps it there, and onActivityResult clears awaitingResult when request 1900 returns.
 */
package app.review.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.setting.SettingViewModel
import com.nlbn.ads.util.AppOpenManager
import databinding.FragmentSettingsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.zentetec.currency.converter.data.PreferenceHelper
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewInfo
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.viewModelScope

class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>()
{
    @JvmField var reviewInfo: ReviewInfo? = null
    /**
     * Cleared only by onActivityResult for request code 1900; nothing in this class sets it to
     * true.
     */
    private var awaitingResult = false
    @JvmField var reviewManager: ReviewManager? = null
    val viewModel by viewModels<SettingViewModel>()

    @Inject lateinit var preferenceHelper: PreferenceHelper

    companion object
    {
        const val defaultFlag: Int = 0
    }

    /**
     * The layout is inflated with no parent, so the root's own layout params come only from its
     * XML. Some ids are only checked for presence and are not passed to the binding constructor.
     */
    override fun createBinding(): FragmentSettingsBinding
    {
        val view = layoutInflater.inflate(R.layout.fragment_settings, null, false)
        // Each required child is looked up in turn; id holds the first one that is missing.
        var id = R.id.btnDisplayNumber
        // The do-while(false) runs its body once; any break skips the return and falls through to
        // the throw below, with id still naming the missing view.
        do
        {
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = R.id.btn_language
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = R.id.ctr_display_number
            val ctrDisplayNumber = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = R.id.ctr_language
            val ctrLanguage = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = R.id.ctr_policy
            val ctrPolicy = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = R.id.ctr_rate
            val ctrRate = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = R.id.ctr_share
            val ctrShare = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = R.id.img_1
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = R.id.img_2
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = R.id.img_4
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = R.id.img_5
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = R.id.img_6
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            // The inflated root must itself be a ConstraintLayout, or this cast throws
            // ClassCastException before the remaining checks run.
            val root = view as ConstraintLayout
            id = R.id.layout_title
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break
            id = R.id.textView
            val textView = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.title_display_number
            val titleDisplayNumber = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.title_general
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.title_other
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_item_format
            val tvItemFormat = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_language
            val tvLanguage = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            return FragmentSettingsBinding(root, ctrDisplayNumber, ctrLanguage, ctrPolicy, ctrRate, ctrShare,
                textView, titleDisplayNumber, tvItemFormat, tvLanguage)
        } while (false)
        // getResourceName gives the full package:type/name form of the id, so the message names
        // the missing view rather than a raw integer.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1900 is handled; any other code is just passed to super.
        when (requestCode)
        {
            1900 ->
            {
                awaitingResult = false
            }
        }
    }

    override fun onResume()
    {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
        // These flags hide the status and navigation bars and lay content out behind them. With
        // IMMERSIVE_STICKY, a swipe shows the bars only for a short time.
        requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        val decorView = requireActivity().window.decorView
        // If the system brings the bars back, the new bitmap lacks SYSTEM_UI_FLAG_FULLSCREEN, so
        // the AND gives 0 and the same four flags are applied again.
        decorView.setOnSystemUiVisibilityChangeListener { uiStateBitmap ->
            if ((uiStateBitmap and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
            {
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }
        // Passing FLAG_FULLSCREEN as both value and mask turns on only that window flag and leaves
        // the others unchanged.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requireActivity().window.setStatusBarColor(requireActivity().getColor(R.color.background_color))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).hideLoading()

        // Selecting these TextViews lets them scroll their text if the layout gives them marquee
        // ellipsizing.
        binding.textView.isSelected = true
        binding.tvLanguage.isSelected = true
        binding.titleDisplayNumber.isSelected = true
        binding.tvItemFormat.isSelected = true
        // With no stored name (no language chosen yet), getString returns null and the row shows
        // the empty text, not "null".
        binding.tvLanguage.text = preferenceHelper.preferences().getString("pref_current_language_name", null).orEmpty()

        // Both the launch and the loadCurrency call use this same view-model instance.
        val settingViewModel = viewModel
        // viewModelScope is tied to the view model, not the view, so the load is not cancelled
        // when the fragment view is destroyed.
        settingViewModel.viewModelScope.launch {
            settingViewModel.loadCurrency()
        }
        // The view is the lifecycle owner here, so this observer goes with the fragment view.
        viewModel.settingLiveData.observe(viewLifecycleOwner, SettingsCallback(this, 0))

        // When no "rate" value is stored, the default false applies and the rate row stays
        // visible.
        if (preferenceHelper.preferences().getBoolean("rate", false))
        {
            binding.ctrRate.visibility = View.GONE
        }
        else
        {
            binding.ctrRate.visibility = View.VISIBLE
        }

        // Every row shares the SettingsClickListener class, and the index passed with this selects
        // the row's behaviour.
        binding.ctrDisplayNumber.setOnClickListener(SettingsClickListener(this, 0))
        binding.ctrRate.setOnClickListener(SettingsClickListener(this, 1))
        binding.ctrLanguage.setOnClickListener(SettingsClickListener(this, 2))

        // When this preference is unset, the value is null; TextView.setText treats null as empty
        // text, so the row shows blank.
        val formatNumberType = preferenceHelper.preferences().getString("select_format_number", null)
        binding.tvItemFormat.text = formatNumberType

        binding.ctrPolicy.setOnClickListener(SettingsClickListener(this, 3))
        binding.ctrShare.setOnClickListener(SettingsClickListener(this, 4))
    }
}
