/*
 * Runs a currency-picking screen: createBinding inflates and checks the layout, then initViews
 * wires the back, done and search controls, starts the list load in the view model's scope and
 * observes currencyLiveData, rebuilding both list adapters on each emission. A native ad slot is
 * filled from a cached ad or a fresh request. It is filled again when a sticky BannerAdEvent
 * arrives, which can only happen between onStart and onStop while the activity is registered on
 * the event bus. Adapters call back through the CurrencyListener methods, which show a timed toast
 * or record the last toggled entity. Leaving goes through onBackPressed, which may show an
 * interstitial first.
 */
package com.zentetec.currency.converter.ui.listCurrency

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.hilt.HiltBaseActivity
import app.ui.AdCloseCallback
import com.bumptech.glide.manager.e_2
import com.zentetec.currency.converter.R
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import app.currency.ui.KeyboardLayoutListener
import app.currency.ui.SearchTextWatcher
import ads.AdsConfig
import app.ui.currencylist.CurrencyAdapter
import app.ui.currencylist.CurrencyClickListener
import app.ui.currencylist.loadCurrencyList
import app.ui.currencylist.SimpleCurrencyAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.currency.data.CurrencyEntity
import databinding.ListCurrencyBinding
import event.BannerAdEvent
import event.EventBusHelper as EventBusManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import listener.CurrencyListener
import app.ads.nativead.ScreenNativeCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zentetec.currency.converter.data.PreferenceHelper

