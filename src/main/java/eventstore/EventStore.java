package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.provider.Supplier;

import drops.DropReason;

import event.Encoding;

import events.EventRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import priority.PriorityCodes;

import transport.DestinationContext;

import util.Transform;

/**
 * The events waiting to be sent, in SQLite: transport_contexts (backend_name, priority as its
 * position in Priority), events (context_id, transport_name, payload), event_metadata and
 * log_event_dropped (count per log source and reason).
 */
public final class EventStore implements app.transport.sync.SectionGuard {
    /** The encoding of stored payloads that have none recorded. */
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public final StoreConfig config;
    private final SQLiteDatabase db;
    /** The time drop metrics are windowed by. */
    public yg.Clock wallClock = System::currentTimeMillis;
    /** Gives the app's package name for the metrics. */
    public Supplier packageNameSupplier;

    public EventStore(SQLiteDatabase db, StoreConfig config) {
        this.db = db;
        this.config = config;
    }

    public SQLiteDatabase database() {
        return db;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /** Runs the function with the database inside one transaction, committed if it returns. */
    public Object inTransaction(Transform function) {
        db.beginTransaction();
        try {
            Object result = function.compute(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the section inside one transaction, committed if it returns. */
    @Override
    public Object runCriticalSection(guard.GuardedSection section) {
        db.beginTransaction();
        try {
            Object result = section.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The row id of the destination in transport_contexts, or null when it has none. */
    public static Long getTransportContextId(SQLiteDatabase database, DestinationContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(context.backendName);
        args.add(String.valueOf(PriorityCodes.toValue(context.priority)));
        if (context.extras != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(context.extras, 0));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** At most limit events of the context, oldest first; none when the context is unknown. */
    public ArrayList<PersistedEvent> loadEvents(SQLiteDatabase database, DestinationContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        Long contextId = getTransportContextId(database, context);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = database.query("events", new String[]{"_id", "transport_name", "payload"}, "context_id = ?",
                new String[]{contextId.toString()}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                EventRecord event = new EventRecord(cursor.getString(1), cursor.getBlob(2), new HashMap<>());
                events.add(new PersistedEvent(cursor.getLong(0), context, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** The ids as an SQL list: 4 and 9 give "(4,9)". */
    public String toIdList(Iterable<Long> ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator<Long> iterator = ids.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /** Adds count to the events dropped for the log source and reason. */
    public void recordDrop(long count, DropReason reason, String logSource) {
        String[] args = {logSource, String.valueOf(reason.code)};
        Cursor cursor = db.query("log_event_dropped", new String[]{"events_dropped_count"}, "log_source = ? AND reason = ?", args, null, null, null);
        try {
            if (cursor.moveToNext()) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.code});
                return;
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.code);
        values.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, values);
    }
}
