/*
 * Runnable that does one of two splash-screen jobs, chosen by its action code. Code 0 publishes a
 * launcher shortcut labelled Uninstall, but only when Admob reports that full ads are loaded. Any
 * other code starts SplashLaunchCoroutine, which in turn launches the two splash coroutines.
 */
package splash;

import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zentetec.currency.converter.R;
import com.zentetec.currency.converter.ui.splash.SplashActivity;
import com.nlbn.ads.util.Admob;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShortcutTask implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public ShortcutTask(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void run() {
        switch (this.action) {
            case 0: {
                SplashActivity splashActivity = this.activity;
                // Without full ads nothing is published and the task returns quietly.
                if (Admob.getInstance().isLoadFullAds()) {
                    ShortcutInfoCompat.Builder shortcutBuilder = new ShortcutInfoCompat.Builder(splashActivity, "uninstall");
                    shortcutBuilder.setShortLabel("Uninstall");
                    shortcutBuilder.setLongLabel("Uninstall");
                    IconCompat icon = IconCompat.createWithResource(splashActivity, R.drawable.ic_uninstall);
                    shortcutBuilder.setIcon(icon);
                    Intent launchIntent = new Intent("android.intent.action.MAIN");
                    launchIntent.addCategory("android.intent.category.LAUNCHER");
                    // The shortcut relaunches SplashActivity through the launcher's MAIN action in
                    // a new, cleared task, carrying shortcut_value = uninstall as its extra.
                    launchIntent.setClass(splashActivity, SplashActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.putExtras(BundleKt.bundleOf(new Pair("shortcut_value", "uninstall")));
                    Intent[] intents = {launchIntent};
                    shortcutBuilder.setIntents(intents);
                    // Published as the activity's dynamic shortcut, the one of highest rank making
                    // room when the launcher's limit is reached.
                    ShortcutManagerCompat.pushDynamicShortcut(splashActivity, shortcutBuilder.build());
                }
                return;
            }
            default: {
                SplashActivity splashActivity2 = this.activity;
                // Launched in the activity's lifecycle scope, so the splash coroutines are
                // cancelled along with it when the activity is destroyed. The empty context adds
                // nothing to that scope's own context.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashLaunchCoroutine(splashActivity2, null));
                return;
            }
        }
    }
}
