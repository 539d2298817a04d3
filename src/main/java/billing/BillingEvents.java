package billing;

import com.google.android.gms.internal.play_billing.zzkd;

/**
 * Part of the Play Billing client: makes the log events it sends.
 */
public final class BillingEvents {

    // The event for a call that succeeded; type says which (26: override service connected).
    public static zzkd event(int type) {
        return new zzkd();
    }
}
