/*
 * Ad callback that moves the splash screen on when the ad flow signals its next action, choosing
 * the destination from the action code.
 */
package splash;

import android.content.Intent;

import com.zentetec.currency.converter.ui.language.LanguageActivity;
import com.zentetec.currency.converter.ui.splash.SplashActivity;
import com.zentetec.currency.converter.ui.uninstall.UninstallActivity;
import com.nlbn.ads.callback.AdCallback;

public final class NextActionCallback extends AdCallback {
    public final int action;
    public final SplashActivity activity;

    public NextActionCallback(SplashActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    public final void onNextAction() {
        int action = this.action;
        SplashActivity splashActivity = this.activity;
        switch (action) {
            // Action 0 opens the uninstall screen without clearing the task.
            case 0: {
                super.onNextAction();
                splashActivity.startActivity(new Intent(splashActivity, UninstallActivity.class));
                splashActivity.finish();
                return;
            }
            // Any other code opens the language screen, marks the launch with from_splash and
            // clears the task so the new screen becomes its root. Finishing the splash activity
            // keeps it off the back stack.
            default: {
                super.onNextAction();
                Intent intent = new Intent(splashActivity, LanguageActivity.class);
                intent.putExtra("from_splash", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                return;
            }
        }
    }
}
