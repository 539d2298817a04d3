package okhttp3.internal;

import com.nlbn.ads.worker.RecursiveFileObserver;

/**
 * The listener a RecursiveFileObserver reports to; a is the worker that started it.
 */
public final class b_2 implements RecursiveFileObserver.IOnEvent {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
