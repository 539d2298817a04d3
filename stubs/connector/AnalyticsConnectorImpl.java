// Stands in for Firebase Analytics' connector (AnalyticsConnectorImpl): no analytics service here,
// so each event is written to the log and kept in memory.
package connector;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsConnectorImpl implements AnalyticsConnector {
    public final List<String> events = new ArrayList<>();

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        String event = origin + ":" + name + " " + params;
        events.add(event);
        Log.i("AnalyticsConnector", event);
    }
}
