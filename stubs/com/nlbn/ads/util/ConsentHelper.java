package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad library's ConsentHelper (the user-consent form for ads). No form is shown:
 * obtainConsentAndShow answers as a user who gives consent, then runs the callback. A test may
 * give another answer with setUserConsent.
 */
public class ConsentHelper {
    private static ConsentHelper instance;
    private final Context context;
    private boolean answered;
    private boolean consents = true;

    private ConsentHelper(Context context) {
        this.context = context;
    }

    // One helper per application, so a new application starts with no answer.
    public static synchronized ConsentHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConsentHelper(app);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return answered && consents;
    }

    public boolean canLoadAndShowAds() {
        return answered && consents;
    }

    // Forgets the answer, so the next obtainConsentAndShow asks again.
    public void reset() {
        answered = false;
    }

    public void obtainConsentAndShow(Activity activity, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            answered = true;
            callback.run();
        });
    }

    // For tests: the answer the user gives (consents or refuses).
    public void setUserConsent(boolean consents) {
        this.answered = true;
        this.consents = consents;
    }
}
