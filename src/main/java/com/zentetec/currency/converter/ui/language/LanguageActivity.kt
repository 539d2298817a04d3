/*
 * Lets the user pick an app language from a fixed list, and shows a native ad in the shared
 * container frAds. initViews branches on the from_splash extra. From splash, the back control is
 * hidden, Done starts disabled and a language native ad is requested; otherwise the saved language
 * is marked and the bottom native ad is shown. setupLanguageList builds and reorders the list,
 * binds it to LanguageAdapter and applies a locale. Ad results also arrive as sticky EventBus
 * events between onStart and onStop, and onEvent routes them to showTopNativeAd or
 * showBottomNativeAd, both of which overwrite frAds.
 */
package com.zentetec.currency.converter.ui.language

import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ads.AdsConfig
import app.hilt.HiltBaseActivity
import com.bumptech.glide.c_2
import app.language.LocaleHelper
import com.bumptech.glide.manager.e_2
import com.zentetec.currency.converter.R
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLanguageBinding
import event.BannerAdEvent
import event.EventBusHelper
import event.NativeAdEvent
import javax.inject.Inject
import app.language.LanguageActionListener
import app.language.LanguageAdapter
import app.language.LanguageModel
import app.language.LanguageNativeAdCallback
import listener.LanguageSelectionListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zentetec.currency.converter.data.PreferenceHelper

@AndroidEntryPoint
class LanguageActivity : HiltBaseActivity<ActivityLanguageBinding>(3) {
    /**
     * Read from the intent in initViews before setupLanguageList runs, and passed from there to
     * LanguageAdapter.
     */
    @JvmField var fromSplash = false
    @JvmField var languageAdapter: LanguageAdapter? = null
    private var firstLoad = true

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun onStart() {
        super.onStart()
        // The activity is registered only while started. Because onEvent takes sticky events, an
        // event posted while the activity was stopped is delivered on the next registration.
        EventBusHelper.register(this)
    }
    override fun onStop() {
        super.onStop()
        EventBusHelper.unregister(this)
    }

    override fun initViews() {
        fromSplash = intent.getBooleanExtra("from_splash", false)

        if (fromSplash){
            binding.rlBack.visibility = View.GONE
            binding.btnDone.isEnabled = false
            binding.btnDone.alpha = 0.5f

            // init adapter
            setupLanguageList("")
            try {
                // The load needs both ad consent and the config flag. If either check fails, or
                // the load call throws, frAds is emptied instead.
                if (ConsentHelper.getInstance(this).canRequestAds() && AdsConfig.loadLanguageNativeAd) {
                    // Two ad unit IDs from resources are passed to loadNativeAd in this order.
                    val listAWM: List<String> = listOf(this.getString(R.string.native_language_2), this.getString(
                        R.string.native_language
                    ))
                    Admob.getInstance().loadNativeAd(this, listAWM, LanguageNativeAdCallback(this, 0))
                } else {
                    binding.frAds.removeAllViews()
                }

            } catch (e: Exception) {
                binding.frAds.removeAllViews()
            }
        }else{
            binding.rlBack.visibility = View.VISIBLE
            // The saved language code is the one marked active in the list.
            setupLanguageList(LocaleHelper.getSavedLanguage(this))

            showBottomNativeAd()
        }

        // Both buttons use the same listener class, told apart by the second argument: 0 for Done
        // and 1 for Back.
        binding.btnDone.setOnClickListener(LanguageActionListener(this, 0))
        binding.btnBack.setOnClickListener(LanguageActionListener(this, 1))


        if (preferenceHelper.getBoolean("switch") == false
        ) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // This runs after both branches, so it is assigned whichever path was taken.
        c_2.l = binding.frAds
    }

    /**
     * languageDefault only decides which entry starts active. The locale actually applied comes
     * from the stored preference or the system locale.
     */
    fun setupLanguageList(languageDefault : String) {
        val list: ArrayList<LanguageModel> = ArrayList()
        list.add(LanguageModel("English", "en", R.drawable.ic_en))
        list.add(LanguageModel("中文(简体)", "zh-rCN", R.drawable.ic_zh))
        list.add(LanguageModel("中文(繁體)", "zh-rTW", R.drawable.ic_zh))
        list.add(LanguageModel("اردو", "ur", R.drawable.ic_ur))
        list.add(LanguageModel("हिंदी", "hi", R.drawable.ic_hi))
        list.add(LanguageModel("Española", "es", R.drawable.ic_es))
        list.add(LanguageModel("Portuguese (Brazil)", "pt-rBR", R.drawable.ic_pt_b))
        list.add(LanguageModel("Portuguese (Portugal)", "pt-rPT", R.drawable.ic_pt_p))
        list.add(LanguageModel("Français", "fr", R.drawable.ic_fr))
        list.add(LanguageModel("عربي", "ar", R.drawable.ic_ar))
        list.add(LanguageModel("বাংলা", "bn", R.drawable.ic_bn))
        list.add(LanguageModel("Русский", "ru", R.drawable.ic_ru))
        list.add(LanguageModel("Deutsch", "de", R.drawable.ic_de))
        list.add(LanguageModel("日本語", "ja", R.drawable.ic_ja))
        list.add(LanguageModel("Türkçe", "tr", R.drawable.ic_tr))
        list.add(LanguageModel("한국인", "ko", R.drawable.ic_ko))
        list.add(LanguageModel("Indonesia", "in", R.drawable.ic_in))

        // When the preference is missing or empty, this falls back to the device's system locale
        // language. That value is a bare language code such as "zh", which matches none of the
        // region codes like "zh-rCN", so those users get the English fallback below.
        var languageNew: String = preferenceHelper.getPreferences().getString("pref_current_language",null).let { c ->
            if (c.isNullOrEmpty()) {
                Resources.getSystem().configuration.locales[0].language
            } else {
                preferenceHelper.getPreferences().getString("pref_current_language",null).toString()
            }
        }
        Log.e("TAG", "e: $languageNew", )


        //set default index language selected
        list.forEach { item ->
            if (item.code == languageDefault){
                item.active = true
            }
        }
        val lang = list.find { it.code == languageNew }

        // move the current language, or English when it is not listed, to the fourth position
        if (lang == null) {
            // English sits at index 0, so removing it moves the entries at 1 to 3 up to 0 to 2,
            // and English then lands at index 3.
            val lang = list.find { it.code == "en" }
            lang?.let {
                list.remove(it)
                list.add(3, it)
            }

        }else{
            // For example, with "fr" stored, French is removed from index 8 and reinserted at
            // index 3, and the entries formerly at 3 to 7 shift down by one.
            list.remove(lang)
            list.add(3, lang)
        }

        //set adapter
        languageAdapter = LanguageAdapter(this, fromSplash)
        binding.lvLanguage.adapter = languageAdapter
        languageAdapter?.languages = list
        languageAdapter?.languageListener = LanguageSelectionListener(this, 3)

        // The locale set here is languageNew, not languageDefault. The two titles are assigned
        // after this call.
        LocaleHelper.setLocale(this, languageNew)
        binding.tvLanguage.setText(getString(R.string.title_language))
        binding.txtSelectLang.setText(getString(R.string.Please_select_language_to_continue))
    }

