package fetch;

import android.content.SharedPreferences;

/**
 * The remote config's fetch state: the realtime stream's status (IN_PROGRESS while it streams),
 * and the stored outcome of the last fetch, written under lock.
 */
public final class ConfigStatus {
    public static final ConfigStatus IN_PROGRESS = new ConfigStatus(null);

    public final Object lock = new Object();
    public final SharedPreferences prefs;

    public ConfigStatus(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Told each change of the realtime stream's status. */
    public interface Listener {
        void update(int attempt, ConfigStatus status);
    }
}
