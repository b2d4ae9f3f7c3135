package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.core.CorePlugin;
import app.crashcore.ReporterCore;

import appcore.AppHandle;

import com.google.android.gms.internal.measurement.l1_2;

import crashreport.CrashReporter;

import intl.costco.com.mobile.DartSide;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.TimeUnit;

import measurement.AnalyticsPlugin;

import scheduling.UploadScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherJobsTest {
    private static final String CRASHLYTICS = "plugins.flutter.io/firebase_crashlytics";

    private static ResultCallback run(Object first, Object second, Object third, int kind) {
        ResultCallback result = new ResultCallback();
        new TaskDispatcher(first, second, third, result, kind).run();
        return result;
    }

    /** Dart's recordError sets the build ids and the reason, and records the error with Dart's frames. */
    @Test
    public void crashlyticsRecordError() throws Exception {
        Map<String, Object> frame = new HashMap<>();
        frame.put("file", "main.dart");
        frame.put("line", 12);
        frame.put("class", "Home");
        frame.put("method", "build");
        Map<String, Object> args = new HashMap<>();
        args.put("exception", "StateError");
        args.put("reason", "while building");
        args.put("information", "context");
        args.put("fatal", false);
        args.put("buildId", "b0");
        args.put("loadingUnits", Arrays.asList("u1"));
        args.put("stackTraceElements", Arrays.asList(frame, new HashMap<String, Object>()));
        DartSide dart = DartSide.start();
        assertNull(dart.invoke(CRASHLYTICS, "Crashlytics#recordError", args));

        ReporterCore core = CrashReporter.getInstance().core;
        core.workers.common.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertEquals("b0", core.internalKeys.get("com.crashlytics.flutter.build-id.0"));
        assertEquals("u1", core.internalKeys.get("com.crashlytics.flutter.build-id.1"));
        assertEquals("thrown while building", core.customKeys.get("flutter_error_reason"));
        Throwable recorded = core.nonFatalErrors.get(core.nonFatalErrors.size() - 1);
        assertEquals("StateError. Error thrown while building.", recorded.getMessage());
        assertEquals(1, recorded.getStackTrace().length);
        assertTrue(core.log.get(core.log.size() - 1).endsWith(" context"));

        args.remove("exception");
        assertEquals("firebase_crashlytics", DartSide.errorCode(() -> dart.invoke(CRASHLYTICS, "Crashlytics#recordError", args)));
    }

    /** Dart's setUserProperty reaches the measurement client; before the plugin is attached it fails. */
    @Test
    public void analyticsSetUserProperty() throws Exception {
        assertTrue(run(new AnalyticsPlugin(), "favorite", "tea", 13).task.getException() instanceof NullPointerException);

        DartSide dart = DartSide.start();
        Map<String, Object> args = new HashMap<>();
        args.put("name", "favorite");
        args.put("value", "tea");
        assertNull(dart.invoke("plugins.flutter.io/firebase_analytics", "Analytics#setUserProperty", args));
        l1_2 client = ((AnalyticsPlugin) dart.activity.engine.getPlugins().get(AnalyticsPlugin.class)).analytics.a;
        CountDownLatch done = new CountDownLatch(1);
        client.c(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        assertEquals("tea", client.userProperties.get("favorite"));
    }

    /** Dart's setUserId sets the measurement client's user id, and setUserId(null) clears it. */
    @Test
    public void analyticsSetUserIdAndClearIt() throws Exception {
        DartSide dart = DartSide.start();
        l1_2 client = ((AnalyticsPlugin) dart.activity.engine.getPlugins().get(AnalyticsPlugin.class)).analytics.a;
        for (String id : Arrays.asList("u42", null)) {
            assertNull(dart.invoke("plugins.flutter.io/firebase_analytics", "Analytics#setUserId", Collections.singletonMap("userId", id)));
            CountDownLatch done = new CountDownLatch(1);
            client.c(done::countDown);
            done.await(5, TimeUnit.SECONDS);
            assertEquals(id, client.userId);
        }
    }

    /** Dart's initializeApp makes the named app and answers its options; an app without an API key is refused. */
    @Test
    public void coreInitializeApp() {
        DartSide dart = DartSide.start();
        List<?> refused = (List<?>) dart.message(CorePlugin.INITIALIZE_APP, Arrays.asList("secondary", options(null)));
        assertEquals("java.lang.IllegalStateException: ApiKey must be set.", refused.get(1));

        List<?> reply = (List<?>) dart.message(CorePlugin.INITIALIZE_APP, Arrays.asList("secondary", options("key")));
        List<?> app = (List<?>) ((DartSide.Tagged) reply.get(0)).fields;
        assertEquals("secondary", app.get(0));
        assertEquals(((DartSide.Tagged) options("key")).fields, ((DartSide.Tagged) app.get(1)).fields);
        assertEquals("1:100:android:abc", AppHandle.getInstance("secondary").options.appId);
    }

    private static Object options(String apiKey) {
        return new DartSide.Tagged(128, Arrays.asList(apiKey, "1:100:android:abc", "100", "demo", null, null,
                "demo.appspot.com", null, null, null, null, null, null, null));
    }

    /** A released track is flushed and released off the caller's thread; the last release stops the executor. */
    @Test
    public void audioTrackRelease() throws Exception {
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
        AudioTrackSink.releaseAsync(track, null, null, null);
        java.util.concurrent.ExecutorService executor = AudioTrackSink.releaseExecutor;
        assertTrue(executor == null || executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(0, AudioTrackSink.pendingReleaseCount);
        assertNull(AudioTrackSink.releaseExecutor);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    /** An event for a backend that is not registered is refused, and nothing is stored. */
    @Test
    public void transportUnknownBackend() {
        UploadScheduler scheduler = new UploadScheduler(null, null);
        AtomicReference<Exception> error = new AtomicReference<>();
        new TaskDispatcher(scheduler, new transport.DestinationContext("cct", event.Priority.DEFAULT, null),
                (app.transport.callback.TransportCallback) error::set, new events.EventRecord("log", new byte[0], new HashMap<>()), 19).run();
        assertEquals("Transport backend 'cct' is not registered", error.get().getMessage());
    }
}
