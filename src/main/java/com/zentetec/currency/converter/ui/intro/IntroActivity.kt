/*
 * Builds the onboarding pager: a fixed sequence of intro pages, with up to two full-screen native
 * ad pages inserted between them. Each ad page is added only when full ads are enabled, its config
 * flag is on and the network is available. initViews builds the fragment list, hands it to
 * IntroPagerAdapter and records the last page index in IntroViewModel. The page-change callback
 * keeps the view model's page in step with swipes. IntroLifecycleCollector is run through
 * repeatOnLifecycle whenever the activity is at least started.
 */
package com.zentetec.currency.converter.ui.intro

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import ads.AdsConfig
import app.hilt.HiltBaseActivity
import com.bumptech.glide.manager.e_2
import com.zentetec.currency.converter.R
import com.nlbn.ads.util.Admob
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityIntroBinding
import fieldintro.FieldNativeFullFragment
import intro.DepthPageTransformer
import intro.IntroLifecycleCollector
import intro.IntroPagerAdapter
import intro.IntroViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.base.BaseActivity.Companion as ConnectionUtils
import com.zentetec.currency.converter.data.PreferenceHelper
import transformer.PageScaleTransformer

@AndroidEntryPoint
class IntroActivity : HiltBaseActivity<ActivityIntroBinding>(2) {
    val viewModel: IntroViewModel by viewModels()
    private lateinit var adapter: IntroPagerAdapter

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun initViews() {
        // Setting this on the pager's first child view makes the over-scroll effect show at both
        // ends of the page list.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS

        // The composite runs both transformers on every page during a scroll, in the order they
        // are added: scale first, then depth.
        val transformer = CompositePageTransformer()
        transformer.addTransformer(PageScaleTransformer())
        transformer.addTransformer(DepthPageTransformer())
        binding.viewPager.setPageTransformer(transformer)



        // A swiped-to page becomes the intro's page.
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.page.value = position
            }
        }
        binding.viewPager.registerOnPageChangeCallback(callback)

        val data = mutableListOf<Fragment>()

        data.add(e_2.g(0))
        data.add(e_2.g(1))

        // The first ad page goes after the second intro page. The condition is evaluated again for
        // the second ad page, and each ad fragment carries its own VALUE_INTRO_KEY argument (4
        // here, 5 below).
        if (Admob.getInstance().isLoadFullAds && AdsConfig.showNativeFullIntroFirst && ConnectionUtils.isNetworkAvailable(this)) {
            val fragment: Fragment = FieldNativeFullFragment()
            fragment.arguments = bundleOf("VALUE_INTRO_KEY" to 4)
            data.add(fragment)
        }

        data.add(e_2.g(2))


        if (Admob.getInstance().isLoadFullAds && AdsConfig.showNativeFullIntroSecond && ConnectionUtils.isNetworkAvailable(this)) {
            val fragment: Fragment = FieldNativeFullFragment()
            fragment.arguments = bundleOf("VALUE_INTRO_KEY" to 5)
            data.add(fragment)
        }
        data.add(e_2.g(3))
        adapter  = IntroPagerAdapter(this, data)
        // This is the last valid index, not a count. With both ad pages there are 6 fragments and
        // totalPages is 5; with neither there are 4 and it is 3.
        viewModel.totalPages = data.size - 1

        binding.viewPager.adapter = adapter


        // The result is compared with false, so the light status bar flag is set only when
        // "switch" reads false.
        if (preferenceHelper.getBoolean("switch") == false) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        e_2.hideNavigationBar(this)

        // repeatOnLifecycle cancels the collector when the activity stops and starts it again each
        // time the activity returns to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, IntroLifecycleCollector(this@IntroActivity))
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityIntroBinding {
        // The view is inflated without a parent. Its root must be a ConstraintLayout, or the cast
        // in the return statement throws.
        val view = inflater.inflate(R.layout.activity_intro, null, false)
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
        if (pager == null) {
            val resourceName = view.resources.getResourceName(R.id.view_pager)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ActivityIntroBinding(view as ConstraintLayout, pager)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
