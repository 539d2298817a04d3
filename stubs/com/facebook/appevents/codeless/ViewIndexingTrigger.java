package com.facebook.appevents.codeless;

/**
 * Stand-in for the Facebook SDK's ViewIndexingTrigger (the shake that starts codeless event setup).
 */
public final class ViewIndexingTrigger {
    public interface OnShakeListener {
        void onShake();
    }
}
