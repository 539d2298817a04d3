/*
 * Checks TypeDispatcher, a class whose behaviour is picked by the int kind passed to its
 * constructor. It is tested in each of its roles: collection constructor, JSON parser, byte
 * encoder, pair maker, predicate, task continuation and component factory. Each test builds a
 * dispatcher for one kind and calls the method for one role. A kind number means different things
 * in different methods; kind 0, for example, parses binary images and also encodes payloads. The
 * tests run with the plain Application class, so the app's own Application is not created.
 */
package dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.JsonReader;
import android.util.Pair;

import components.ComponentContainer;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.internal.LinkedTreeMap;
import com.nlbn.ads.util.AdResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ScheduledExecutorService;

import components.ComponentKey;
import core.DefaultExecutor;
import events.ResultEvent;
import payload.Payload;
import platform.AgentInfo;
import platform.LibraryInfo;
import platform.LibraryRegistry;
import report.ReportData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypeDispatcherTest {

    /**
     * Wraps the text in an android.util.JsonReader and passes it to parse for the given kind.
     */
    private static Object parse(int kind, String json) throws Exception {
        return new TypeDispatcher(kind).parse(new JsonReader(new StringReader(json)));
    }

    @Test
    public void constructorsMakeANewCollectionPerKind() {
        Class[] expected = {ArrayList.class, LinkedHashSet.class, TreeSet.class, ArrayDeque.class, LinkedTreeMap.class,
                LinkedHashMap.class, TreeMap.class, ConcurrentHashMap.class, ConcurrentSkipListMap.class};
        // Kinds 9 to 17 map in order to the nine classes; for example, 9 gives ArrayList, 13
        // LinkedTreeMap and 17 ConcurrentSkipListMap. Two calls must return distinct objects.
        for (int kind = 9; kind <= 17; kind++) {
            TypeDispatcher constructor = new TypeDispatcher(kind);
            assertSame(expected[kind - 9], constructor.construct().getClass());
            assertTrue(constructor.construct() != constructor.construct());
        }
    }

    @Test
    public void binaryImagesParseInAnyOrderAndReportsRoundTrip() throws Exception {
        // Keys may come in any order, and the unknown extra field, a nested array, is skipped. The
        // fields map then lists baseAddress, size, name and uuid in a fixed order.
        ReportData image = (ReportData) parse(0, "{\"uuid\":\"YWJj\",\"extra\":[1,{}],\"size\":10,\"name\":\"libc.so\",\"baseAddress\":4096}");
        assertEquals("{baseAddress=4096, size=10, name=libc.so, uuid=abc}", image.fields.toString());
        // A record with only a name is rejected with IllegalStateException, and a uuid of "a"
        // alone with IllegalArgumentException.
        assertThrows(IllegalStateException.class, () -> parse(0, "{\"name\":\"libc.so\"}"));
        assertThrows(IllegalArgumentException.class, () -> parse(0, "{\"uuid\":\"a\"}"));

        // Kind 1 parses a report and kind 3 writes it back. The UTF-8 text must equal the input
        // exactly, so key order, nesting and the 1, 2.5 and null values all survive the round
        // trip.
        String json = "{\"sdkVersion\":\"18.0\",\"session\":{\"crashed\":true,\"events\":[1,2.5,null]}}";
        Object report = parse(1, json);
        assertEquals(json, new String((byte[]) new TypeDispatcher(3).apply(report), StandardCharsets.UTF_8));
    }

    @Test
    public void payloadsEncodeToBytes() {
        byte[] bytes = (byte[]) new TypeDispatcher(0).apply(new Payload("cct", new byte[] {7}));
        // The expected layout is: bytes 0,3 for the name length, the name cct, bytes 0,0,0,1 for
        // the data length, then the data byte 7, ten bytes in all.
        assertArrayEquals(new byte[] {0, 3, 'c', 'c', 't', 0, 0, 0, 1, 7}, bytes);
        // A null payload is dereferenced and throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new TypeDispatcher(0).apply(null));
    }

    @Test
    public void pairsAndFiltersByKind() {
        // Kind 4 swaps its arguments: ("_fr", 2) becomes (2, "_fr").
        Pair pair = new TypeDispatcher(4).createPair("_fr", 2);
        assertEquals(Pair.create(2, "_fr"), pair);
        AdResult first = new AdResult(true);
        AdResult second = new AdResult(false);
        assertEquals(Pair.create(first, second), new TypeDispatcher(15).createPair(first, second));
        InterstitialAd interstitial = new InterstitialAd();
        NativeAd nativeAd = new NativeAd();
        // Kinds 15 and 1 keep the argument order, but kind 1 casts to the ad types, so a String
        // and an Integer throw ClassCastException.
        assertEquals(Pair.create(interstitial, nativeAd), new TypeDispatcher(1).createPair(interstitial, nativeAd));
        assertThrows(ClassCastException.class, () -> new TypeDispatcher(1).createPair("_fr", 2));

        // Kind 3 answers true for AdResult(true), and kind 8 answers false for AdResult(false).
        // Kind 8 reads its argument, so null throws.
        assertTrue(new TypeDispatcher(3).test(first));
        assertEquals(false, new TypeDispatcher(8).test(second));
        assertThrows(NullPointerException.class, () -> new TypeDispatcher(8).test(null));
    }

    @Test
    public void continuationsAnswerFixedResults() throws Exception {
        Task done = Tasks.forResult("ignored");
        // The finished task's own result is not used: kind 4 answers 403 and kind 5 answers -1 for
        // a task holding an unrelated string.
        assertEquals(403, new TypeDispatcher(4).then(done));
        assertEquals(-1, new TypeDispatcher(5).then(done));
        // Kind 7 takes a ResultEvent and returns an already completed, successful task with a null
        // result; an argument of any other type fails the cast.
        Task next = new TypeDispatcher(7).then(new ResultEvent());
        assertTrue(next.isSuccessful());
        assertEquals(null, next.getResult());
        assertThrows(ClassCastException.class, () -> new TypeDispatcher(7).then((Object) "event"));
    }

    @Test
    public void factoriesMakeComponents() {
        // The container holds one LibraryInfo under its class key. Kind 8 builds an AgentInfo
        // whose libraryInfos is a set of just that entry and whose registry is the shared
        // LibraryRegistry.instance, the same on every call.
        ComponentContainer container = new ComponentContainer();
        LibraryInfo library = new LibraryInfo();
        container.add(ComponentKey.of(LibraryInfo.class), library);
        AgentInfo agent = (AgentInfo) new TypeDispatcher(8).create(container);
        assertEquals(Collections.singleton(library), agent.libraryInfos);
        assertSame(LibraryRegistry.instance, agent.registry);
        assertSame(agent.registry, ((AgentInfo) new TypeDispatcher(8).create(container)).registry);
        // Kind 4 returns the DefaultExecutor singleton and kind 2 a ScheduledExecutorService; kind
        // 0 has no factory and throws UnsupportedOperationException.
        assertSame(DefaultExecutor.INSTANCE, new TypeDispatcher(4).create(container));
        assertTrue(new TypeDispatcher(2).create(container) instanceof ScheduledExecutorService);
        assertThrows(UnsupportedOperationException.class, () -> new TypeDispatcher(0).create(container));
    }
}
