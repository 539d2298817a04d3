// Stands in for Firebase Analytics' connector (AnalyticsConnectorImpl): no analytics service here,
// so each event is written to the log.
package connector;

import android.os.Bundle;
import android.util.Log;

public final class AnalyticsConnectorImpl implements AnalyticsConnector {
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("AnalyticsConnector", origin + ":" + name + " " + params);
    }
}
