package messaging;

import android.content.Intent;

/** Handles a message delivered as an intent. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
