/*
 * Bundles several unrelated roles behind three shared untyped fields, whose meaning depends on
 * which constructor built the instance. The roles are a disk-cache entry editor (abort, newFile),
 * an ordered writer of protobuf extension fields (writeUntil), and a Glide registry supplier
 * (get). Each method casts primary, secondary and values to the types its own constructor stored.
 * Calling a method on an instance built by another constructor therefore fails with
 * ClassCastException. The remaining constructors only fill the fields for other code to read.
 */
package app.invalidation;

import android.os.Trace;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import callbacks.EditorCallback;
import collections.EntrySet;
import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;
import disk.CacheEntry;
import disk.LruDiskCache;
import glidesetup.RegistryInitializer;
import keyvalue.BoundedKeyMap;
import com.bumptech.glide.module.AppGlideModule;
import persistence.MetadataStore;
import proto.ExtendableMessage;
import proto.ExtensionField;
import proto.ExtensionFieldSet;
import proto.FieldKind;
import proto.JavaKind;
import proto.ProtoMessage;
import proto.ProtoOutput;
import storage.StorageHandle;

public final class CacheEditor implements StorageHandle, com.bumptech.glide.util.GlideSuppliers.GlideSupplier {

    /**
     * Role flag whose meaning depends on the constructor: the reentrancy guard during get, the
     * message-set switch in writeUntil (false from the extension constructor), or the large-limit
     * choice of the metadata constructor.
     */
    public boolean initializing;

    /**
     * The lock, the bounded-map reference, the supplier, the Glide instance, the extension
     * iterator or the cache entry, depending on the constructor.
     */
    public final Object primary;

    /**
     * Mutable because writeUntil advances it to the next pending extension entry, and null marks
     * that no entries remain.
     */
    public Object secondary;

	public final Object values;

	/**
	 * Sizes both per-index arrays to length, so valid indexes are 0 to length - 1.
	 */
	public CacheEditor(int length) {
        this.primary = new ReentrantLock();
        this.secondary = new long[length];
        this.values = new boolean[length];
    }

    /**
     * The bounded key map holds up to 8192 keys when useLargeLimit is true, otherwise 1024, and it
     * starts unmarked.
     */
    public CacheEditor(MetadataStore metadataStore, boolean useLargeLimit) {
        this.values = metadataStore;
        this.secondary = new AtomicReference(null);
        this.initializing = useLargeLimit;
        this.primary = new AtomicMarkableReference(new BoundedKeyMap(useLargeLimit ? 8192 : 1024), false);
    }

	public CacheEditor(ConnectivityListener disklrucache, com.bumptech.glide.util.GlideSuppliers.GlideSupplier managerSupplier) {
        this.values = new EditorCallback(this, 1);
        this.secondary = disklrucache;
        this.primary = managerSupplier;
    }

	public CacheEditor(com.bumptech.glide.Glide glide, ArrayList arrayList, AppGlideModule generatedModule) {
        this.primary = glide;
        this.secondary = arrayList;
        this.values = generatedModule;
    }

    /**
     * Preloads the first extension entry so writeUntil can compare its number before consuming it;
     * an empty extension set leaves secondary null and writeUntil writes nothing.
     */
    public CacheEditor(ExtendableMessage extendableMessage) {
        this.values = extendableMessage;
        this.primary = extendableMessage.extensions.hasLazyField
                ? new LazyEntryIterator(((EntrySet) extendableMessage.extensions.fields.entries()).iterator(), 1)
                : ((EntrySet) extendableMessage.extensions.fields.entries()).iterator();
        if (((Iterator) this.primary).hasNext()) {
            this.secondary = (Map.Entry) ((Iterator) this.primary).next();
        }
        this.initializing = false;
    }

    public CacheEditor(LruDiskCache cache, CacheEntry entry) {
        this.secondary = cache;
        this.primary = entry;
        // Only an entry that is not yet readable gets one written-flag per value slot; for a
        // readable entry values is null and newFile skips the flag.
        this.values = entry.readable ? null : new boolean[cache.valueCount];
    }

