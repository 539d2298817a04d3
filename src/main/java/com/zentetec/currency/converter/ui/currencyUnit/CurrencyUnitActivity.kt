/*
 * Lets the user pick a base currency from a list with a search box, and shows a native ad above
 * it. initViews copies the last stored base into pref_choose_base and starts
 * LoadCurrencyUnitsCoroutine in the view model's scope. It also rebuilds the list adapter on every
 * currencyUnits update, marking the stored base as checked. Ads depend on consent and AdsConfig
 * flags. They are set up once in initViews and again whenever a sticky BannerAdEvent arrives
 * between onStart and onStop. The back press can show an interstitial only when the screen was
 * opened with fromHome set.
 */
package com.zentetec.currency.converter.ui.currencyUnit

import ads.AdsConfig
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.hilt.HiltBaseActivity
import com.bumptech.glide.c_2
import com.bumptech.glide.manager.e_2
import com.google.android.material.imageview.ShapeableImageView
import com.zentetec.currency.converter.R
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import app.currency.ui.CurrencyAdapter
import app.currency.ui.KeyboardLayoutListener
import currencyunit.LoadCurrencyUnitsCoroutine
import app.currency.ui.SearchTextWatcher
import app.currency.ui.ToolbarClickListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.CurrencyUnitBinding
import app.currency.data.CurrencyEntity
import event.BannerAdEvent
import event.EventBusHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import listener.CurrencyListener
import app.ads.nativead.ScreenNativeCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zentetec.currency.converter.data.PreferenceHelper
import app.ui.AdCloseCallback
import androidx.viewbinding.ViewBindings as ViewFinder

