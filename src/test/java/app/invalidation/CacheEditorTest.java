/*
 * CacheEditor takes three forms here, chosen by constructor. Over an extendable message it writes
 * extension fields to a ProtoOutput, and over a disk cache and entry it edits that entry's files.
 * Over a Glide instance and a module list it supplies a Registry. The tests check which extension
 * fields each writeUntil call emits and the group form written when the flags are set. They also
 * check that only the entry's current editor gets a dirty file and that abort deletes it and frees
 * the entry. Finally, registry building runs each module, refuses reentry and includes the app
 * module's components.
 */
package app.invalidation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import disk.CacheEntry;
import disk.LruDiskCache;
import proto.ExtendableMessage;
import proto.ExtensionField;
import proto.ExtensionFieldSet;
import proto.FieldKind;
import proto.ProtoOutput;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Lets expected bytes be written as int literals above 127; the cast keeps the low eight bits.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void writeUntilWritesEntriesBelowTheNumberAndKeepsTheRest() {
        ExtensionFieldSet set = new ExtensionFieldSet();
        // The third and fourth ExtensionField arguments go with list values and packing: field 10
        // has both set, field 12 only the first, and fields 5 and 20 hold single values.
        set.fields.put(new ExtensionField(20, FieldKind.STRING, false, false), "a");
        set.fields.put(new ExtensionField(5, FieldKind.INT32, false, false), 150);
        set.fields.put(new ExtensionField(10, FieldKind.INT32, true, true), Arrays.asList(1, 300));
        set.fields.put(new ExtensionField(12, FieldKind.BOOL, true, false), Arrays.asList(true, false));
        CacheEditor writer = new CacheEditor(new ExtendableMessage(set));
        ProtoOutput output = new ProtoOutput();
        // writeUntil(15) emits only fields numbered below 15, and the next call with MAX_VALUE
        // writes only field 20, so fields already written are not written twice.
        writer.writeUntil(15, output);
        // 5: tag, 150; 10: packed, length 3, then 1 and 300; 12: one tag per element.
        assertArrayEquals(bytes(0x28, 0x96, 0x01, 0x52, 3, 0x01, 0xAC, 0x02, 0x60, 1, 0x60, 0), output.bytes.toByteArray());
        output = new ProtoOutput();
        writer.writeUntil(Integer.MAX_VALUE, output);
        assertArrayEquals(bytes(0xA2, 0x01, 1, 'a'), output.bytes.toByteArray());
        // secondary stays null after writing and is null for an empty set as well.
        assertNull(writer.secondary);
        assertNull(new CacheEditor(new ExtendableMessage(new ExtensionFieldSet())).secondary);
    }

    @Test
    public void messageSetFormWritesASingularMessageAsAGroup() {
        ExtensionFieldSet set = new ExtensionFieldSet();
        set.fields.put(new ExtensionField(7, FieldKind.MESSAGE, false, false), (proto.ProtoMessage) out -> out.writeTag(1, 0));
        // hasLazyField on the set and initializing on the writer are both set before writing; with
        // a limit of 8 only field 7 falls below it.
        set.hasLazyField = true;
        CacheEditor writer = new CacheEditor(new ExtendableMessage(set));
        writer.initializing = true;
        ProtoOutput output = new ProtoOutput();
        writer.writeUntil(8, output);
        assertArrayEquals(bytes(0x0B, 0x10, 7, 0x1A, 1, 0x08, 0x0C), output.bytes.toByteArray());
    }

    @Test
    public void diskEditorHandsOutTheDirtyFileOnlyToTheCurrentEditor() throws Exception {
        File directory = new File(folder.getRoot(), "cache");
        // The entry's dirty file is named from the key, an index and .tmp, so index 0 of "key"
        // gives key.0.tmp inside the cache directory, which newFile creates if needed.
        LruDiskCache cache = new LruDiskCache(directory, 1);
        CacheEntry entry = new CacheEntry(cache, "key");
        CacheEditor editor = new CacheEditor(cache, entry);
        // newFile compares itself with the entry's current editor, so the editor is registered on
        // the entry first.
        entry.currentEditor = editor;
        File file = editor.newFile();
        assertEquals(new File(directory, "key.0.tmp"), file);
        assertTrue(directory.isDirectory());
        // In this form values is a boolean array, and newFile marks slot 0.
        assertTrue(((boolean[]) editor.values)[0]);
        assertTrue(file.createNewFile());
        // A second editor for the same entry is not the current one, so it gets
        // IllegalStateException instead of a file.
        assertThrows(IllegalStateException.class, () -> new CacheEditor(cache, entry).newFile());
        // abort deletes the dirty file and clears the entry's editor, so a second abort from the
        // same editor throws.
        editor.abort();
        assertFalse(file.exists());
        assertNull(entry.currentEditor);
        assertThrows(IllegalStateException.class, editor::abort);
    }

    @Test
    public void registrySupplierRegistersModulesAndRefusesReentry() {
        Context context = RuntimeEnvironment.getApplication();
        Glide glide = Glide.get(context);
        // One-element arrays let the anonymous module read and change values shared with the test,
        // since captured locals must be effectively final.
        Registry[] seen = new Registry[1];
        CacheEditor[] supplier = new CacheEditor[1];
        boolean[] reenter = new boolean[1];
        GlideModule module = new GlideModule() {
            @Override
            public void applyOptions(Context c, GlideBuilder builder) {
            }

            @Override
            public void registerComponents(Context c, Glide g, Registry registry) {
                seen[0] = registry;
                if (reenter[0]) {
                    supplier[0].get();
                }
            }
        };
        // A raw ArrayList carries the module list; null stands for no app module.
        supplier[0] = new CacheEditor(glide, new ArrayList(Arrays.asList(module)), null);
        Object registry = supplier[0].get();
        assertSame(seen[0], registry);
        reenter[0] = true;
        // With reenter set, registerComponents calls get again while the first call is still
        // building, and the supplier refuses with this message.
        IllegalStateException e = assertThrows(IllegalStateException.class, supplier[0]::get);
        assertTrue(e.getMessage().startsWith("Recursive Registry initialization!"));
        // The flag is cleared in finally, so the supplier works again.
        reenter[0] = false;
        assertTrue(supplier[0].get() instanceof Registry);

        // The app's module registers its components after the listed ones.
        Encoder<StringBuilder> encoder = (data, file, options) -> true;
        AppGlideModule appModule = new AppGlideModule() {
            @Override
            public void registerComponents(Context c, Glide g, Registry registry) {
                registry.append(StringBuilder.class, encoder);
            }
        };
        // With an empty module list, the app module's encoder is the one the built registry
        // returns for a StringBuilder source.
        Registry built = (Registry) new CacheEditor(glide, new ArrayList(), appModule).get();
        assertSame(encoder, built.getSourceEncoder(new StringBuilder()));
    }
}
