package fetch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

import remoteconfig.FetchResult;

/**
 * The remote config's realtime connection: whether one is open, its status, when it last
 * connected, and what follows an attempt (a retry is allowed again after a success).
 */
public class ConfigFetcher {
    public static final int[] retriableStatusCodes = {408, 429, 502, 503, 504};

    public boolean realtimeActive;
    public int realtimeStatus;
    public ConfigStatus.Listener statusListener;
    public Clock clock = System::currentTimeMillis;
    public Date lastFetchTime;
    public int failedAttempts;
    public FetchResult lastFailure;

    public ConfigFetcher(ConfigStatus.Listener statusListener) {
        this.statusListener = statusListener;
    }

    public interface Clock {
        long currentTimeMillis();
    }

    public static boolean isRetriableStatus(int code) {
        for (int retriable : retriableStatusCodes) {
            if (retriable == code) {
                return true;
            }
        }
        return false;
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    // The server's explanation of a refusal, as text.
    public static String readErrorStream(InputStream stream) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
            }
        } catch (IOException | NullPointerException e) {
            return "Unable to connect to the server";
        }
        return text.toString();
    }

    // Reads the stream of config updates until it ends.
    public Thread createConnectionTask(HttpURLConnection connection) {
        return new Thread(() -> {
            try (InputStream stream = connection.getInputStream()) {
                while (stream.read() != -1) {
                }
            } catch (IOException ignored) {
            }
        });
    }

    public synchronized void setLastFetchTime(Date date) {
        lastFetchTime = date;
    }

    // The refusal's status and message are kept for whoever asks after the failure.
    public synchronized void onFetchFailed(FetchResult failure) {
        failedAttempts++;
        lastFailure = failure;
    }

    public synchronized void onFetchSucceeded() {
        failedAttempts = 0;
    }
}
