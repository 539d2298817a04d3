/*
 * Picks the splash screen's next step. With a shortcut_value extra, it either loads an uninstall
 * interstitial through Admob or, after a two-second pause, opens UninstallActivity and closes the
 * task. Without that extra, it may start preloading the language native ad. It then either shows a
 * dialog pointing to notification settings or asks for the notification permission, depending on
 * the stored deny_notify count. SplashLaunchSecondCoroutine wraps this as a job.
 */
package splash

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import ads.NativeAdCallback
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.splash.SplashActivity
import com.zentetec.currency.converter.ui.uninstall.UninstallActivity
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import ads.AdsConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SplashActivity.splashNavigation() {
    // An extra that is present but holds null still counts as absent, so only a non-null string
    // selects the uninstall path.
    val uninstallAction = if (intent.hasExtra("shortcut_value")) intent.getStringExtra("shortcut_value") else null

    if (uninstallAction != null) {
        // Both the full-ads switch and isShowInterUninstall must be true; if either is false, the
        // fallback branch runs.
        val canLoadUninstall = Admob.getInstance().isLoadFullAds && AdsConfig.isShowInterUninstall
        if (canLoadUninstall) {
            shortcutAdCallback = NextActionCallback(this, 0)
            Admob.getInstance().loadSplashInterAds2(
                this,
                getString(R.string.inter_splash_uninstall),
                3_000L,
                shortcutAdCallback
            )
        } else {
            delay(2_000L)
            startActivity(Intent(this, UninstallActivity::class.java))
            // finishAffinity closes every activity in this task, so back cannot return to the
            // splash screen.
            finishAffinity()
        }
    } else {
        // Skipped when a language native ad is already held, when consent does not allow ad
        // requests, or when that ad is switched off.
        if (AdsConfig.nativeLanguageAd == null && ConsentHelper.getInstance(this).canRequestAds() && AdsConfig.isShowNativeLanguage) {
            val adIds = Ref.ObjectRef<Any?>()
            Admob.getInstance().loadNativeAd(
                /* ctx = */ this,
                /* id = */ listOf(getString(R.string.native_language_select_2), getString(R.string.native_language_select)),
                /* callback = */ NativeAdCallback(adIds, 1)
            )
        }

        val denyCount = preferenceHelper.preferences().getInt("deny_notify", 0)

        // Stored values 0 through 2 ask for the permission again; a value of 3 or more shows only
        // the settings dialog.
        if (denyCount > 2) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_go_setting)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Back presses cannot dismiss the dialog, so the user has to pick one of its two
            // buttons.
            dialog.setCancelable(false)
            // On a screen 1080 pixels wide, this gives 1080 × 0.95 = 1026 pixels.
            val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
            val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
            val btnGoSetting = dialog.findViewById<TextView>(R.id.btnGoSetting)

            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()

            btnCancel.setOnClickListener(PermissionDialogListener(dialog, this, 0))
            btnGoSetting.setOnClickListener {
                dialog.dismiss()
                val i = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                i.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                // The outcome of the settings screen comes back through requestLauncher's
                // callback, not through this function.
                requestLauncher.launch(i)
            }
        } else {
            activityLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }
}

// The second job SplashLaunchCoroutine starts, beside the progress count: the next step.
class SplashLaunchSecondCoroutine(private val activity: SplashActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.splashNavigation()
}
