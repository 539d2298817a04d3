package com.nlbn.ads.worker;

/**
 * The listener a RecursiveFileObserver reports to; worker is the worker that started it.
 */
public final class WorkerEventListener implements RecursiveFileObserver.IOnEvent {
    public final Object worker;

    public WorkerEventListener(Object worker) {
        this.worker = worker;
    }
}
