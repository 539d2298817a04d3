package fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * The remote config's fetch results: the stored status of the last fetch, and the values a
 * successful fetch brings.
 */
public final class ConfigRepository {
    public final ConfigStatus status;

    public ConfigRepository(ConfigStatus status) {
        this.status = status;
    }

    // A fetch that failed passes its failure on; else the values fetched, with the extra ones.
    public Task<Map<String, Object>> processFetch(long minimumInterval, Task<Map<String, Object>> task, Map<String, Object> extra) {
        if (!task.isSuccessful()) {
            return Tasks.forException(task.getException());
        }
        Map<String, Object> values = task.getResult();
        values.putAll(extra);
        return Tasks.forResult(values);
    }
}
