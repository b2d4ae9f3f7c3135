package com.landalio.runtime;

import android.os.SystemClock;

import com.landalio.rl.android.SyncedJSONArray;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The session's own events: focus changes, pages, lifecycle (pause and resume) and orientation,
 * each as [kind, value, milliseconds since the session's start].
 */
public class DataCollector {

    static final String EVENTS_KEY = "events";
    static final String EVENTS_COUNTER_KEY = "eventsCounter";
    static final String PAUSE = "pause";
    static final String RESUME = "resume";
    static final String ORIENTATION = "orientation";

    private static final AtomicInteger chunkCounter = new AtomicInteger(0);

    private final SyncedJSONArray events = new SyncedJSONArray();
    /** How many of the events were put into the chunk being sent. */
    private int chunkLength;
    private long startTime = SystemClock.uptimeMillis();

    public static void resetCounters() {
        chunkCounter.set(0);
    }

    public void addBKEvent(String kind, String value) {
        add(kind, value);
    }

    public void addOrientation(int degrees) {
        add(ORIENTATION, degrees);
    }

    public void onPause() {
        add(PAUSE, JSONObject.NULL);
    }

    public void onResume() {
        add(RESUME, JSONObject.NULL);
    }

    private void add(String kind, Object value) {
        events.put(new JSONArray().put(kind).put(value).put(SystemClock.uptimeMillis() - startTime));
    }

    public JSONArray getData() {
        return events.getJSONArray();
    }

    /** Puts the events not sent yet into the chunk, tagged with the chunk's number. */
    public void addChunkData(Map<String, String> chunk, int chunkNumber) {
        JSONArray data = events.getJSONArray();
        if (data.length() == 0) {
            return;
        }
        chunkLength = data.length();
        chunk.put(EVENTS_KEY, new JSONArray().put(new JSONArray().put(chunkNumber).put(data)).toString());
        chunk.put(EVENTS_COUNTER_KEY, String.valueOf(chunkCounter.getAndIncrement()));
    }

    /** Forgets the events once their chunk is sent; those recorded since the chunk was made stay. */
    public void clearChunk() {
        synchronized (events) {
            JSONArray data = events.getJSONArray();
            JSONArray rest = new JSONArray();
            for (int i = chunkLength; i < data.length(); i++) {
                rest.put(data.opt(i));
            }
            events.set(rest);
            chunkLength = 0;
        }
    }

    /** Forgets the events and starts the session's clock again. */
    public void clearData() {
        events.clear();
        startTime = SystemClock.uptimeMillis();
    }
}
