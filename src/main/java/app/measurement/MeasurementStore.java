package app.measurement;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The measurement database: queued events waiting for upload and registered trigger URIs. Clean
 * up drops queued events older than the kept time.
 */
public final class MeasurementStore extends UploadComponent {
    static final long MAX_QUEUE_AGE_MILLIS = 2_419_200_000L;

    private SQLiteOpenHelper helper;

    public MeasurementStore(UploadController controller) {
        super(controller);
    }

    @Override
    protected void onInitialize() {
        helper = new SQLiteOpenHelper(controller.runtime.context, "google_app_measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS queue (app_id TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, data BLOB NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (app_id TEXT NOT NULL, trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public boolean isTriggerStoreReady() {
        return DatabaseUtils.queryNumEntries(getDatabase(), "sqlite_master", "type = 'table' AND name = ?", new String[]{"trigger_uris"}) > 0;
    }

    public boolean hasQueuedEvents() {
        return DatabaseUtils.queryNumEntries(getDatabase(), "queue") > 0;
    }

    public void cleanUp() {
        assertOnWorker();
        assertInitialized();
        getDatabase().delete("queue", "timestamp_millis < ?",
                new String[]{String.valueOf(System.currentTimeMillis() - MAX_QUEUE_AGE_MILLIS)});
    }
}
