/*
 * Collects lifecycle listeners and notifies all of them at once on the main thread; every stored
 * element must be a RetainedLifecycle.OnClearedListener, because closeAll casts each entry.
 */
package viewmodel.factory;

import android.os.Looper;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;
import java.util.Iterator;

import threads.ThreadCache;

public final class CloseableRegistry {

  public final HashSet closeables = new HashSet<>();

  public CloseableRegistry() {}

  public final void closeAll() {
    // The main thread is looked up once and cached in the shared ThreadCache; after that, a call
    // from any other thread fails.
    if (ThreadCache.mainThread == null) {
      ThreadCache.mainThread = Looper.getMainLooper().getThread();
    }
    if (Thread.currentThread() != ThreadCache.mainThread) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }
    Iterator iterator = closeables.iterator();
    while (iterator.hasNext()) {
      ((RetainedLifecycle.OnClearedListener) iterator.next()).onCleared();
    }
  }
}
