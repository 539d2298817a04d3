package app.listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.hilt.HiltBaseActivity;

/**
 * Injects a Hilt activity's fields as soon as it has a context, before its onCreate body runs.
 * The number is the activity's variant plus one; every number does the same.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;
    public final int number;

    public ContextAvailableListener(HiltBaseActivity activity, int number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectActivity();
    }
}