@AndroidEntryPoint
class ListCurrencyActivity :
    HiltBaseActivity<ListCurrencyBinding>(4),
    CurrencyListener<CurrencyEntity> {
    /**
     * Registered on the search field's view tree in initViews.
     */
    private val layoutListener = KeyboardLayoutListener(this, 1)
    /**
     * Lazy and scoped to the activity, so an activity re-created after rotation gets the same view
     * model and the list it already holds.
     */
    val viewModel: ListCurrencyViewModel by viewModels()
    @JvmField var selectedCurrency: CurrencyEntity? = null
    /**
     * Both adapters are replaced together whenever the observer in initViews receives a list.
     */
    @JvmField var adapter: CurrencyAdapter? = null
    @JvmField var adapterMost: SimpleCurrencyAdapter? = null
    @JvmField var isSearching = false
    /**
     * Written only on the main thread, by the tap handler and by the runnable it posts to the main
     * looper.
     */
    var toastShown = false

    /**
     * Injected by Hilt; it is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    override fun initViews() {
        loadNativeAd()
        // Overwrites the stored choose-currency code each time the views are set up.
        preferenceHelper.setPreference("pref_choose_currency_code", "")
        // CurrencyClickListener serves both back and done; only the integer argument differs
        // between the two.
        binding.btnBack.setOnClickListener(CurrencyClickListener(this, 1))
        binding.tvSearch.addTextChangedListener(SearchTextWatcher(this, 1))
        binding.btnDone.setOnClickListener(CurrencyClickListener(this, 0))
        // A global layout listener is called on each layout pass of that view tree, not just once.
        binding.tvSearch.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val listViewModel = viewModel
        // viewModelScope is cancelled only when the view model is cleared, so rotation does not
        // cancel the load; a re-created activity runs initViews again and launches another load.
        listViewModel.viewModelScope.launch {
            loadCurrencyList(listViewModel)
        }
        // The observer is bound to this activity's lifecycle. Nothing is submitted while
        // the list loads; each list builds both adapters (all, and those home shows).
        viewModel.currencyLiveData.observe(this, Observer { currencies ->
            adapter = CurrencyAdapter(preferenceHelper, ArrayList(currencies), this)
            // Example: 160 currencies with 8 checked give the full adapter 160 rows and this one
            // 8; with none checked this adapter gets an empty list.
            adapterMost = SimpleCurrencyAdapter(ArrayList(currencies.filter { it.checked }), this)
            binding.rcvListCurrency.adapter = adapter
            binding.rcvListMostCurrency.adapter = adapterMost
        })
        // Only a stored value equal to false turns on dark status-bar icons; the assignment
        // replaces every other system UI flag on the decor view.
        if (preferenceHelper.getPreference("switch") == false) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        com.bumptech.glide.c_2.l = binding.frNativeAds
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * A cached ad is shown at once in a fresh ad view; otherwise a request is made and its
     * callback fills the slot. Without AdsConfig.showNativeAll or ad consent, the container is
     * emptied and hidden.
     */
    private fun loadNativeAd() {
        if (AdsConfig.showNativeAll && ConsentHelper.getInstance(this).canRequestAds()) {
            // The shimmer placeholder replaces what an earlier call left, and stays until an ad
            // view replaces it.
            val shimmer = LayoutInflater.from(this)
                .inflate(R.layout.layout_shimmer_native_small, null)
            // Emptying first keeps repeated calls, such as the one from onEvent, from stacking
            // views.
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.addView(shimmer)
            val ad = AdsConfig.nativeAdAll
            // With a cached ad no request is made, and the shimmer added just above is removed
            // again straight away.
            if (ad != null) {
                val adView = e_2.n(this)
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(ad, adView)
            } else {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    this,
                    getString(R.string.native_all),
                    ScreenNativeCallback(this, 3)
                )
            }

        } else {
            // GONE also frees the slot's layout space, unlike INVISIBLE.
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.visibility = View.GONE
        }

    }

    /**
     * Never calls super.onBackPressed. Without consent, with the back interstitial switched off,
     * or when isLoadFullAds is false, it finishes directly; otherwise what happens after the ad
     * closes is left to AdCloseCallback.
     */
    override fun onBackPressed() {
        if (ConsentHelper.getInstance(this).canRequestAds()) {
            if (AdsConfig.showInterBack && Admob.getInstance().isLoadFullAds()) {
                Admob.getInstance().loadAndShowInter(
                    this,
                    getString(R.string.inter_back),
                    true,
                    AdCloseCallback(this, 2)
                )
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Shows the toast view at most once per 3000 ms window. The flag resets on the main looper,
     * and the view is hidden then.
     */
    override fun onItemSelected(currencyEntity: CurrencyEntity) {
        // Example: taps at 0 ms and 1000 ms show one toast, hidden at 3000 ms; a tap at 3500 ms
        // shows it again. The entity passed in is not read.
        if (!toastShown) {
            binding.tlToast.visibility = View.VISIBLE
            toastShown = true
            Handler(Looper.getMainLooper()).postDelayed({ toastShown = false; binding.tlToast.visibility = View.GONE }, 3000)
        }
    }

    /**
     * isSelected is not read, so checking and then unchecking the same entity still leaves it as
     * selectedCurrency.
     */
    override fun onCheckedChanged(currencyEntity: CurrencyEntity, isSelected: Boolean) {
        selectedCurrency = currencyEntity
    }

    /**
     * Runs before any child sees the touch. Whenever some view holds focus, every touch hides the
     * soft keyboard, including a touch on the search field itself, and the event is then
     * dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Sticky delivery hands over a BannerAdEvent posted before registration as soon as onStart
     * registers. Removing it afterwards stops the next onStart from reloading the ad for the same
     * event. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: Any) {
        if (event is BannerAdEvent) {
            loadNativeAd()
            // Xử lý banner event
            EventBusManager.removeSticky(event) // Xóa sự kiện sticky
        }
    }

    /**
     * Registration spans onStart to onStop, so events are handled only while the activity is
     * started; sticky ones wait for the next onStart.
     */
    override fun onStart() {
        super.onStart()
        EventBusManager.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusManager.unregister(this)
    }

    // Binds the layout, reporting the first required view that is missing.
    override fun createBinding(inflater: LayoutInflater): ListCurrencyBinding {
        val view = inflater.inflate(R.layout.activity_list_currency, null, false)
        // id always names the view being looked up, so a failed lookup leaves that view's id for
        // the exception below. Example: if every view except rcv_list_most_currency is present,
        // the chain stops with id set to that view's id.
        var id = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_back)
        if (btnBack != null) {
            id = R.id.btn_done
            val btnDone = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_done)
            if (btnDone != null) {
                id = R.id.card_view_item
                // card_view_item, the two linear layouts, rl_header and both titles are only
                // checked for presence; the binding keeps none of them.
                if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.card_view_item) != null) {
                    id = R.id.fr_native_ads
                    val frNativeAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_native_ads)
                    if (frNativeAds != null) {
                        // The cast comes after the first four lookups succeed; a root that is not
                        // a ConstraintLayout throws ClassCastException here.
                        val root = view as ConstraintLayout
                        id = R.id.layout_list_currency
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_list_currency) != null) {
                            id = R.id.layout_most_use
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_most_use) != null) {
                                id = R.id.progress
                                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                                if (progress != null) {
                                    id = R.id.rcv_list_currency
                                    val rcvListCurrency =
                                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcv_list_currency)
                                    if (rcvListCurrency != null) {
                                        id = R.id.rcv_list_most_currency
                                        val rcvListMostCurrency = ViewBindings.findChildViewById<RecyclerView>(
                                            view,
                                            R.id.rcv_list_most_currency
                                        )
                                        if (rcvListMostCurrency != null) {
                                            id = R.id.rl_header
                                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rl_header) != null) {
                                                id = R.id.rl_native
                                                val rlNative =
                                                    ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_native)
                                                if (rlNative != null) {
                                                    id = R.id.title_list
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title_list) != null) {
                                                        id = R.id.title_most
                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.title_most) != null) {
                                                            id = R.id.tl_toast
                                                            val tlToast =
                                                                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.tl_toast)
                                                            if (tlToast != null) {
                                                                id = R.id.tv_search
                                                                val tvSearch =
                                                                    ViewBindings.findChildViewById<EditText>(view, R.id.tv_search)
                                                                if (tvSearch != null) {
                                                                    return ListCurrencyBinding(
                                                                        root, btnBack, btnDone, frNativeAds,
                                                                        progress, rcvListCurrency, rcvListMostCurrency,
                                                                        rlNative, tlToast, tvSearch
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
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package-qualified
        // name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
