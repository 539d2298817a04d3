/*
 * Routes callbacks from several unrelated libraries through one class: the integer kind chooses
 * the branch, and target and payload carry the objects that branch casts and uses. The same kind
 * number means different things in each interface method, so onComplete(Task), execute and then
 * each read kind on their own, while onShake, forwardTo and onComplete(File) ignore it. Task
 * completions drive in-app review prompts, copy remote-config ad flags, persist fetch status,
 * clear pending requests or open a real-time config connection. execute edits the local events
 * table through the store task's database helper.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.db.DialogActionFunction;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.zentetec.currency.converter.MainActivity;
import com.nlbn.ads.util.Admob;

import ads.AdsConfig;

import app.ads.nativead.CurrencyConvertFragment;

import databinding.FragmentCurrencyConvertBinding;

import app.dialog.rate.RateDialog;

import events.EventRecord;
import events.EventStoreTask;

import fetch.ConfigFetcher;
import fetch.ConfigRepository;
import fetch.ConfigStatus;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Map;

import listeners.EventListener;
import listeners.ListenerEvent;

import messaging.IntentHandler;
import messaging.PendingRequests;

import metrics.EventReason;

import persistence.EventDbHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import remoteconfig.FetchResult;
import remoteconfig.ThrottledException;

import app.review.fragment.SettingsFragment;

import sync.EventSink;

/**
 * Shared implementation of several callback interfaces; {@code kind} selects the
 * behaviour, {@code target} and {@code payload} hold the captured values.
 */
