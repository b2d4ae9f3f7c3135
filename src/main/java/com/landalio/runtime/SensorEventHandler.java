package com.landalio.runtime;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sensor readings that come during a touch: gathered from the touch going down
 * ({@link #startPointers()}) to its points being turned into JSON together with them.
 */
public class SensorEventHandler implements SensorEventListener {

    public static boolean sensorsEnabled;
    public static final AtomicBoolean primarySensorRegistered = new AtomicBoolean(false);
    public static final AtomicBoolean secondarySensorRegistered = new AtomicBoolean(false);

    public ViewGroup overlay;
    private final JSONArray readings = new JSONArray();
    private boolean gathering;
    private long startTime;

    public synchronized void startPointers() {
        gathering = true;
        startTime = SystemClock.uptimeMillis();
    }

    public synchronized void resetPointers() {
        gathering = false;
        while (readings.length() > 0) {
            readings.remove(readings.length() - 1);
        }
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        if (!sensorsEnabled || !gathering) {
            return;
        }
        JSONArray reading = new JSONArray().put(event.sensor.getType()).put(SystemClock.uptimeMillis() - startTime);
        for (float value : event.values) {
            try {
                reading.put(value);
            } catch (JSONException e) {
                reading.put(JSONObject.NULL);
            }
        }
        readings.put(reading);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** The touch's points with the readings gathered since it went down; empty without points. */
    public synchronized JSONObject toJson(List<TouchPoint> points) {
        JSONObject json = new JSONObject();
        if (points.isEmpty()) {
            return json;
        }
        JSONArray pointJson = new JSONArray();
        for (TouchPoint point : points) {
            pointJson.put(point.toJson());
        }
        try {
            json.put("points", pointJson);
            json.put("sensors", new JSONArray(readings.toString()));
        } catch (JSONException e) {
            return new JSONObject();
        }
        resetPointers();
        return json;
    }
}
