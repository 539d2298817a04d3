/*
 * Runs the currency converter screen: it inflates and checks its own layout, connects the view
 * model's LiveData and the keypad to callbacks chosen by index, and keeps a native ad in the frame
 * `fr_native_ads`. In onViewCreated, the adapter and preferenceHelper must already be assigned,
 * and the observers and listeners are attached in one pass. That frame is also stored in two
 * shared statics, and onDestroy clears them only while they still point at it. The screen listens
 * for ad events only between onStart and onStop, and each event ends in updateNativeAd.
 */
package app.ads.nativead

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.imageview.ShapeableImageView
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.currencyConvert.CurrencyConvertViewModel
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import databinding.FragmentCurrencyConvertBinding
import com.google.android.play.core.review.ReviewManager
import ads.AdsConfig
import com.google.android.play.core.review.ReviewInfo
import app.currency.data.CurrencyEntity
import com.zentetec.currency.converter.data.PreferenceHelper
import app.ui.FunctionObserver
import event.EventBusHelper
import eventbus.ReloadAdsEvent
import event.UpdateAdsEvent

class CurrencyConvertFragment : HiltBaseFragment<FragmentCurrencyConvertBinding>() {

    var amountBeforeEdit: String = ""
    @JvmField var currencyClicked: CurrencyEntity? = null
    val viewModel by viewModels<CurrencyConvertViewModel>()
    @JvmField var scrollToTopPending = false
    var isKeypadOpen = false

