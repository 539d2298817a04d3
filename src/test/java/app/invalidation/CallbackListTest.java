/*
 * Checks CallbackList built on a MultiInstanceInvalidationService. When a callback dies, its
 * cookie is taken as the client id whose database name is removed from the service's map, and
 * other ids stay. A null callback or a null cookie throws NullPointerException. The test reaches
 * the map through the getter getClientNames$room_runtime_release.
 */
package app.invalidation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbackListTest {
    @Test
    public void deadCallbackDropsItsClientName() {
        MultiInstanceInvalidationService service = new MultiInstanceInvalidationService();
        service.getClientNames$room_runtime_release().put(1, "a.db");
        service.getClientNames$room_runtime_release().put(2, "b.db");
        CallbackList list = new CallbackList(service);
        IMultiInstanceInvalidationCallback callback = new IMultiInstanceInvalidationCallback.Stub() {
            @Override
            public void onInvalidation(String[] tables) {
            }
        };
        // Cookie 1 matches client 1, so only a.db is removed and 2 to b.db remains.
        list.onCallbackDied(callback, 1);
        assertEquals(Collections.singletonMap(2, "b.db"), service.getClientNames$room_runtime_release());
        assertThrows(NullPointerException.class, () -> list.onCallbackDied(null, 2));
        assertThrows(NullPointerException.class, () -> list.onCallbackDied(callback, null));
    }
}
