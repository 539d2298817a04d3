/*
 * Runs the ad-consent step for the splash screen. It resets consent when ads cannot be loaded and
 * shown, then requests consent, handing over a ShortcutTask with action 1, which launches the
 * splash coroutine.
 */
package splash;

import com.zentetec.currency.converter.ui.splash.SplashActivity;
import com.nlbn.ads.util.ConsentHelper;

public final class ConsentController {
    public final SplashActivity activity;

    public ConsentController(SplashActivity activity) {
        this.activity = activity;
    }

    public final void requestConsent() {
        SplashActivity activity = this.activity;
        ConsentHelper consentHelper = ConsentHelper.getInstance(activity);
        if (!consentHelper.canLoadAndShowAds()) {
            consentHelper.reset();
        }
        consentHelper.obtainConsentAndShow(activity, new ShortcutTask(activity, 1));
    }
}
