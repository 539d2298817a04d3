/*
 * Click handler for a splash permission dialog. Every click dismisses the dialog. The action code
 * then picks between continuing with the splash ad and sending the user to this app's system
 * settings page.
 */
package splash;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zentetec.currency.converter.ui.splash.SplashActivity;
import com.nlbn.ads.util.AppOpenManager;

public final class PermissionDialogListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final SplashActivity activity;

    public PermissionDialogListener(Dialog dialog, SplashActivity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    public final void onClick(View view) {
        int action = this.action;
        SplashActivity splashActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0: {
                dialog.dismiss();
                splashActivity.loadSplashAd();
                return;
            }
            default: {
                dialog.dismiss();
                // App resume is disabled for SplashActivity before leaving for settings, and the
                // result comes back to the activity under request code 2310.
                AppOpenManager instance = AppOpenManager.getInstance();
                instance.disableAppResumeWithActivity(SplashActivity.class);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds the URI "package:" followed by this app's package name, which selects the
                // app's details page.
                intent.setData(Uri.fromParts("package", splashActivity.getPackageName(), null));
                splashActivity.startActivityForResult(intent, 2310);
                return;
            }
        }
    }
}
