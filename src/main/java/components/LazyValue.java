package components;

import javax.inject.Provider;

/**
 * A value made by its provider on the first get() and kept.
 */
public final class LazyValue {
    private Provider provider;
    private volatile Object value;

    public LazyValue(Provider provider) {
        this.provider = provider;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
