package keys;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Key of a view model's creation callback in CreationExtras. */
public final class CallbackKey implements CreationExtras.Key<Object> {
}
