package callbacks;

import android.net.ConnectivityManager;

/**
 * The network callback of a connectivity monitor (kind 1), owned by a CacheEditor.
 */
public final class EditorCallback extends ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final int kind;

    public EditorCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