    /**
     * These are registered as field initializers, so registration happens while the fragment is
     * constructed, which the activity result API requires. The three differ only in the index
     * given to ActivityResultHandler.
     */
    val firstResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))
    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))
    val thirdResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))

    /**
     * Both are read in onViewCreated, so they must be assigned before the view is created or the
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceHelper: PreferenceHelper
    lateinit var adapter: CurrencyAdapter

    /**
     * Inflates with no parent, then looks up each id under the inflated root. A missing id throws
     * NullPointerException, and a view of another class throws ClassCastException at its cast.
     */
    override fun createBinding(): FragmentCurrencyConvertBinding {
        val view = layoutInflater.inflate(R.layout.fragment_currency_convert, null, false)
        // Every bound view is required; a missing one fails with its resource name
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btn0 = requireChild(R.id.btn_0) as AppCompatButton
        val btn1 = requireChild(R.id.btn_1) as AppCompatButton
        val btn2 = requireChild(R.id.btn_2) as AppCompatButton
        val btn3 = requireChild(R.id.btn_3) as AppCompatButton
        val btn4 = requireChild(R.id.btn_4) as AppCompatButton
        val btn5 = requireChild(R.id.btn_5) as AppCompatButton
        val btn6 = requireChild(R.id.btn_6) as AppCompatButton
        val btn7 = requireChild(R.id.btn_7) as AppCompatButton
        val btn8 = requireChild(R.id.btn_8) as AppCompatButton
        val btn9 = requireChild(R.id.btn_9) as AppCompatButton
        val btnAdd = requireChild(R.id.btn_add) as AppCompatButton
        val btnAdditional = requireChild(R.id.btn_additional) as LinearLayout
        val btnClear = requireChild(R.id.btn_clear) as AppCompatButton
        val btnDecimal = requireChild(R.id.btn_decimal) as AppCompatButton
        val btnDelete = requireChild(R.id.btn_delete) as AppCompatImageButton
        val btnDivide = requireChild(R.id.btn_divide) as AppCompatButton
        val btnEqual = requireChild(R.id.btn_equal) as AppCompatButton
        val btnMultiply = requireChild(R.id.btn_multiply) as AppCompatButton
        val btnOk = requireChild(R.id.btn_ok) as AppCompatButton
        val btnPercent = requireChild(R.id.btn_percent) as AppCompatButton
        val btnSubtract = requireChild(R.id.btn_subtract) as AppCompatButton
        // These lookups only prove the view exists and has the expected class; the result is
        // dropped and not passed to the binding.
        requireChild(R.id.card_view_item) as RelativeLayout
        requireChild(R.id.cvConvertNumber) as RelativeLayout
        val frNativeAds = requireChild(R.id.fr_native_ads) as FrameLayout
        val icSelectCurrency = requireChild(R.id.icSelectCurrency) as ImageView
        val imgBaseFlag = requireChild(R.id.img_base_flag) as ShapeableImageView
        val keyboard = requireChild(R.id.keyboard) as ConstraintLayout
        // The root is the inflated view itself, so the layout's top element must be a
        // ConstraintLayout.
        val root = view as ConstraintLayout
        val layoutKeyboard = requireChild(R.id.layoutKeyboard) as RelativeLayout
        val recyclerView = requireChild(R.id.recycler_view) as RecyclerView
        val rl1 = requireChild(R.id.rl_1) as RelativeLayout
        requireChild(R.id.rl_bot) as RelativeLayout
        requireChild(R.id.rl_header) as RelativeLayout
        val rlNative = requireChild(R.id.rl_native) as RelativeLayout
        requireChild(R.id.select_currency_base) as LinearLayout
        val tvBaseCurrencyCode = requireChild(R.id.tv_base_currency_code) as TextView
        val tvBaseCurrencyName = requireChild(R.id.tv_base_currency_name) as TextView
        val tvConvertNumber = requireChild(R.id.tv_convert_number) as TextView
        // The arguments are positional, so their order must match the binding constructor's
        // parameter order exactly.
        return FragmentCurrencyConvertBinding(
            root, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9,
            btnAdd, btnAdditional, btnClear, btnDecimal, btnDelete, btnDivide, btnEqual,
            btnMultiply, btnOk, btnPercent, btnSubtract, frNativeAds, icSelectCurrency,
            imgBaseFlag, keyboard, layoutKeyboard, recyclerView, rl1, rlNative,
            tvBaseCurrencyCode, tvBaseCurrencyName, tvConvertNumber
        )
    }

    /**
     * Starts as false and is observed in onViewCreated through callback index 9.
     */
    val okClicked = MutableLiveData(false)
    @JvmField var reviewInfo: ReviewInfo? = null
    @JvmField var reviewManager: ReviewManager? = null

    /**
     * Any observer left on these with the activity as owner is removed here; the screen's own
     * follow its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.dataSource.removeObservers(requireActivity())
        viewModel.currencyList.removeObservers(requireActivity())
        viewModel.selectedCurrency.removeObservers(requireActivity())
        viewModel.ratesData.removeObservers(requireActivity())
        viewModel.amount.removeObservers(requireActivity())
        viewModel.resultList.removeObservers(requireActivity())
        viewModel.expression.removeObservers(requireActivity())
        // The shared references to this screen's ad container go with it.
        if (nativeAdContainer === binding.frNativeAds) nativeAdContainer = null
        if (com.bumptech.glide.c_2.l === binding.frNativeAds) com.bumptech.glide.c_2.l = null
    }

    /**
     * These values are shared by every instance. nativeAdContainer is set in onViewCreated and
     * cleared in onDestroy.
     */
    companion object {
        @JvmField
        var nativeAdContainer: FrameLayout? = null

        @JvmField
        var showAds = true
    }

    /**
     * Because sticky = true, a sticky event of a matching type posted earlier can reach this
     * method when it is registered. Events of any other type fall through the when and are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        when (event) {
            is UpdateAdsEvent -> updateNativeAd()

            is ReloadAdsEvent -> {
                // ReloadAdsEvent is handed to EventBusHelper.removeSticky after the ad is
                // refreshed, but UpdateAdsEvent is not, so only the reload is handed off this way.
                updateNativeAd()
                EventBusHelper.removeSticky(event)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so events that touch binding
        // arrive only while the fragment is started.
        EventBusHelper.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHelper.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("ttnn", "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).hideLoading()
        binding.recyclerView.adapter = adapter
        // The shared static keeps a reference to this view until the fragment is destroyed.
        nativeAdContainer = binding.frNativeAds
        binding.layoutKeyboard.isEnabled = false
        binding.keyboard.isEnabled = false
        // On first use the number format is missing or empty. It is then written as "0" through
        // the helper, and select_type_number is set to 1 straight on the shared preferences.
        val numberFormat = preferenceHelper.getSharedPreferences().getString("select_format_number", null)
        if (numberFormat.isNullOrEmpty()) {
            preferenceHelper.putString("select_format_number", "0")
            preferenceHelper.getSharedPreferences().edit().putInt("select_type_number", 1).apply()
        }


        // The observers follow the view lifecycle and are removed with the view.
        viewModel.dataSource.observe(
            viewLifecycleOwner, FunctionObserver(1, HomeObserverCallback(this, 2))
        )
        // Only the index given to HomeObserverCallback differs between these observers. Indices 2
        // to 8 go to the view model streams, 9 to okClicked, and 0 and 1 to the adapter.
        viewModel.currencyList.observe(
            viewLifecycleOwner, FunctionObserver(1, HomeObserverCallback(this, 3))
        )
        viewModel.selectedCurrency.observe(
            viewLifecycleOwner, FunctionObserver(1, HomeObserverCallback(this, 4))
        )
        viewModel.ratesData.observe(
            viewLifecycleOwner, FunctionObserver(1, HomeObserverCallback(this, 5))
        )
        viewModel.amount.observe(
            viewLifecycleOwner, FunctionObserver(1, HomeObserverCallback(this, 6))
        )
        viewModel.resultList.observe(
            viewLifecycleOwner, FunctionObserver(1, HomeObserverCallback(this, 7))
        )
        viewModel.expression.observe(
            viewLifecycleOwner, FunctionObserver(1, HomeObserverCallback(this, 8))
        )
        okClicked.observe(
            viewLifecycleOwner, FunctionObserver(1, HomeObserverCallback(this, 9))
        )
        // The KeypadClickListener index picks the action. The display is 0, delete 1, equal 2 and
        // ok 3. Digit n maps to n + 4, so btn7 gets 11. Add, subtract, multiply and divide get 14
        // to 17, decimal 18 and percent 19. Additional, rl1, icSelectCurrency and clear get 20 to
        // 23.
        binding.tvConvertNumber.setOnClickListener(KeypadClickListener(this, 0))
        adapter.callbacks.onItemSelected = HomeObserverCallback(this, 0)
        adapter.callbacks.onItemChanged = HomeObserverCallback(this, 1)

        // AdVisibilityAction indices 0 to 2 are a separate range from the HomeObserverCallback
        // indices, even though both start at 0.
        adapter.callbacks.onListChanged = AdVisibilityAction(this, 0)
        adapter.callbacks.onItemClick = AdVisibilityAction(this, 1)
        adapter.callbacks.onDialogClosed = AdVisibilityAction(this, 2)
        binding.btnAdditional.setOnClickListener(KeypadClickListener(this, 20))
        binding.rl1.setOnClickListener(KeypadClickListener(this, 21))
        binding.icSelectCurrency.setOnClickListener(KeypadClickListener(this, 22))
        binding.btnClear.setOnClickListener(KeypadClickListener(this, 23))
        binding.btnDelete.setOnClickListener(KeypadClickListener(this, 1))
        binding.btnEqual.setOnClickListener(KeypadClickListener(this, 2))
        binding.btnOk.setOnClickListener(KeypadClickListener(this, 3))
        binding.btn0.setOnClickListener(KeypadClickListener(this, 4))
        binding.btn1.setOnClickListener(KeypadClickListener(this, 5))
        binding.btn2.setOnClickListener(KeypadClickListener(this, 6))
        binding.btn3.setOnClickListener(KeypadClickListener(this, 7))
        binding.btn4.setOnClickListener(KeypadClickListener(this, 8))
        binding.btn5.setOnClickListener(KeypadClickListener(this, 9))
        binding.btn6.setOnClickListener(KeypadClickListener(this, 10))
        binding.btn7.setOnClickListener(KeypadClickListener(this, 11))
        binding.btn8.setOnClickListener(KeypadClickListener(this, 12))
        binding.btn9.setOnClickListener(KeypadClickListener(this, 13))
        binding.btnAdd.setOnClickListener(KeypadClickListener(this, 14))
        binding.btnSubtract.setOnClickListener(KeypadClickListener(this, 15))
        binding.btnMultiply.setOnClickListener(KeypadClickListener(this, 16))
        binding.btnDivide.setOnClickListener(KeypadClickListener(this, 17))
        binding.btnDecimal.setOnClickListener(KeypadClickListener(this, 18))
        binding.btnPercent.setOnClickListener(KeypadClickListener(this, 19))

        // The same frame is also stored here, and onDestroy clears it under the same identity
        // check.
        com.bumptech.glide.c_2.l = binding.frNativeAds
    }

    /**
     * Shows an ad only when three checks all pass: the home native flag is on, consent allows ad
     * requests, and Admob reports full ads loaded. A cached AdsConfig.nativeHomeAd is shown right
     * away. Otherwise a load is requested and the frame stays visible with its current children
     * until ScreenNativeCallback index 0 runs. For example, if the flag is on, consent is given,
     * full ads are loaded and no ad is cached, the frame is shown and one load request is made. If
     * any check fails, the frame is emptied and gone.
     */
    fun updateNativeAd() {
        if (AdsConfig.nativeHomeEnabled && ConsentHelper.getInstance(requireActivity())
                .canRequestAds() && Admob.getInstance().isLoadFullAds()
        ) {
            binding.frNativeAds.isVisible = true
            val nativeAd: NativeAd? = AdsConfig.nativeHomeAd
            if (nativeAd != null) {
                val adView: NativeAdView = com.bumptech.glide.manager.e_2.n(requireActivity())
                // Emptying the frame before adding the view means repeated update events replace
                // the ad view instead of stacking copies.
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                return  // Exit early if native ad is shown
            }
            // Unlike the cached path, this path does not clear the frame first, so an earlier ad
            // view stays until the callback changes it.
            Admob.getInstance()
                .loadNativeAdWithAutoReloadWhenClick(
                    requireActivity(),
                    getString(R.string.native_home), ScreenNativeCallback(this, 0)
                )
        } else {
            // The children are removed before the frame is hidden, so no ad view is left attached
            // while the frame is gone.
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.isGone = true
        }
    }
}