    private fun showTopNativeAd() {
        // The container is made visible before the cached ad is checked. If no ad is cached, it
        // stays visible with whatever it held before.
        if (AdsConfig.showLanguageNativeAd && ConsentHelper.getInstance(this).canRequestAds()) {
            binding.frAds.visibility = View.VISIBLE
            if (AdsConfig.languageNativeAd != null) {
                val adView = e_2.m(this)
                binding.frAds.removeAllViews()
                binding.frAds.addView(adView)
                Admob.getInstance()
                    .pushAdsToViewCustom(AdsConfig.languageNativeAd, adView)
            }
        } else {
            binding.frAds.removeAllViews()
            binding.frAds.visibility = View.GONE
        }
    }

    fun showBottomNativeAd() {
        // A shimmer placeholder fills frAds first. A cached ad replaces it at once; otherwise the
        // placeholder stays while the ad loads.
        if (AdsConfig.showNativeAllAd && ConsentHelper.getInstance(this).canRequestAds()) {
            binding.frAds.removeAllViews()
            binding.frAds.addView(LayoutInflater.from(this).inflate(R.layout.layout_shimmer_native_small, null))
            AdsConfig.nativeAllAd.let {
                if (it!= null){
                    val adView = e_2.n(this)

                    binding.frAds.removeAllViews()
                    binding.frAds.addView(adView)
                    Admob.getInstance()
                        .pushAdsToViewCustom(it, adView)
                }else{
                    // This loads the native_all unit. Its callback gets index 1, which sets it
                    // apart from the index 0 callback used on the splash path.
                    Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, getString(R.string.native_all), LanguageNativeAdCallback(this, 1))
                }
            }

        }else{
            binding.frAds.removeAllViews()
            binding.frAds.visibility = View.GONE
        }
    }

    /**
     * Only NativeAdEvent and BannerAdEvent are handled, and then removed so that they are not
     * delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        when (event) {
            is NativeAdEvent -> {
                // Both handlers write to frAds, so whichever event is handled later decides what
                // the container shows.
                showTopNativeAd()
            }
            is BannerAdEvent -> {
                showBottomNativeAd()
            }
            else -> return
        }
        // Other event types return before this line, so they are never removed here.
        EventBusHelper.removeSticky(event)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityLanguageBinding {
        val view = inflater.inflate(R.layout.activity_language, null, false)
        // missingId is updated before each lookup, so a failed lookup reports the view just
        // searched. For example, a missing btn_done leaves missingId at R.id.btn_done.
        var missingId = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_back)
        if (btnBack != null) {
            missingId = R.id.btn_done
            val btnDone = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_done)
            if (btnDone != null) {
                missingId = R.id.fr_ads
                val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_ads)
                if (frAds != null) {
                    missingId = R.id.layout_native
                    // layout_native and toolbar are only checked for presence and are not passed
                    // to the binding.
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_native) != null) {
                        missingId = R.id.lv_language
                        val lvLanguage = ViewBindings.findChildViewById<RecyclerView>(view, R.id.lv_language)
                        if (lvLanguage != null) {
                            missingId = R.id.rl_back
                            val rlBack = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_back)
                            if (rlBack != null) {
                                missingId = R.id.toolbar
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar) != null) {
                                    missingId = R.id.tv_language
                                    val tvLanguage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_language)
                                    if (tvLanguage != null) {
                                        missingId = R.id.txtSelectLang
                                        val txtSelectLang = ViewBindings.findChildViewById<TextView>(view, R.id.txtSelectLang)
                                        if (txtSelectLang != null) {
                                            return ActivityLanguageBinding(view as ConstraintLayout, btnBack, btnDone, frAds,
                                                lvLanguage, rlBack, tvLanguage, txtSelectLang)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
