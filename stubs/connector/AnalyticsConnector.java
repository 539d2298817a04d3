// Stands in for Firebase Analytics' connector interface (AnalyticsConnector), which the
// Crashlytics event logger sends its events through.
package connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
