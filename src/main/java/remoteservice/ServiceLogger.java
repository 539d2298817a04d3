package remoteservice;

import android.util.Log;

import java.util.Locale;

/**
 * Part of the Play in-app review/update client: logs under its tag, the message formatted.
 */
public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
