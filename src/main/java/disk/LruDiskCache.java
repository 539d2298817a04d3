package disk;

import java.io.File;
import java.io.IOException;

import app.invalidation.CacheEditor;

/**
 * A cache of files under directory, valueCount files per key, written through CacheEditors.
 */
public final class LruDiskCache {
    public final File directory;
    public final int valueCount;

    public LruDiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends the edit: on success each dirty file written becomes the clean file, otherwise the dirty
     * files are deleted. Only the entry's current editor may complete.
     */
    public static void completeEdit(LruDiskCache cache, CacheEditor editor, boolean success) throws IOException {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.primary;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (!dirty.exists()) {
                    continue;
                }
                if (success ? !dirty.renameTo(entry.cleanFiles[i]) : !dirty.delete()) {
                    throw new IOException("Cannot complete edit of " + dirty);
                }
            }
            entry.currentEditor = null;
            entry.readable |= success;
        }
    }
}