@AndroidEntryPoint
class CurrencyUnitActivity : HiltBaseActivity<CurrencyUnitBinding>(1),
    CurrencyListener<CurrencyEntity> {


    /**
     * The view model comes from this activity's own store, factory and creation extras, so it
     * lives until the activity finishes, not just until a configuration change.
     */
    val viewModel: CurrencyUnitViewModel by ViewModelLazy(CurrencyUnitViewModel::class,
        { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    @JvmField var keyboardOpen = false
    @JvmField var adapter: CurrencyAdapter? = null
    /**
     * It starts from pref_choose_base in initViews and then follows each onCheckedChanged call.
     */
    @JvmField var selectedBase = "" // Mã tiền tệ được chọn
    /**
     * This is read from the launching intent in initViews and defaults to false. Only when it is
     * true can back show an interstitial.
     */
    private var fromHome = false

    /**
     * The listener is kept in a field so that one instance is created with the activity and
     * attached in initViews.
     */
    private val globalLayoutListener =
        KeyboardLayoutListener(
            this, 0
        )

    /**
     * Any touch while a view has focus hides the soft keyboard first. The event is then still
     * dispatched normally, so taps reach their targets.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        fun finishActivity() {
            finish()
        }

        // All four conditions must hold for the ad path. In that branch finish is not called here,
        // and AdCloseCallback receives the activity instead.
        if (ConsentHelper.getInstance(this).canRequestAds() && AdsConfig.interBackEnabled && Admob.getInstance().isLoadFullAds && fromHome) {
            Admob.getInstance().loadAndShowInter(
                this,
                getString(R.string.inter_back),
                true,
                AdCloseCallback(this, 1)
            )
        } else {
            finishActivity()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * With sticky = true, EventBus also delivers a matching sticky event that was already posted
     * when this subscriber registers. Only BannerAdEvent is handled, and it is then passed to
     * removeSticky so a later onStart does not deliver it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: Any) {
        if (event is BannerAdEvent) {
            showNativeAd()
            EventBusHelper.removeSticky(event)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so events are received only while the screen is
        // started.
        EventBusHelper.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHelper.unregister(this)
    }


    /**
     * This is called from initViews and again on each BannerAdEvent.
     */
    private fun showNativeAd() {
        if (AdsConfig.nativeAllEnabled && ConsentHelper.getInstance(this).canRequestAds()) {
            val inflater = LayoutInflater.from(this)
            // The shimmer is inflated with no parent, so its root's layout attributes are ignored
            // and frNativeAds applies default layout params. It stays in place when no preloaded
            // ad exists.
            val shimmerView = inflater.inflate(R.layout.layout_shimmer_native_small, null)
            binding.frNativeAds.addView(shimmerView)
            val ad = AdsConfig.preloadedNativeAd
            if (ad == null) {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    this,
                    getString(R.string.native_all),
                    ScreenNativeCallback(this, 1)
                )
            } else {
                // removeAllViews clears the shimmer and any earlier ad before the view returned by
                // e_2.n is added and filled with the preloaded ad.
                val adView = e_2.n(this)
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(
                    ad,
                    adView
                )
            }
        } else {
            // Without consent or with native ads switched off, the container is emptied and takes
            // no space.
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.visibility = View.GONE
        }
    }


    override fun initViews() {
        showNativeAd()
        fromHome = intent.getBooleanExtra("fromHome", false)

        // The default is 1, and only the value 2 hides the most-used section.
        if (intent.getIntExtra("key", 1) == 2) {
            binding.layoutMostUse.visibility = View.GONE
        }

        // The stored base, USD when none is stored as on the home screen, is copied into "pref_choose_base".
        val lastBase = preferenceHelper.preferences().getString("pref_last_base", null) ?: "USD"
        preferenceHelper.putString("pref_choose_base", lastBase)
        // The string template turns a null read into the text "null" instead of failing.
        selectedBase = "${preferenceHelper.preferences().getString("pref_choose_base", null)}"

        val unitViewModel = viewModel
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared rather than when the activity is recreated.
        unitViewModel.viewModelScope.launch { LoadCurrencyUnitsCoroutine(unitViewModel) }
        // Each emission rebuilds the adapter. findLast picks the last entry with the base code if
        // codes repeat. If none matches, the header keeps its previous text, but the adapter is
        // still replaced.
        viewModel.currencyUnits.observe(this) { data ->
            data.findLast { it.currencyCode == lastBase }?.let {
                it.checked = true
                // The current base heads the list.
                binding.tvCode.text = it.currencyCode
                binding.tvCurrencyName.text = it.currencyName
                // flag holds a drawable resource name. getIdentifier returns 0 when no drawable
                // has that name.
                binding.imgFlag.setImageResource(resources.getIdentifier(it.flag, "drawable", packageName))
            }
            // The copied ArrayList keeps the adapter's list changes out of currencyUnits' list.
            // The entities themselves are shared, including the checked flag set above.
            adapter = CurrencyAdapter(this, lastBase, ArrayList(data), this)
            binding.rcvListCurrency.adapter = adapter
        }

        binding.edtSearchCurrent.addTextChangedListener(SearchTextWatcher(this, 0))

        binding.btnDone.setOnClickListener(ToolbarClickListener(this, 0))
        binding.btnBack.setOnClickListener(ToolbarClickListener(this, 1))

        // Global layout callbacks fire on each layout pass of the view tree that holds the search
        // box.
        binding.edtSearchCurrent.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // Only an explicit false sets light status bar icons. Assigning systemUiVisibility
        // replaces any other flags set on the decor view.
        if (preferenceHelper.getBoolean("switch") == false) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        c_2.l = binding.frNativeAds
    }

    // Binds the layout's views, failing with the id of the first missing one
    override fun createBinding(inflater: LayoutInflater): CurrencyUnitBinding {
        // The layout is inflated without a parent, and the binding's root becomes this view.
        val view = inflater.inflate(R.layout.activity_currency_unit, null, false)
        // missingId is moved forward before each lookup, so when the chain stops it still names
        // the first view that was not found. Example: if every view up to tv_code exists but
        // tv_code does not, the error names tv_code.
        var missingId = R.id.btn_back
        val btnBack = ViewFinder.findChildViewById(view, R.id.btn_back) as ImageView?
        if (btnBack != null) {
            missingId = R.id.btn_done
            val btnDone = ViewFinder.findChildViewById(view, R.id.btn_done) as ImageView?
            if (btnDone != null) {
                missingId = R.id.card_view_item
                // card_view_item, layout_list_currency, rl_header, title_list and title_most are
                // only checked for presence. They are not passed to the binding.
                if ((ViewFinder.findChildViewById(view, R.id.card_view_item) as RelativeLayout?) != null) {
                    missingId = R.id.edt_search_current
                    val edtSearchCurrent = ViewFinder.findChildViewById(view, R.id.edt_search_current) as EditText?
                    if (edtSearchCurrent != null) {
                        missingId = R.id.fr_native_ads
                        val frNativeAds = ViewFinder.findChildViewById(view, R.id.fr_native_ads) as FrameLayout?
                        if (frNativeAds != null) {
                            missingId = R.id.img_flag
                            val imgFlag = ViewFinder.findChildViewById(view, R.id.img_flag) as ShapeableImageView?
                            if (imgFlag != null) {
                                missingId = R.id.layoutCurrencyUnitItem
                                val layoutCurrencyUnitItem =
                                    ViewFinder.findChildViewById(view, R.id.layoutCurrencyUnitItem) as RelativeLayout?
                                if (layoutCurrencyUnitItem != null) {
                                    missingId = R.id.layout_list_currency
                                    if ((ViewFinder.findChildViewById(view, R.id.layout_list_currency) as LinearLayout?) != null) {
                                        missingId = R.id.layout_most_use
                                        val layoutMostUse =
                                            ViewFinder.findChildViewById(view, R.id.layout_most_use) as LinearLayout?
                                        if (layoutMostUse != null) {
                                            missingId = R.id.rcv_list_currency
                                            val rcvListCurrency =
                                                ViewFinder.findChildViewById(view, R.id.rcv_list_currency) as RecyclerView?
                                            if (rcvListCurrency != null) {
                                                missingId = R.id.rl_header
                                                if ((ViewFinder.findChildViewById(view, R.id.rl_header) as ConstraintLayout?) != null) {
                                                    missingId = R.id.rl_native
                                                    val rlNative =
                                                        ViewFinder.findChildViewById(view, R.id.rl_native) as RelativeLayout?
                                                    if (rlNative != null) {
                                                        missingId = R.id.title_list
                                                        if ((ViewFinder.findChildViewById(view, R.id.title_list) as TextView?) != null) {
                                                            missingId = R.id.title_most
                                                            if ((ViewFinder.findChildViewById(view, R.id.title_most) as TextView?) != null) {
                                                                missingId = R.id.tv_code
                                                                val tvCode =
                                                                    ViewFinder.findChildViewById(view, R.id.tv_code) as TextView?
                                                                if (tvCode != null) {
                                                                    missingId = R.id.tv_currency_name
                                                                    val tvCurrencyName =
                                                                        ViewFinder.findChildViewById(view, R.id.tv_currency_name) as TextView?
                                                                    if (tvCurrencyName != null) {
                                                                        // The root cast throws ClassCastException if the
                                                                        // layout's root is not a ConstraintLayout.
                                                                        return CurrencyUnitBinding(
                                                                            view as ConstraintLayout,
                                                                            btnBack, btnDone, edtSearchCurrent, frNativeAds, imgFlag,
                                                                            layoutCurrencyUnitItem, layoutMostUse, rcvListCurrency,
                                                                            rlNative, tvCode, tvCurrencyName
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
        }
        // getResourceName returns the package:type/entry form, such as
        // "com.zentetec.currency.converter:id/tv_code".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onItemSelected(currencyEntity: CurrencyEntity) {

    }

    override fun onCheckedChanged(
        currencyEntity: CurrencyEntity,
        chooseItem: Boolean
    ) {
        // chooseItem is not read. Every call, whether checking or unchecking, makes this currency
        // the selected base.
        selectedBase = currencyEntity.currencyCode
    }


    companion object {
        private const val DEFAULT_KEY = 0
    }
}
