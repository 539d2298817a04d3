package splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import com.zentetec.currency.converter.R;
import com.zentetec.currency.converter.ui.splash.SplashActivity;
import com.nlbn.ads.util.Admob;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oc.c0_2;

/**
 * Runnable that `action` selects. 0 builds and publishes the "Uninstall" launcher shortcut. Any
 * other value launches the splash coroutine.
 */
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
                int i = SplashActivity.DEFAULT_STATE;
                // The shortcut is built only when full ads are enabled.
                if (Admob.getInstance().isLoadFullAds()) {
                    g0.d_2 shortcutBuilder = new g0.d_2(splashActivity);
                    g0.e_2 labelledInfo = (g0.e_2) shortcutBuilder.b;
                    labelledInfo.d = "Uninstall";
                    labelledInfo.e = "Uninstall";
                    PorterDuff.Mode iconMode = IconCompat.k;
                    IconCompat icon = IconCompat.a(splashActivity.getResources(), splashActivity.getPackageName(), R.drawable.ic_uninstall);
                    ((g0.e_2) shortcutBuilder.b).f = icon;
                    Intent launchIntent = new Intent("android.intent.action.MAIN");
                    launchIntent.addCategory("android.intent.category.LAUNCHER");
                    launchIntent.setClass(splashActivity, SplashActivity.class);
                    launchIntent.setFlags(268468224);
                    launchIntent.putExtras(c0_2.g(new tb.h_2("shortcut_value", "uninstall")));
                    Intent[] intents = {launchIntent};
                    g0.e_2 shortcutInfo = (g0.e_2) shortcutBuilder.b;
                    shortcutInfo.c = intents;
                    // Label and intent are checked before anything is published, so an incomplete
                    // shortcut fails here with IllegalArgumentException.
                    if (TextUtils.isEmpty(shortcutInfo.d)) {
                        throw new IllegalArgumentException("Shortcut must have a non-empty label");
                    }
                    Intent[] shortcutIntents = shortcutInfo.c;
                    if (shortcutIntents == null || shortcutIntents.length == 0) {
                        throw new IllegalArgumentException("Shortcut must have an intent");
                    }
                    // Only when the builder flag `a` is set does the shortcut info get its `h`
                    // field from the id, along with flag `i`.
                    if (shortcutBuilder.a) {
                        if (shortcutInfo.h == null) {
                            shortcutInfo.h = new f0.j_2(shortcutInfo.b);
                        }
                        shortcutInfo.i = true;
                    }
                    if ((Set) shortcutBuilder.c != null) {
                        if (shortcutInfo.g == null) {
                            shortcutInfo.g = new HashSet<>();
                        }
                        shortcutInfo.g.addAll((Set) shortcutBuilder.c);
                    }
                    if ((Map) shortcutBuilder.d != null) {
                        if (shortcutInfo.j == null) {
                            shortcutInfo.j = new PersistableBundle();
                        }
                        // Each outer key stores the array of its inner keys. Each inner list is
                        // then stored under "key/innerKey", and a null list becomes an empty
                        // array.
                        for (String key : (Set<String>) ((Map) shortcutBuilder.d).keySet()) {
                            Map entries = (Map) ((Map) shortcutBuilder.d).get(key);
                            Set entryKeys = entries.keySet();
                            ((BaseBundle) shortcutInfo.j).putStringArray(key, (String[]) entryKeys.toArray(new String[0]));
                            for (String entryKey : (Set<String>) entries.keySet()) {
                                List values = (List) entries.get(entryKey);
                                ((BaseBundle) shortcutInfo.j)
                                        .putStringArray(com.google.android.material.datepicker.f_2.m(key, "/", entryKey),
                                        values == null ? new String[0] : (String[]) values.toArray(new String[0]));
                            }
                        }
                    }
                    Uri sliceUri = (Uri) shortcutBuilder.e;
                    int maxRank = -1;
                    if (sliceUri != null) {
                        if (shortcutInfo.j == null) {
                            shortcutInfo.j = new PersistableBundle();
                        }
                        BaseBundle extras = shortcutInfo.j;
                        String scheme = sliceUri.getScheme();
                        String schemeSpecificPart = sliceUri.getSchemeSpecificPart();
                        StringBuilder safeUri;
                        // Build a redacted form of the URI before storing it
                        describe: {
                            if (scheme != null) {
                                if (scheme.equalsIgnoreCase("tel") || scheme.equalsIgnoreCase("sip")
                                        || scheme.equalsIgnoreCase("sms") || scheme.equalsIgnoreCase("smsto")
                                        || scheme.equalsIgnoreCase("mailto") || scheme.equalsIgnoreCase("nfc")) {
                                    safeUri = new StringBuilder(64);
                                    safeUri.append(scheme);
                                    safeUri.append(':');
                                    if (schemeSpecificPart != null) {
                                        for (int index = 0; index < schemeSpecificPart.length(); index++) {
                                            char charAt = schemeSpecificPart.charAt(index);
                                            if (charAt != '-' && charAt != '@' && charAt != '.') {
                                                charAt = 'x';
                                            }
                                            safeUri.append(charAt);
                                        }
                                    }
                                    break describe;
                                }
                                if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")
                                        || scheme.equalsIgnoreCase("ftp") || scheme.equalsIgnoreCase("rtsp")) {
                                    schemeSpecificPart = a0.i_2.l(new StringBuilder("//")
                                            .append(sliceUri.getHost() != null ? sliceUri.getHost() : ""),
                                            sliceUri.getPort() != -1 ? ":" + sliceUri.getPort() : "", "/...");
                                }
                            }
                            safeUri = new StringBuilder(64);
                            if (scheme != null) {
                                safeUri.append(scheme);
                                safeUri.append(':');
                            }
                            if (schemeSpecificPart != null) {
                                safeUri.append(schemeSpecificPart);
                            }
                        }
                        extras.putString("extraSliceUri", safeUri.toString());
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    int maxShortcutCount = splashActivity.getSystemService(ShortcutManager.class)
                            .getMaxShortcutCountPerActivity();
                    // A limit of 0 skips publishing and saving entirely.
                    if (maxShortcutCount != 0) {
                        // On API 29 and lower, icon types 6 and 4 are decoded from their stream
                        // into an in-memory bitmap icon of type 5 or 1. If the stream or the
                        // decode yields null, the original icon is kept.
                        if (sdkInt <= 29) {
                            IconCompat shortcutIcon = shortcutInfo.f;
                            if (shortcutIcon != null) {
                                int iconType = shortcutIcon.a;
                                if (iconType == 6 || iconType == 4) {
                                    InputStream stream = shortcutIcon.e(splashActivity);
                                    if (stream != null) {
                                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                                        if (bitmap != null) {
                                            IconCompat bitmapIcon;
                                            if (iconType == 6) {
                                                bitmapIcon = new IconCompat(5);
                                                bitmapIcon.b = bitmap;
                                            } else {
                                                bitmapIcon = new IconCompat(1);
                                                bitmapIcon.b = bitmap;
                                            }
                                            shortcutInfo.f = bitmapIcon;
                                        }
                                    }
                                }
                            }
                        }
                        // From API 30 the platform publishes the shortcut with
                        // pushDynamicShortcut. Older releases reach the manual path below.
                        if (sdkInt >= 30) {
                            splashActivity.getSystemService(ShortcutManager.class).pushDynamicShortcut(shortcutInfo.a());
                        } else {
                            ShortcutManager shortcutManager = splashActivity.getSystemService(ShortcutManager.class);
                            // While the platform is rate-limiting, nothing is added and the method
                            // returns early.
                            if (shortcutManager.isRateLimitingActive()) {
                                return;
                            }
                            List<ShortcutInfo> dynamicShortcuts = shortcutManager.getDynamicShortcuts();
                            // At the limit, the shortcut with the largest rank value is removed
                            // before the new one is added, so the list never goes over the limit.
                            if (dynamicShortcuts.size() >= maxShortcutCount) {
                                // Drop the shortcut with the highest rank to make room
                                String[] removedIds = new String[1];
                                String removedId = null;
                                int highestRank = -1;
                                for (ShortcutInfo existing : dynamicShortcuts) {
                                    if (existing.getRank() > highestRank) {
                                        removedId = existing.getId();
                                        highestRank = existing.getRank();
                                    }
                                }
                                removedIds[0] = removedId;
                                shortcutManager.removeDynamicShortcuts(Arrays.asList(removedIds));
                            }
                            shortcutManager.addDynamicShortcuts(Arrays.asList(new ShortcutInfo[]{shortcutInfo.a()}));
                        }
                        // The saver lookup runs only while the static field is null. Once set,
                        // either to the reflected instance or to the plain fallback, it is never
                        // retried.
                        if (g0.g_2.a == null) {
                            try {
                                // Reflection keeps the sharetarget class optional. Any failure is
                                // swallowed, and the default saver is used instead.
                                g0.g_2.a = (g0.f_2) Class.forName("androidx.sharetarget.ShortcutInfoCompatSaverImpl",
                                        false, g0.g_2.class.getClassLoader())
                                        .getMethod("getInstance", Context.class).invoke(null, splashActivity);
                            } catch (Exception ignored) {}
                            if (g0.g_2.a == null) {
                                g0.g_2.a = new g0.f_2();
                            }
                        }
                        g0.f_2 saver = g0.g_2.a;
                        save: {
                            try {
                                ArrayList savedShortcuts = new ArrayList<>();
                                if (savedShortcuts.size() >= maxShortcutCount) {
                                    String[] removedIds = new String[1];
                                    Iterator iterator = savedShortcuts.iterator();
                                    String removedId = null;
                                    while (iterator.hasNext()) {
                                        g0.e_2 saved = (g0.e_2) iterator.next();
                                        if (maxRank < 0) {
                                            removedId = saved.b;
                                            maxRank = 0;
                                        }
                                    }
                                    removedIds[0] = removedId;
                                    Arrays.asList(removedIds);
                                }
                                Arrays.asList(new g0.e_2[]{shortcutInfo});
                            } catch (Exception e1) {
                                Iterator iterator = ((ArrayList) g0.g_2.i(splashActivity)).iterator();
                                if (iterator.hasNext()) {
                                    a0.i_2.t(iterator.next());
                                    Collections.singletonList(shortcutInfo);
                                    throw null;
                                }
                                break save;
                            } catch (Throwable e1) {
                                Iterator iterator = ((ArrayList) g0.g_2.i(splashActivity)).iterator();
                                if (iterator.hasNext()) {
                                    a0.i_2.t(iterator.next());
                                    Collections.singletonList(shortcutInfo);
                                    throw null;
                                }
                                g0.g_2.u(splashActivity, shortcutInfo.b);
                                throw e1;
                            }
                            Iterator iterator = ((ArrayList) g0.g_2.i(splashActivity)).iterator();
                            if (iterator.hasNext()) {
                                a0.i_2.t(iterator.next());
                                Collections.singletonList(shortcutInfo);
                                throw null;
                            }
                        }
                        g0.g_2.u(splashActivity, shortcutInfo.b);
                    }
                }
                return;
            }
            default: {
                // Reached from ConsentController after the consent flow finishes.
                SplashActivity splashActivity2 = this.activity;
                g6.f_2.I0(c3.f_2.h(splashActivity2), null, new SplashLaunchCoroutine(splashActivity2, null), 3);
                return;
            }
        }
    }
}
