/*
 * Drives the app's start screen. With a network connection, initViews drops a duplicate launcher
 * instance, applies the saved locale and starts the currency load in the view model's scope. It
 * then schedules ShortcutTask after 3000 ms and sets up remote config, whose completion runs the
 * consent request. The splash interstitial is requested by loadSplashAd, which runs after the
 * permission dialog, after a launched activity returns, or on request code 2310. onResume rechecks
 * a pending splash through the shortcut callback or the splash callback.
 */
package com.zentetec.currency.converter.ui.splash

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.hilt.HiltBaseActivity
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zentetec.currency.converter.R
import com.nlbn.ads.util.Admob
import dagger.hilt.android.AndroidEntryPoint
import databinding.SplashBinding
import app.callbacks.CallbackDispatcher
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base.BaseActivity.Companion as NetworkUtils
import com.zentetec.currency.converter.data.PreferenceHelper
import splash.ConsentController
import splash.NextActionCallback
import splash.ShortcutTask
import splash.SplashCurrencyLoader
import update.InAppUpdateManager
import update.UpdateInfoCallback
import app.language.LocaleHelper

@AndroidEntryPoint
class SplashActivity : HiltBaseActivity<SplashBinding>(5) {

    /**
     * Replaced by a new callback on each loadSplashAd call and null until then; onResume may pass
     * that null.
     */
    var splashAdCallback: NextActionCallback? = null
    var shortcutAdCallback: NextActionCallback? = null

    private val viewModel: SplashViewModel by viewModels()
    /**
     * Every use checks isInitialized first, so a lifecycle call before assignment does nothing
     * instead of throwing.
     */
    lateinit var inAppUpdate: InAppUpdateManager

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    // The notification permission request: a denial is counted ("deny_notify"), then the splash
    // ad loads.
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                val prefs = preferenceHelper.preferences()
                // Example: a stored count of 2 becomes 3, and a missing key counts up from 0;
                // apply writes in the background.
                prefs.edit().putInt("deny_notify", prefs.getInt("deny_notify", 0) + 1).apply()
            }
            loadSplashAd()
        }

    /**
     * The result and its code are ignored; any return loads the splash ad.
     */
    val requestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadSplashAd()
        }

    // Counts the splash progress bar and label up from 1 to 99 percent.
    suspend fun updateLoadingProgress() {
        var progress = 0
        while (progress < 99) {
            progress++
            binding.tvSplashLoading.text =
                getString(R.string.loading_progress_label, progress.toString()) + " (" + progress + "%)\u2026"
            binding.lpiSplashProgress.progress = progress
            // 99 steps of 50 ms take about 4950 ms, and delay suspends rather than blocks, so the
            // main thread keeps drawing. At step 42 the text is the formatted label followed by "
            // (42%)…".
            delay(50L)
        }
    }

    /**
     * When isLoadFullAds is true the interstitial-with-full-screen-native call is used; the other
     * call takes a one-item list of ad unit ids.
     */
    fun loadSplashAd() {
        splashAdCallback = NextActionCallback(this, 1)
        val list = listOf(getString(R.string.inter_splash))

        if (Admob.getInstance().isLoadFullAds()) {
            Admob.getInstance().loadInterSplashWithNativeFullScreen(
                this, getString(R.string.inter_splash),
                getString(R.string.native_splash_full), splashAdCallback
            )
        } else {
            Admob.getInstance().loadInterSplash(this, list, splashAdCallback)
        }
    }

    /**
     * Offline, nothing here runs. Request code 2310 loads the splash ad; a result other than
     * RESULT_OK for the update request finishes the update manager's host activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (requestCode == 2310) {
                loadSplashAd()
            } else if (::inAppUpdate.isInitialized) {
                if (requestCode == inAppUpdate.requestCode && resultCode != RESULT_OK) {
                    inAppUpdate.host.activity.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes inAppUpdate as a listener of its app update manager, only if it was created.
        if (::inAppUpdate.isInitialized) {
            inAppUpdate.appUpdateManager.unregisterListener(inAppUpdate)
        }
        Admob.getInstance().dismissLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        if (::inAppUpdate.isInitialized) {
            // Update info is requested on every resume and handed to UpdateInfoCallback.
            val onUpdateInfo: (AppUpdateInfo) -> Unit = UpdateInfoCallback(inAppUpdate, 1)
            inAppUpdate.appUpdateManager.appUpdateInfo.addOnSuccessListener(onUpdateInfo)
        }
        // The shortcut callback is used only when the intent carries a non-null string under
        // shortcut_value; both calls allow 3000 ms.
        if (intent.hasExtra("shortcut_value") && intent.getStringExtra("shortcut_value") != null) {
            Admob.getInstance().onCheckShowSplashWhenFail(this, shortcutAdCallback, 3000)
        } else {
            Admob.getInstance().onCheckShowSplashWhenFail(this, splashAdCallback, 3000)
        }
    }

    override fun onStop() {
        super.onStop()
        Admob.getInstance().dismissLoadingDialog()
    }

    override fun initViews() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // A launch from the launcher into an existing task would stack another splash;
            // finishing it leaves the task as it was. The action must match ACTION_MAIN exactly,
            // case included.
            if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null &&
                intent.action.equals(Intent.ACTION_MAIN, false)
            ) {
                finish()
                return
            }
            // Only built here; consent is requested when CallbackDispatcher runs it after the
            // config settings task completes.
            val fullAdsCallback = { ConsentController(this).requestConsent() }
            LocaleHelper.setLocale(this, LocaleHelper.getSavedLanguage(this))
            val splashViewModel = viewModel
            splashViewModel.viewModelScope.launch {
                SplashCurrencyLoader(splashViewModel, null).invoke(this, null)
            }
            // Only a stored value equal to false turns on dark status-bar icons.
            if (preferenceHelper.getPreference("switch") == false) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // Posted on the main looper whatever the ad flow does in those 3000 ms.
            Handler(Looper.getMainLooper()).postDelayed(ShortcutTask(this, 0), 3000)

            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // Fetches time out after 30 s, and fetched values are reused for 3600 s, one hour,
            // before another fetch is allowed.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(30)
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
            // The defaults call is not awaited. The listener is bound to this activity, and the
            // Tasks API removes such listeners when the activity stops.
            remoteConfig.setConfigSettingsAsync(configSettings)
                .addOnCompleteListener(this, CallbackDispatcher(4, remoteConfig, fullAdsCallback))

        }
    }

    // Binds the layout, reporting the first required view that is missing.
    override fun createBinding(inflater: LayoutInflater): SplashBinding {
        val view = inflater.inflate(R.layout.activity_splash, null, false)
        // id follows the lookup in progress; ic_logo, tv_load_ads and tv_logo are checked but not
        // kept in the binding.
        var id = R.id.ic_logo
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.ic_logo) != null) {
            id = R.id.lpiSplashProgress
            val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.lpiSplashProgress)
            if (indicator != null) {
                id = R.id.tv_load_ads
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_load_ads) != null) {
                    id = R.id.tv_logo
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_logo) != null) {
                        id = R.id.tvSplashLoading
                        val tvSplashLoading = ViewBindings.findChildViewById<TextView>(view, R.id.tvSplashLoading)
                        if (tvSplashLoading != null) {
                            // The root must be a RelativeLayout, or the cast throws
                            // ClassCastException.
                            return SplashBinding(view as RelativeLayout, indicator, tvSplashLoading)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
