/*
 * Turns one class into many callback types: the int `kind` given at construction decides what each
 * interface method does. It parses JSON models, encodes reports and payloads to bytes, creates
 * empty collections, builds pairs, reads `AdResult` success flags and supplies component instances
 * from a container. Every method reads the same `kind` field and gives it its own meaning, so one
 * value can mean different things in different methods. No state changes after construction.
 */
package dispatch;

import android.util.Base64;
import android.util.JsonReader;
import android.util.Pair;

import components.ComponentContainer;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.nlbn.ads.util.AdResult;

import components.InstanceFactory;
import components.ComponentKey;
import components.LazyValue;

import core.DefaultExecutor;
import core.JsonEncoder;

import encoding.BinaryEncoder;

import events.ResultEvent;
import events.TriggeredEvent;

import functions.Combiner;
import functions.Filter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ScheduledExecutorService;

import model.Defaults;
import model.ModelBuilder;
import model.PayloadEncoding;

import payload.Payload;

import platform.AgentInfo;
import platform.LibraryInfo;
import platform.LibraryRegistry;

import report.ReportData;

import serialize.ReportFormat;

import transform.ObjectParser;

public final class TypeDispatcher implements Transformer, ObjectParser, Continuation, SuccessContinuation, ObjectConstructor, Combiner, Filter, OnPaidEventListener, InstanceFactory {
    // Selects which behaviour each callback uses.
    public final int kind;

