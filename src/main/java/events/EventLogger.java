package events;

import com.google.android.gms.internal.play_billing.zzkd;

/**
 * Part of the Play Billing client: where it logs its events.
 */
public interface EventLogger {
    void log(zzkd event);
}
