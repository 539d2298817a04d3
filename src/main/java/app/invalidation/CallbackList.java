/*
 * Keeps the remote invalidation callbacks for the multi-instance service. When a callback's
 * process dies, it removes that client's name entry, using the Integer cookie registered with the
 * callback as the key.
 */
package app.invalidation;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

import common.Checks;

public final class CallbackList extends RemoteCallbackList {

    public final MultiInstanceInvalidationService service;

    public CallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface callback, Object obj) {
        Checks.checkParameter((IMultiInstanceInvalidationCallback) callback, "callback");
        Checks.checkParameter(obj, "cookie");
        // The cookie must be the Integer client id; any other type fails the cast, and an unknown
        // id removes nothing.
        this.service.getClientNames$room_runtime_release().remove((Integer) obj);
    }
}
