package analytics;

import android.os.Bundle;

/**
 * Sends an analytics event with these parameters.
 */
public interface AnalyticsEventLogger {
    void logAnalyticsEvent(Bundle params);
}
