package billing;

import events.EventLogger;

/**
 * Part of the Play Billing client: what every client has, the logger its events go to.
 */
public class BaseBillingClient {
    public final EventLogger eventLogger;

    public BaseBillingClient(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }
}
