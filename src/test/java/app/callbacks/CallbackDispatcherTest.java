/*
 * Exercises CallbackDispatcher, which takes an integer kind, a target object and an extra
 * argument, and acts on the target according to the kind. Each test builds a dispatcher of one
 * kind, drives it through onComplete, execute or then, and checks what changed on the target. The
 * changes checked are an intent handed on, event rows deleted or drop counts written to SQLite,
 * pending keys removed, fetch status saved to shared preferences, and a fetcher's attempt counter,
 * timestamp and realtime fields updated. Robolectric supplies the application context, the
 * database and the preferences.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import events.EventStoreTask;
import fetch.ConfigFetcher;
import fetch.ConfigRepository;
import fetch.ConfigStatus;
import messaging.IntentHandler;
import messaging.PendingRequests;
import persistence.EventDbHelper;
import remoteconfig.ThrottledException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbackDispatcherTest {

    @Test
    public void kindZeroHandsThePayloadIntentToTheHandler() {
        List<Intent> handled = new ArrayList<>();
        Intent intent = new Intent("open");
        // The completed task carries a null result; the assertion shows that kind 0 passes the
        // intent given at construction to the handler, here a list's add method, exactly once.
        new CallbackDispatcher<Void>(0, (IntentHandler) handled::add, intent).onComplete(Tasks.forResult(null));
        assertEquals(Collections.singletonList(intent), handled);
    }

    @Test
    public void executeDeletesTheGivenEventIdsOrRecordsDroppedCounts() {
        // The helper's schema has to provide the events table written below and the
        // log_event_dropped table read later in this test.
        EventDbHelper db = new EventDbHelper(RuntimeEnvironment.getApplication(), null);
        SQLiteDatabase sql = db.getWritableDatabase();
        sql.execSQL("INSERT INTO events (_id) VALUES (1), (2), (3)");
        EventStoreTask store = new EventStoreTask(db);

        // An empty id list deletes nothing, so all three rows stay; the list 1, 3 then removes
        // those two and leaves only 2.
        new CallbackDispatcher<Void>(3, store, Collections.emptyList()).execute();
        assertEquals("1,2,3", column(sql, "SELECT _id FROM events ORDER BY _id"));
        new CallbackDispatcher<Void>(3, store, Arrays.asList(1, 3)).execute();
        assertEquals("2", column(sql, "SELECT _id FROM events ORDER BY _id"));

        Map<String, Integer> dropped = new LinkedHashMap<>();
        dropped.put("a", 2);
        dropped.put("b", 5);
        // Kind 1 takes a map from log source to count; each entry becomes one log_event_dropped
        // row with reason 0, so a to 2 and b to 5 read back as "a 0 2,b 0 5".
        new CallbackDispatcher<Void>(1, store, dropped).execute();
        assertEquals("a 0 2,b 0 5", column(sql,
                "SELECT log_source || ' ' || reason || ' ' || events_dropped_count FROM log_event_dropped ORDER BY log_source"));
        Map<String, Integer> broken = Collections.singletonMap("c", null);
        // A null count makes execute throw NullPointerException rather than write a row for c.
        assertThrows(NullPointerException.class, () -> new CallbackDispatcher<Void>(1, store, broken).execute());
    }

    @Test
    public void thenClearsPendingKeysAndStoresTheFetchStatus() throws Exception {
        PendingRequests requests = new PendingRequests();
        requests.pending.put("k", new Object());
        Task<Object> done = Tasks.forResult("r");
        // Kind 6 removes the key given at construction from the pending map and returns the very
        // task it received, so a chain continuing from it sees the unchanged result.
        assertSame(done, new CallbackDispatcher<Void>(6, requests, "k").then(done));
        assertEquals(0, requests.pending.size());

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fetch", Context.MODE_PRIVATE);
        ConfigRepository repository = new ConfigRepository(new ConfigStatus(prefs));
        // Kind 7 records a finished fetch: on success it stores status -1 and the Date's millis,
        // here 1234, as the last fetch time. A ThrottledException stores 2 and any other exception
        // 1. The default 9 in each read makes a missing value fail the check.
        new CallbackDispatcher<Void>(7, repository, new Date(1234L)).then(done);
        assertEquals(-1, prefs.getInt("last_fetch_status", 9));
        assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0L));
        new CallbackDispatcher<Void>(7, repository, new Date()).then(Tasks.forException(new ThrottledException("slow")));
        assertEquals(2, prefs.getInt("last_fetch_status", 9));
        new CallbackDispatcher<Void>(7, repository, new Date()).then(Tasks.forException(new Exception()));
        assertEquals(1, prefs.getInt("last_fetch_status", 9));

        Map<String, Object> fetched = new HashMap<>();
        fetched.put("a", 1);
        // Kind 8 combines the fetched map {a=1} with the map {b=2} given at construction, and the
        // task it returns holds both entries.
        Task merged = (Task) new CallbackDispatcher<Void>(8, repository, Collections.singletonMap("b", 2)).then(Tasks.forResult(fetched));
        assertEquals(2, ((Map) merged.getResult()).size());
    }

    @Test
    public void otherKindsOfThenConnectAndCountFailuresByStatus() throws Exception {
        List<ConfigStatus> updates = new ArrayList<>();
        // The listener collects each status the fetcher reports, and the clock is pinned at 5000
        // ms so lastFetchTime can be compared exactly.
        ConfigFetcher fetcher = new ConfigFetcher((attempt, status) -> updates.add(status));
        fetcher.clock = () -> 5000L;

        // Kind 9 takes its connection from the task given at construction, and then is passed
        // null. A 200 response yields a null result, sets realtimeStatus to 8 and reports
        // IN_PROGRESS once.
        Task result = (Task) new CallbackDispatcher<Void>(9, fetcher, Tasks.forResult(connection(200, ""))).then(null);
        assertNull(result.getResult());
        assertEquals(8, fetcher.realtimeStatus);
        assertEquals(Collections.singletonList(ConfigStatus.IN_PROGRESS), updates);

        // Starting from three failures, a 403 with an error body raises the count to 4 and leaves
        // lastFetchTime unset.
        fetcher.failedAttempts = 3;
        new CallbackDispatcher<Void>(9, fetcher, Tasks.forResult(connection(403, "denied"))).then(null);
        assertEquals(4, fetcher.failedAttempts);
        assertNull(fetcher.lastFetchTime);

        // A 503 resets the failure count to 0 and stamps lastFetchTime from the pinned clock,
        // 5000.
        new CallbackDispatcher<Void>(9, fetcher, Tasks.forResult(connection(503, ""))).then(null);
        assertEquals(0, fetcher.failedAttempts);
        assertEquals(5000L, fetcher.lastFetchTime.getTime());

        fetcher.lastFetchTime = null;
        // A failed connection task also stamps the time and leaves realtime inactive.
        new CallbackDispatcher<Void>(9, fetcher, Tasks.forException(new Exception("offline"))).then(null);
        assertNotNull(fetcher.lastFetchTime);
        assertEquals(false, fetcher.realtimeActive);
    }

    /**
     * Builds an HttpURLConnection that never opens a socket: it reports the given code, serves the
     * error text as its error stream and an empty body, and connect and disconnect do nothing.
     */
    private static HttpURLConnection connection(int code, String error) throws Exception {
        return new HttpURLConnection(new URL("http://127.0.0.1/")) {
            @Override public int getResponseCode() { return code; }
            @Override public InputStream getErrorStream() { return new ByteArrayInputStream(error.getBytes()); }
            @Override public InputStream getInputStream() { return new ByteArrayInputStream(new byte[0]); }
            @Override public void disconnect() { }
            @Override public boolean usingProxy() { return false; }
            @Override public void connect() { }
        };
    }

    /**
     * Joins the first column of each row with commas, giving an empty string when there are no
     * rows; try-with-resources closes the cursor.
     */
    private static String column(SQLiteDatabase sql, String query) {
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = sql.rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                out.append(out.length() > 0 ? "," : "").append(cursor.getString(0));
            }
        }
        return out.toString();
    }
}