    public final void abort() throws IOException {
        // Passes false as the success flag, so the cache finishes this edit as failed.
        LruDiskCache.completeEdit((LruDiskCache) this.secondary, this, false);
    }

    public final File newFile() {
        // Holds the cache's monitor so that the ownership check and the flag write cannot
        // interleave with another edit of the same entry.
        synchronized ((LruDiskCache) this.secondary) {
            CacheEntry entry = (CacheEntry) this.primary;
            // Throws IllegalStateException once a different editor owns the entry, so an abandoned
            // editor cannot hand out its dirty file.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[]) this.values)[0] = true;
            }
            File file = ((CacheEntry) this.primary).dirtyFiles[0];
            LruDiskCache cache = (LruDiskCache) this.secondary;
            // Creates the cache directory first, so the caller can create the returned dirty file
            // even when the directory is missing.
            cache.directory.mkdirs();
            return file;
        }
    }

    /**
     * Writes pending extensions while their field number is below i, keeping its position in
     * secondary between calls, so the caller can interleave extensions with its own fields. For
     * example, with entries 3, 7 and 12, writeUntil(10) writes 3 and 7 and stops at 12, and a
     * later call with a bound above 12 writes it.
     */
    public final void writeUntil(int i, ProtoOutput output) {
        while (true) {
            Map.Entry entry = (Map.Entry) this.secondary;
            if (entry == null || ((ExtensionField) ((Map.Entry) this.secondary).getKey()).number >= i) {
                return;
            }
            ExtensionField key = (ExtensionField) ((Map.Entry) this.secondary).getKey();
            // Singular message extensions use message-set framing: a start-group tag on field 1,
            // the type id as a varint on field 2, the message on field 3, then an end-group tag on
            // field 1.
            if (this.initializing && key.kind.javaKind == JavaKind.MESSAGE && !key.repeated) {
                ProtoMessage message = (ProtoMessage) ((Map.Entry) this.secondary).getValue();
                output.writeTag(1, 3);
                output.writeTag(2, 0);
                output.writeVarint32(key.number);
                output.writeMessage(3, message);
                output.writeTag(1, 4);
            } else {
                Object value = ((Map.Entry) this.secondary).getValue();
                ExtensionFieldSet emptySet = ExtensionFieldSet.EMPTY;
                FieldKind fieldKind = key.kind;
                boolean repeated = key.repeated;
                int number = key.number;
                if (repeated) {
                    List list = (List) value;
                    // A packed list needs its byte length before the data, so the first pass only
                    // sums the element sizes and the second pass writes the elements without tags.
                    if (key.packed) {
                        output.writeTag(number, 2);
                        Iterator it = list.iterator();
                        int dataSize = 0;
                        while (it.hasNext()) {
                            dataSize += ExtensionFieldSet.computeElementSize(fieldKind, it.next());
                        }
                        output.writeVarint32(dataSize);
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            ExtensionFieldSet.writeElementNoTag(output, fieldKind, it2.next());
                        }
                    } else {
                        // An unpacked list repeats the tag before every element.
                        Iterator it3 = list.iterator();
                        while (it3.hasNext()) {
                            ExtensionFieldSet.writeElement(output, fieldKind, number, it3.next());
                        }
                    }
                } else {
                    ExtensionFieldSet.writeElement(output, fieldKind, number, value);
                }
            }
            Object obj = this.primary;
            // Advances to the next entry, or sets null when the iterator is exhausted so the next
            // loop check returns.
            this.secondary = ((Iterator) obj).hasNext() ? (Map.Entry) ((Iterator) obj).next() : null;
        }
    }

    @Override // com.bumptech.glide.manager.r_2
    public final Object get() {
        // Guards against re-entry while the registry is being built and throws instead of
        // recursing.
        if (this.initializing) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        this.initializing = true;
        try {
            return RegistryInitializer.initialize((com.bumptech.glide.Glide) this.primary, (List) this.secondary, (AppGlideModule) this.values);
        } finally {
            // The finally block clears the guard and closes the trace section even when
            // initialization throws, so a later get can try again.
            this.initializing = false;
            Trace.endSection();
        }
    }
}
