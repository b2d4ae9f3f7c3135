package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import analytics.AnalyticsService;
import app.measurement.SessionTracker;
import app.measurement.TimedEvent;
import app.measurement.UploadController;
import app.misc.ControllerConfig;
import app.sessions.SessionHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Measurement upload: the controller's start (kind 19) and the app going to the background (kind 18). */
@RunWith(RobolectricTestRunner.class)
public class MeasurementUploadTest {
    private static final long DAY = 86_400_000L;

    @Test
    public void startInitializesAndDropsTriggerUrisTooOldOrTooFarAhead() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("google_app_measurement.db"), null);
        db.execSQL("CREATE TABLE trigger_uris (app_id TEXT NOT NULL, trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL)");
        long now = System.currentTimeMillis();
        for (long at : new long[] {now - 40 * DAY, now - DAY, now + 40 * DAY}) {
            ContentValues row = new ContentValues();
            row.put("app_id", "app");
            row.put("trigger_uri", "https://example.test/" + at);
            row.put("timestamp_millis", at);
            db.insert("trigger_uris", null, row);
        }
        db.close();

        UploadController controller = new UploadController(new ControllerConfig(new AnalyticsService(context, Looper.getMainLooper()), name -> null));
        ShadowLooper.idleMainLooper();

        assertTrue(controller.initialized.get());
        assertEquals(controller.expectedCount, controller.initializedCount);
        assertTrue(controller.settings.initTime.get() > 0L);
        try (Cursor left = controller.store.getDatabase().rawQuery("SELECT timestamp_millis FROM trigger_uris", null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals(now - DAY, left.getLong(0));
        }
    }

    @Test
    public void goingToTheBackgroundRecordsEngagementAndQueuesTheAppInfoCall() {
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsService runtime = new AnalyticsService(context, Looper.getMainLooper());
        SessionTracker tracker = new SessionTracker(runtime);
        tracker.engagementTimer.timeoutTask = new app.measurement.TimeoutTask(new android.os.Handler(Looper.getMainLooper()), () -> { });

        new TaskRunnable(new TimedEvent(new SessionHolder(tracker), 1_000_000L, 5_000L), 18).run();

        assertTrue(tracker.inBackground);
        assertTrue(runtime.preferences.backgroundedPref.get());
        assertEquals(5_000L, tracker.engagementTimer.engagementMillis);
        // The service is not connected, so the call waits for it.
        assertEquals(1, runtime.serviceClient().pending.size());
    }

    /** A record within a second of the last counted one is not counted, and its time goes to the next. */
    @Test
    public void engagementWithinASecondCountsWithTheNextRecord() {
        SessionTracker.EngagementTimer timer = new SessionTracker.EngagementTimer();
        assertTrue(timer.recordEngagement(2_000L, false, false));
        assertFalse(timer.recordEngagement(2_600L, false, false));
        assertTrue(timer.recordEngagement(3_200L, false, false));
        assertEquals(3_200L, timer.engagementMillis);
    }
}
