package disk;

import java.io.File;

import app.invalidation.CacheEditor;

/**
 * One key of an LruDiskCache: a clean file per value, and the dirty file an edit writes first.
 */
public final class CacheEntry {
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    // True once an edit of this entry has been committed.
    public boolean readable;
    public CacheEditor currentEditor;

    public CacheEntry(LruDiskCache cache, String key) {
        cleanFiles = new File[cache.valueCount];
        dirtyFiles = new File[cache.valueCount];
        for (int i = 0; i < cache.valueCount; i++) {
            cleanFiles[i] = new File(cache.directory, key + "." + i);
            dirtyFiles[i] = new File(cache.directory, key + "." + i + ".tmp");
        }
    }
}
