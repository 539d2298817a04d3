package billing;

import com.google.android.gms.internal.play_billing.zzau;

import events.EventLogger;

/**
 * Part of the Play Billing client: the client that may bind to the billing-override service used in
 * tests. overrideState is 2 while that service is connected, 0 otherwise.
 */
public class TestingBillingClient extends BaseBillingClient {
    public zzau overrideService;
    public int overrideState;

    public TestingBillingClient(EventLogger eventLogger) {
        super(eventLogger);
    }
}