public final class CallbackDispatcher<T>
        implements ViewIndexingTrigger.OnShakeListener,
        FileDownloadTask.Callback,
        EventSink,
        EventListener,
        Continuation,
        OnCompleteListener<T> {
    /**
     * Selects the branch; each method's switch falls through to its default for any value its own
     * cases do not list.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a kind paired with the wrong target type fails
     * with ClassCastException on first use.
     */
    public final Object target;
    public final Object payload;

    public CallbackDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0:
                ((IntentHandler) target).handleIntent((Intent) payload);
                break;
            case 1: {
                // Review request finished for the activity: on success the review flow runs; on
                // failure the exit count is bumped and the process ends.
                MainActivity main = (MainActivity) target;
                RateDialog dialog = (RateDialog) payload;
                if (task.isSuccessful()) {
                    // The ReviewInfo is stored on the host before the flow starts, and
                    // launchReviewFlow then reads it back from the host.
                    main.reviewInfo = (ReviewInfo) task.getResult();
                    ReviewManager reviewManager = main.reviewManager;
                    ReviewInfo reviewInfo = main.reviewInfo;
                    Task flow = reviewManager.launchReviewFlow(main, reviewInfo);
                    DialogActionFunction handler = new DialogActionFunction(2, main, dialog);
                    // The dialog-action handler runs only when the review flow task succeeds; a
                    // failed flow attaches no further handling here.
                    flow.addOnSuccessListener(handler::invoke);
                } else {
                    main.getPreferenceHelper().increaseExitCount();
                    dialog.dismiss();
                    main.finishAffinity();
                    // Ends the process after finishAffinity has closed the task's activities;
                    // System.exit does not return normally, so the throw below runs only if it
                    // does.
                    System.exit(1);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                break;
            }
            case 2: {
                CurrencyConvertFragment fragment = (CurrencyConvertFragment) target;
                RateDialog dialog = (RateDialog) payload;
                if (task.isSuccessful()) {
                    fragment.reviewInfo = (ReviewInfo) task.getResult();
                    ReviewManager reviewManager = fragment.reviewManager;
                    FragmentActivity hostActivity = fragment.requireActivity();
                    ReviewInfo reviewInfo = fragment.reviewInfo;
                    Task flow = reviewManager.launchReviewFlow(hostActivity, reviewInfo);
                    DialogActionFunction handler = new DialogActionFunction(4, fragment, dialog);
                    flow.addOnSuccessListener(handler::invoke);
                } else {
                    // On failure the click count still rises and the dialog closes; the native ad
                    // frame is shown again only when full ads are enabled.
                    fragment.getPreferenceHelper().increaseClickCount();
                    dialog.dismiss();
                    if (Admob.getInstance().isLoadFullAds()) {
                        ((FragmentCurrencyConvertBinding) fragment.getBinding()).frNativeAds.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 3: {
                SettingsFragment fragment = (SettingsFragment) target;
                RateDialog dialog = (RateDialog) payload;
                if (task.isSuccessful()) {
                    fragment.reviewInfo = (ReviewInfo) task.getResult();
                    ReviewManager reviewManager = fragment.reviewManager;
                    FragmentActivity hostActivity = fragment.requireActivity();
                    ReviewInfo reviewInfo = fragment.reviewInfo;
                    Task flow = reviewManager.launchReviewFlow(hostActivity, reviewInfo);
                    DialogActionFunction handler = new DialogActionFunction(5, fragment, dialog);
                    flow.addOnSuccessListener(handler::invoke);
                } else {
                    // A failed review request in settings only closes the dialog, with no counters
                    // or ad changes.
                    dialog.dismiss();
                }
                break;
            }
            default: {
                FirebaseRemoteConfig settings = (FirebaseRemoteConfig) target;
                Function0 next = (Function0) payload;
                // Flags are copied only on success, so a failed fetch leaves every AdsConfig field
                // at its earlier value.
                if (task.isSuccessful()) {
                    AdsConfig.nativeLanguage = settings.getBoolean("is_load_native_language");
                    AdsConfig.nativeSettingLanguage = settings.getBoolean("is_load_native_setting_language");
                    AdsConfig.nativeIntro1 = settings.getBoolean("is_load_native_intro1");
                    settings.getBoolean("is_load_native_intro2");
                    AdsConfig.nativeIntro3 = settings.getBoolean("is_load_native_intro3");
                    AdsConfig.nativeHome = settings.getBoolean("is_load_native_home");
                    AdsConfig.nativeList = settings.getBoolean("is_load_native_list");
                    settings.getBoolean("is_load_native_unit");
                    AdsConfig.interAdd = settings.getBoolean("is_load_inter_add");
                    AdsConfig.interEdit = settings.getBoolean("is_load_inter_edit");
                    AdsConfig.interCurrent = settings.getBoolean("is_load_inter_current");
                    AdsConfig.nativeWelcome2 = settings.getBoolean("is_load_native_welcome2");
                    AdsConfig.bannerCollapse = settings.getBoolean("is_load_banner_collapse");
                    settings.getBoolean("banner_collapse");
                    AdsConfig.nativeIntro4 = settings.getBoolean("is_load_native_intro4");
                    AdsConfig.nativeWelcome1 = settings.getBoolean("is_load_native_welcome1");
                    AdsConfig.interTab = settings.getBoolean("is_load_inter_tab");
                    AdsConfig.interBack = settings.getBoolean("is_load_inter_back");
                    AdsConfig.nativeExit = settings.getBoolean("is_load_native_exit");
                    AdsConfig.interIntro = settings.getBoolean("is_load_inter_intro");
                    AdsConfig.nativeLanguageSelect = settings.getBoolean("is_load_native_language_select");
                    AdsConfig.nativeIntro2Fullscreen = settings.getBoolean("is_load_native_intro2_fullscreen");
                    AdsConfig.nativeIntro3Fullscreen = settings.getBoolean("is_load_native_intro3_fullscreen");
                    AdsConfig.interSplashUninstall = settings.getBoolean("is_load_inter_splash_uninstall");
                    AdsConfig.nativeUninstall = settings.getBoolean("is_load_native_uninstall");
                    AdsConfig.interUninstall = settings.getBoolean("is_load_inter_uninstall");
                }
                // Runs whether or not the fetch succeeded, so the caller's continuation is never
                // skipped.
                next.invoke();
                break;
            }
        }
    }

    /**
     * Opens one real-time config connection from a finished connection task and reports success or
     * failure to the fetcher, always releasing the connection and clearing realtimeActive.
     */
    private Task connectAndFetch() throws Exception {
        ConfigFetcher fetcher = (ConfigFetcher) target;
        Task connectionTask = (Task) payload;
        boolean retriable = true;
        Integer responseCode = null;
        HttpURLConnection connection = null;
        try {
            // A failed connection task becomes an IOException, so it lands in the logging catch
            // below with responseCode still null.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            // realtimeActive is written under the fetcher's monitor, matching the reset in the
            // finally block.
            synchronized (fetcher) {
                fetcher.realtimeActive = true;
            }
            connection = (HttpURLConnection) connectionTask.getResult();
            responseCode = Integer.valueOf(connection.getResponseCode());
            // Only HTTP 200 moves the status to in-progress and starts the streaming connection;
            // any other code goes straight to the finally handling.
            if (responseCode.intValue() == 200) {
                synchronized (fetcher) {
                    fetcher.realtimeStatus = 8;
                }
                fetcher.statusListener.update(0, ConfigStatus.IN_PROGRESS);
                fetcher.createConnectionTask(connection).start();
            }
        } catch (IOException e) {
            // I/O failures are logged and swallowed; other exceptions propagate after the finally
            // block runs.
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            // Runs after success, after an I/O error and before any other throwable propagates
            ConfigFetcher.closeConnection(connection);
            synchronized (fetcher) {
                fetcher.realtimeActive = false;
            }
            // retriable turns false only when a response code exists, which means responseCode is
            // non-null wherever retriable is false below.
            if (responseCode != null && !ConfigFetcher.isRetriableStatus(responseCode)) {
                retriable = false;
            }
            if (retriable) {
                // Records the current time from the fetcher's clock as the last fetch time
                // whenever the attempt counts as retriable, including when no response code was
                // read.
                fetcher.setLastFetchTime(new Date(fetcher.clock.currentTimeMillis()));
            }
            // Example: a non-retriable 403 reports the body read from the error stream, while
            // another non-retriable non-200 code reports the formatted message with that code in
            // place of %d; all other outcomes call onFetchSucceeded.
            if (!retriable && responseCode.intValue() != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                String errorMessage = responseCode.intValue() == 403
                        ? ConfigFetcher.readErrorStream(connection.getErrorStream())
                        : message;
                fetcher.onFetchFailed(new FetchResult(responseCode.intValue(), errorMessage, 0));
            } else {
                fetcher.onFetchSucceeded();
            }
        }
        // Reached only when no non-I/O exception escaped, giving the caller an already-complete
        // task with a null result.
        return Tasks.forResult(null);
    }

    @Override
    public void forwardTo(ListenerEvent listenerEvent) {
        // Forwards the same event to target first and payload second, so target's listener always
        // sees it before payload's.
        EventListener event = (EventListener) target;
        EventListener eventListener = (EventListener) payload;
        event.forwardTo(listenerEvent);
        eventListener.forwardTo(listenerEvent);
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 3: {
                EventStoreTask eventStoreTask = (EventStoreTask) target;
                Iterable iterable = (Iterable) payload;
                EventDbHelper eventDbHelper = (EventDbHelper) eventStoreTask.dbHelper;
                // An empty id collection skips the statement, so no DELETE with an empty id list
                // is built.
                if (iterable.iterator().hasNext()) {
                    // The id list is spliced into the SQL text by joinIds, and the statement is
                    // compiled and run on the writable database.
                    String statement = "DELETE FROM events WHERE _id in " + EventDbHelper.joinIds(iterable);
                    eventDbHelper.getWritableDatabase().compileStatement(statement).execute();
                }
                return null;
            }
            default: {
                EventStoreTask eventStoreTask2 = (EventStoreTask) target;
                Map<String, Integer> map = (Map) payload;
                // Adds one event row per map entry: the key becomes the record's name, the integer
                // value its count, and every row gets the INVALID_PAYLOD reason.
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    eventStoreTask2.dbHelper.insertEvent(new EventRecord(entry.getKey(), entry.getValue().intValue(), EventReason.INVALID_PAYLOD));
                }
                return null;
            }
        }
    }

    @Override
    public void onShake() {
        // Passes the fetched app settings and the string payload straight to the codeless manager
        // when a shake is detected.
        CodelessManager.a((FetchedAppSettings) target, (String) payload);
    }

    @Override
    public void onComplete(File file) {
        // Hands the downloaded file, with the captured handler and model, to the model manager's
        // companion.
        ModelManager.TaskHandler.Companion.b((ModelManager.TaskHandler) target, (Model) payload, file);
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            case 6: {
                // Drops the payload key from the pending set and passes the incoming task through
                // unchanged, so the chain keeps its original result.
                PendingRequests fcmNotificationProcessor = (PendingRequests) target;
                String str = (String) payload;
                // The removal happens under the processor's own monitor so it does not race other
                // code that locks it while touching pending.
                synchronized (fcmNotificationProcessor) {
                    fcmNotificationProcessor.pending.remove(str);
                }
                return task;
            }
            case 7: {
                ConfigRepository configCacheClient = (ConfigRepository) target;
                Date date = (Date) payload;
                // Success writes status -1 together with the payload date as the last fetch time,
                // in one preferences edit.
                if (task.isSuccessful()) {
                    ConfigStatus settingsCache = configCacheClient.status;
                    // All three status writes hold the status object's lock so the edits do not
                    // interleave.
                    synchronized (settingsCache.lock) {
                        settingsCache.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task with a null exception writes nothing, leaving the stored
                    // status as it was.
                    if (exception != null) {
                        // A ThrottledException stores status 2 and any other exception stores 1;
                        // neither changes the stored fetch time.
                        if (exception instanceof ThrottledException) {
                            ConfigStatus settingsCache2 = configCacheClient.status;
                            synchronized (settingsCache2.lock) {
                                settingsCache2.prefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigStatus settingsCache3 = configCacheClient.status;
                            synchronized (settingsCache3.lock) {
                                settingsCache3.prefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
            }
            case 8: {
                ConfigRepository configResultCacheClient = (ConfigRepository) target;
                Map map = (Map) payload;
                // Delegates to the repository's fetch processing with a zero first argument, the
                // completed task and the payload map, returning whatever it produces.
                return configResultCacheClient.processFetch(0L, task, map);
            }
            default:
                // Every kind other than 6, 7 and 8 is treated as a real-time connection attempt,
                // with target as the fetcher and payload as the connection task.
                return connectAndFetch();
        }
    }

}
