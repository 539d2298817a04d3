/*
 * Checks the separate jobs NotificationParams takes on, depending on how it is built. Built from a
 * Bundle, it looks up notification keys in short and long form, parses booleans, integers and
 * JSON, localizes values through Resources and splits off the data payload. Built with one int, it
 * collects spread elements. Built with two ints, it balances byte-string ropes on a Stack, encodes
 * UPC-A barcodes, or acts as a CountDownLatch released by task callbacks. The helpers build flat
 * leaf ByteStrings and flatten a stack of ropes back into leaves in order.
 */
package app.messaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;

import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.UPCAWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import bytes.ByteString;
import bytes.RopeByteString;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationParamsTest {

    @Test
    public void bundleLookupsTryTheShortKeyThenTheLongFormAndParseValues() {
        Bundle bundle = new Bundle();
        // Title exists only in the long gcm.notification. form, while body exists in both forms
        // with different values, so the lookups below show which form wins.
        bundle.putString("gcm.notification.title", "T");
        bundle.putString("gcm.n.body", "B");
        bundle.putString("gcm.notification.body", "X");
        bundle.putString("gcm.notification.e", "1");
        bundle.putString("gcm.n.sticky", "TRUE");
        bundle.putString("gcm.n.count", "12");
        // An unparsable integer and the truncated JSON array below both yield null instead of
        // throwing.
        bundle.putString("gcm.n.badcount", "x");
        bundle.putString("gcm.n.json", "[1,");
        bundle.putString("from", "sender");
        bundle.putString("google.c.a.e", "1");
        NotificationParams params = new NotificationParams(bundle);
        // Put after construction, so params does not see this key and getRawValue returns null.
        bundle.putString("gcm.n.late", "L");

        assertEquals("T", params.getRawValue("gcm.n.title"));
        // The short key wins: B, not the long-form X.
        assertEquals("B", params.getRawValue("gcm.n.body"));
        assertNull(params.getRawValue("gcm.n.late"));
        assertTrue(NotificationParams.isNotificationFlagSet(bundle));
        assertEquals("title", NotificationParams.stripNotificationPrefix("gcm.n.title"));
        // Only the short gcm.n. prefix is stripped; the long form comes back unchanged.
        assertEquals("gcm.notification.title", NotificationParams.stripNotificationPrefix("gcm.notification.title"));
        assertTrue(params.getBoolean("gcm.n.sticky"));
        assertTrue(params.getBoolean("gcm.n.e"));
        // Upper-case TRUE still read as true above, while a missing key reads as false.
        assertFalse(params.getBoolean("gcm.n.missing"));
        assertEquals(Integer.valueOf(12), params.getInteger("gcm.n.count"));
        assertNull(params.getInteger("gcm.n.badcount"));
        assertNull(params.getJsonArray("gcm.n.json"));

        Bundle data = params.getDataPayload();
        // Every gcm.n. and gcm.notification. key is left out of the payload, leaving only from and
        // google.c.a.e.
        assertEquals(2, data.size());
        assertEquals("sender", data.getString("from"));
        assertEquals("1", data.getString("google.c.a.e"));
        assertEquals("T", params.getRawValue("gcm.n.title"));
    }

    @Test
    public void localizedValueFormatsTheNamedResourceWithItsArguments() {
        Resources base = RuntimeEnvironment.getApplication().getResources();
        // Only the name greeting of type string in package pkg resolves, to id 7, whose text is a
        // two-argument format; every other lookup gives 0 or null.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String defType, String defPackage) {
                return "greeting".equals(name) && "string".equals(defType) && "pkg".equals(defPackage) ? 7 : 0;
            }

            @Override
            public String getString(int id) {
                return id == 7 ? "Hi %1$s, %2$s" : null;
            }
        };
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.title", "Literal");
        bundle.putString("gcm.n.title_loc_key", "greeting");
        bundle.putString("gcm.n.body_loc_key", "greeting");
        bundle.putString("gcm.n.body_loc_args", "[\"Ann\", 3]");
        bundle.putString("gcm.n.short_loc_key", "greeting");
        bundle.putString("gcm.n.short_loc_args", "[\"Ann\"]");
        bundle.putString("gcm.n.plain_loc_key", "greeting");
        bundle.putString("gcm.n.gone_loc_key", "nothing");
        NotificationParams params = new NotificationParams(bundle);

        // A literal value is returned as is, even when a _loc_key for the same key exists.
        assertEquals("Literal", params.getLocalizedValue("pkg", resources, "gcm.n.title"));
        // The _loc_args JSON array supplies the format arguments in order: Ann, then the number 3
        // printed as 3.
        assertEquals("Hi Ann, 3", params.getLocalizedValue("pkg", resources, "gcm.n.body"));
        // With a key but no arguments, the resource text comes back unformatted.
        assertEquals("Hi %1$s, %2$s", params.getLocalizedValue("pkg", resources, "gcm.n.plain"));
        // One argument for two placeholders gives null rather than an exception.
        assertNull(params.getLocalizedValue("pkg", resources, "gcm.n.short"));
        assertNull(params.getLocalizedValue("pkg", resources, "gcm.n.gone"));
        assertNull(params.getLocalizedValue("pkg", resources, "gcm.n.none"));
    }

    @Test
    public void spreadBuilderAddsEachKindOfSourceInOrderAndRefusesOthers() {
        NotificationParams builder = new NotificationParams(2);
        builder.add("a");
        builder.addSpread(new String[] {"b", "c"});
        builder.addSpread(Arrays.asList("d"));
        Iterable<String> iterable = () -> Arrays.asList("e").iterator();
        builder.addSpread(iterable);
        builder.addSpread(Arrays.asList("f").iterator());
        // null and an empty array each add nothing.
        builder.addSpread(null);
        builder.addSpread(new String[0]);
        assertEquals(6, builder.size());
        assertArrayEquals(new Object[] {"a", "b", "c", "d", "e", "f"}, builder.toArray(new Object[0]));

        UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, () -> builder.addSpread(42));
        // An Integer is refused, and the message names its class.
        assertEquals("Don't know how to spread class java.lang.Integer", e.getMessage());
    }

    @Test
    public void byteStringBalancingKeepsByteOrderAndMergesShortPieces() {
        List<ByteString> leaves = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            leaves.add(flat(1));
        }
        // A left-deep chain: split down to its balanced first three leaves, the next two merged.
        ByteString leftDeep = leaves.get(0);
        for (int i = 1; i < 6; i++) {
            leftDeep = new RopeByteString(leftDeep, leaves.get(i));
        }
        NotificationParams pieces = new NotificationParams(12, 0);
        // The (12, 0) form keeps a Stack in value; pushing a rope splits it and pushes balanced
        // pieces.
        pieces.pushByteString(leftDeep);
        assertEquals(3, ((Stack) pieces.value).size());
        // Reading the stack bottom to top and each rope left to right gives back the six leaves in
        // their first order.
        assertEquals(leaves, leavesOf((Stack) pieces.value));

        // A right-deep chain: every short piece is merged into one tree.
        ByteString rightDeep = leaves.get(5);
        for (int i = 4; i >= 0; i--) {
            rightDeep = new RopeByteString(leaves.get(i), rightDeep);
        }
        NotificationParams merged = new NotificationParams(12, 0);
        merged.pushByteString(rightDeep);
        assertEquals(1, ((Stack) merged.value).size());
        assertEquals(leaves, leavesOf((Stack) merged.value));

        ByteString odd = new ByteString() {
            public int size() { return 1; }
            public int getTreeDepth() { return 0; }
            public boolean isBalanced() { return false; }
        };
        // This piece is neither a rope nor balanced, so it can be neither split nor pushed as it
        // is, and pushByteString throws.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> merged.pushByteString(odd));
        assertTrue(e.getMessage().startsWith("Has a new type of ByteString been created? Found class "));
    }

    @Test
    public void upcAIsEncodedAsEan13WithALeadingZeroAndOtherFormatsAreRefused() throws Exception {
        NotificationParams writer = new NotificationParams(6, 0);
        // The result must match what the library's own UPCAWriter produces for the same 12 digits.
        assertEquals(new UPCAWriter().encode("012345678905", BarcodeFormat.UPC_A, 0, 0),
                writer.encode("012345678905", BarcodeFormat.UPC_A, 0, 0));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> writer.encode("012345678905", BarcodeFormat.EAN_13, 0, 0));
        assertEquals("Can only encode UPC-A, but got EAN_13", e.getMessage());
    }

    @Test
    public void awaitLatchIsReleasedHoweverTheTaskEnds() throws Exception {
        NotificationParams success = new NotificationParams(0, 0);
        // Runnable::run runs each listener on the calling thread and these tasks are already
        // complete, so each latch is counted down before the checks below.
        Tasks.forResult("x").addOnSuccessListener(Runnable::run, success);
        NotificationParams failure = new NotificationParams(0, 0);
        Tasks.forException(new Exception()).addOnFailureListener(Runnable::run, failure);
        NotificationParams canceled = new NotificationParams(0, 0);
        canceled.onCanceled();
        for (NotificationParams latch : new NotificationParams[] {success, failure, canceled}) {
            // A single success, failure or cancel brings each latch to zero.
            assertEquals(0, ((CountDownLatch) latch.value).getCount());
        }
        assertEquals(Boolean.TRUE, success.then("anything").getResult());
    }

    /**
     * A leaf of the given size and depth 0 that reports itself balanced.
     */
    private static ByteString flat(int size) {
        return new ByteString() {
            public int size() { return size; }
            public int getTreeDepth() { return 0; }
            public boolean isBalanced() { return true; }
        };
    }

    private static List<ByteString> leavesOf(Stack stack) {
        List<ByteString> out = new ArrayList<>();
        for (Object piece : stack) {
            leavesOf((ByteString) piece, out);
        }
        return out;
    }

    /**
     * Depth-first, left before right, so the leaves come out in byte order.
     */
    private static void leavesOf(ByteString piece, List<ByteString> out) {
        if (piece instanceof RopeByteString) {
            leavesOf(((RopeByteString) piece).left, out);
            leavesOf(((RopeByteString) piece).right, out);
        } else {
            out.add(piece);
        }
    }
}