    @Override
    public Task then(Object input) {
        switch (kind) {
            case 7:
                ResultEvent event = (ResultEvent) input;
                return Tasks.forResult(null);
            default:
                TriggeredEvent triggeredEvent = (TriggeredEvent) input;
                return Tasks.forResult(null);
        }
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 4:
                Object value = Defaults.VALUE;
                return 403;
            default:
                Object otherValue = Defaults.VALUE;
                return -1;
        }
    }

    /**
     * The caller must choose a kind that suits the interface the instance is used through, because
     * every method gives the value its own meaning.
     */
    public TypeDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        switch (kind) {
            case 0:
                ModelBuilder builderAdapter = new ModelBuilder(8);
                reader.beginObject();
                // Loops over the object's fields in any order; for input
                // {"name":"a","size":4,"x":1} it sets name and size and skips x.
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "name":
                            String name = reader.nextString();
                            // A present name is required; a missing one leaves the builder field
                            // untouched.
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            builderAdapter.name = name;
                            break;
                        case "size":
                            builderAdapter.size = reader.nextLong();
                            break;
                        case "uuid":
                            String uuid = reader.nextString();
                            // Flag 2 is Base64.NO_WRAP; the decoded bytes become text in
                            // ReportData.CHARSET.
                            byte[] decodedBytes = Base64.decode(uuid, 2);
                            builderAdapter.uuid = new String(decodedBytes, ReportData.CHARSET);
                            break;
                        case "baseAddress":
                            builderAdapter.baseAddress = reader.nextLong();
                            break;
                        default:
                            // Unknown keys are skipped, so new fields in the input do not break
                            // parsing.
                            reader.skipValue();
                            break;
                    }
                }
                // endObject must follow the loop so the reader sits after the closing brace for
                // whoever reads next.
                reader.endObject();
                return builderAdapter.build();
            case 1:
                return ReportJson.read(reader);
            default:
                return ReportJson.read(reader);
        }
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 3:
                ReportData eventList = (ReportData) input;
                ReportFormat.DEFAULT.getClass();
                JsonEncoder currentJsonWriter = ReportJson.encoder;
                currentJsonWriter.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    currentJsonWriter.encode(eventList, stringWriter);
                } catch (IOException ignored) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            default:
                Payload baseOutput = (Payload) input;
                baseOutput.getClass();
                BinaryEncoder log = PayloadEncoding.encoder;
                log.getClass();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try {
                    log.encode(baseOutput, bytes);
                } catch (IOException ignored) {
                }
                return bytes.toByteArray();
        }
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 9:
                return new ArrayList();
            case 10:
                return new LinkedHashSet();
            case 11:
                return new TreeSet();
            case 12:
                return new ArrayDeque();
            case 13:
                return new LinkedTreeMap(true);
            case 14:
                return new LinkedHashMap();
            case 15:
                return new TreeMap();
            case 16:
                return new ConcurrentHashMap();
            default:
                return new ConcurrentSkipListMap();
        }
    }

    public Pair createPair(Object name, Object level) {
        // For kinds 0, 2, 4, 6, 8, 10 and 12 the arguments are swapped: the Integer goes first and
        // the String second, so ("x", 5) gives Pair(5, "x"). Kinds 15 and 16 keep the order for
        // two AdResults. Any other kind pairs an InterstitialAd with a NativeAd. A wrong argument
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                String postfix = (String) name;
                Integer priority = (Integer) level;
                return new Pair(priority, postfix);
            case 2:
                String postfix2 = (String) name;
                Integer priority2 = (Integer) level;
                return new Pair(priority2, postfix2);
            case 4:
                String postfix3 = (String) name;
                Integer priority3 = (Integer) level;
                return new Pair(priority3, postfix3);
            case 6:
                String postfix4 = (String) name;
                Integer priority4 = (Integer) level;
                return new Pair(priority4, postfix4);
            case 8:
                String postfix5 = (String) name;
                Integer priority5 = (Integer) level;
                return new Pair(priority5, postfix5);
            case 10:
                String postfix6 = (String) name;
                Integer priority6 = (Integer) level;
                return new Pair(priority6, postfix6);
            case 12:
                String postfix7 = (String) name;
                Integer priority7 = (Integer) level;
                return new Pair(priority7, postfix7);
            case 15:
                return new Pair((AdResult) name, (AdResult) level);
            case 16:
                return new Pair((AdResult) name, (AdResult) level);
            default:
                return new Pair((InterstitialAd) name, (NativeAd) level);
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
    }

    @Override
    public boolean test(Object input) {
        switch (kind) {
            case 1:
                return ((AdResult) input).isSuccess;
            case 3:
                return ((AdResult) input).isSuccess;
            case 5:
                return ((AdResult) input).isSuccess;
            case 7:
                return ((AdResult) input).isSuccess;
            case 9:
                return ((AdResult) input).isSuccess;
            case 11:
                return ((AdResult) input).isSuccess;
            default:
                return ((AdResult) input).isSuccess;
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        Object obj = null;
        switch (kind) {
            case 0:
                obj = AbtRegistrar.a(container);
                break;
            case 1:
                obj = (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
                break;
            case 2:
                obj = (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
                break;
            case 3:
                obj = (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
                break;
            case 4:
                LazyValue executorRef = ExecutorsRegistrar.BG_EXECUTOR;
                // Kind 4 reads the background executor reference but returns the shared
                // DefaultExecutor instance.
                obj = DefaultExecutor.INSTANCE;
                break;
            case 5:
                obj = TransportRegistrar.a(container);
                break;
            case 6:
                obj = FirebaseInstallationsRegistrar.a(container);
                break;
            case 7:
                obj = FirebaseMessagingRegistrar.a(container);
                break;
            case 8:
                Set libraryInfos =
                        container.setOf(ComponentKey.of(LibraryInfo.class));
                LibraryRegistry directBootUtils = LibraryRegistry.instance;
                // Creates the shared registry lazily: the fast path skips the lock once an
                // instance exists, and the check repeats inside the lock so a waiting thread does
                // not replace an instance another thread has just made.
                if (directBootUtils == null) {
                    synchronized (LibraryRegistry.class){
                    if (LibraryRegistry.instance == null) {
                        LibraryRegistry.instance = new LibraryRegistry(0);
                    }
                    directBootUtils = LibraryRegistry.instance; }
                }
                obj = new AgentInfo(libraryInfos, directBootUtils);
                break;
            default:
                obj = FirebaseSessionsRegistrar.a(container);
                break;
        }


        return obj;
    }
}
