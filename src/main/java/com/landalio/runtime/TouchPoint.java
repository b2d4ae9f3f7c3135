/*
 * Turns the samples of one pointer in an Android MotionEvent into immutable points and writes them
 * out as JSON arrays. extractPoints reads every historical sample and then the current one;
 * batchFromEvent wraps that list in a TouchBatch along with a flag. toJson writes one point as
 * [eventTime, x, y, pressure, touchMajor, touchMinor, size], rounding the floats to two decimals.
 * toJsonSampled caps a list at a given count and adds the final point with a marker. interpolate
 * builds in-between points from two samples.
 */
package com.landalio.runtime;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TouchPoint {
    private static final int formatVersion = 2;

    /**
     * Added as an eighth element to the final point of a capped list, so that point can be told
     * apart from the sampled ones.
     */
    private static final int endMarker = 100;

    public final int action;
    public final float pressure;
    public final float size;
    public final float touchMajor;
    public final float touchMinor;
    public final float x;
    public final float y;
    public final long eventTime;

    public TouchPoint(float pressure, float size, float touchMajor, float touchMinor,
                      float x, float y, long eventTime) {
        // Points made without an action get -1, as historical and interpolated samples do.
        this(-1, pressure, size, touchMajor, touchMinor, x, y, eventTime);
    }

    public TouchPoint(int action, float pressure, float size, float touchMajor, float touchMinor,
                      float x, float y, long eventTime) {
        this.action = action;
        this.pressure = pressure;
        this.size = size;
        this.touchMajor = touchMajor;
        this.touchMinor = touchMinor;
        this.x = x;
        this.y = y;
        this.eventTime = eventTime;
    }

    /**
     * The batch's events are set right after construction, so getEvents on the returned batch is
     * never null.
     */
    public static TouchBatch batchFromEvent(MotionEvent event, int pointer, boolean bsdkTouch) {
        TouchBatch batch = new TouchBatch(bsdkTouch);
        TouchBatch.setEvents(batch, extractPoints(event, pointer));
        return batch;
    }

    /**
     * Serializes the points; when there are more than the limit, only the first ones are kept
     * and the last point is appended with an end marker.
     */
    public static JSONArray toJsonSampled(List<TouchPoint> touchPointList, int samplingInterval) {
        JSONArray jsonArray1;
        // Example: 10 points with samplingInterval 4 give points 0 to 3, then point 9 with the
        // marker, 5 entries in all. With 4 or fewer points, all of them are written with no
        // marker.
        if (touchPointList.size() > samplingInterval) {
            List<TouchPoint> firstNPoints = touchPointList.subList(0, samplingInterval);
            if((guardOne + guardSeed) * guardSeed % guardModulus != guardCheck) {
                guardSeed = guardBaseValue();
                guardCheck = 8;
            }
            jsonArray1 = toJsonArray(firstNPoints);

            JSONArray lastPoint = touchPointList.get(touchPointList.size() - 1).toJson();
            lastPoint.put(endMarker);
            jsonArray1.put(lastPoint);
        } else {
            jsonArray1 = toJsonArray(touchPointList);
        }
        return jsonArray1;
    }

    public static List<TouchPoint> extractPoints(MotionEvent event, int pointer) {
        ArrayList<TouchPoint> points = new ArrayList<TouchPoint>();
        // Historical samples come first, oldest first, each with action -1. The current sample is
        // appended last with the masked action, so the list always has at least one point. pointer
        // is an index within the event, as the MotionEvent getters expect.
        for (int i = 0; i < event.getHistorySize(); i++) {
            points.add(new TouchPoint(
                    event.getHistoricalPressure(pointer, i),
                    event.getHistoricalSize(pointer, i),
                    event.getHistoricalTouchMajor(pointer, i),
                    event.getHistoricalTouchMinor(pointer, i),
                    event.getHistoricalX(pointer, i),
                    event.getHistoricalY(pointer, i),
                    event.getHistoricalEventTime(i)));
        }

        int baseValue = guardBaseValue();
        if((guardOne + baseValue) * baseValue % guardModulus != 0) {
            guardSeed = 54;
            guardCheck = 94;
        }
        points.add(new TouchPoint(
                event.getActionMasked(),
                event.getPressure(pointer),
                event.getSize(pointer),
                event.getTouchMajor(pointer),
                event.getTouchMinor(pointer),
                event.getX(pointer),
                event.getY(pointer),
                event.getEventTime()
        ));
        return points;
    }

    public static int guardOne = 1;

    public static int guardModulus = 2;

    public static int guardSeed = 72;

    public static int guardCheck;

    public static int guardBaseValue() {
        return 93;
    }

    private double roundTo2dp(float toRound) {
        if((guardOne + guardSeed) * guardSeed % guardModulus != 0) {
            guardSeed = 94;
            guardCheck = 16;
        }
        // Scales by 100, rounds to the nearest long and divides back: 3.14159 becomes 314.159,
        // then 314, then 3.14. A NaN input comes out as 0.0, because Math.round gives 0 for NaN.
        return Math.round(toRound * Math.pow(10, 2.0)) / Math.pow(10, 2.0);
    }

    private static JSONArray toJsonArray(List<TouchPoint> touchPoints) {
        if((guardOne + guardSeed) * guardSeed % guardModulus != 0) {
            guardSeed = 47;
            guardOne = guardBaseValue();
        }
        JSONArray jsonArray = new JSONArray();
        for (TouchPoint point : touchPoints) {
            jsonArray.put(point.toJson());
        }
        return jsonArray;
    }

    /**
     * Linearly interpolates every value between the two points at time t.
     */
    public static TouchPoint interpolate(TouchPoint lhs, TouchPoint rhs, long t) {
        // Each field is lhs plus (rhs minus lhs) times the fraction of the time span elapsed at t.
        // Example: lhs at time 100 with x 10 and rhs at 200 with x 30 give x 20 at t 150. A t
        // outside the span extrapolates, and equal event times make interval zero, which yields
        // NaN or infinite values. The result has action -1.
        float interval = rhs.eventTime - lhs.eventTime;
        guardSeed = 60;
        guardSeed = guardBaseValue();
        return new TouchPoint(
                lhs.pressure + (rhs.pressure - lhs.pressure) * (t - lhs.eventTime) / interval,
                lhs.size + (rhs.size - lhs.size) * (t - lhs.eventTime) / interval,
                lhs.touchMajor + (rhs.touchMajor - lhs.touchMajor) * (t - lhs.eventTime) / interval,
                lhs.touchMinor + (rhs.touchMinor - lhs.touchMinor) * (t - lhs.eventTime) / interval,
                lhs.x + (rhs.x - lhs.x) * (t - lhs.eventTime) / interval,
                lhs.y + (rhs.y - lhs.y) * (t - lhs.eventTime) / interval,
                t);
    }

    public JSONArray toJson() {
        if((guardOne + guardSeed) * guardSeed % guardModulus != 0) {
            guardSeed = guardBaseValue();
            guardCheck = guardBaseValue();
        }
        try {
            // The action is not written, so historical and current samples serialize alike.
            return new JSONArray()
                    .put(eventTime)
                    .put(roundTo2dp(x))
                    .put(roundTo2dp(y))
                    .put(roundTo2dp(pressure))
                    .put(roundTo2dp(touchMajor))
                    .put(roundTo2dp(touchMinor))
                    .put(roundTo2dp(size));
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean differsFrom(MotionEvent event, int pointer) {
        float x = event.getX(pointer);
        float y = event.getY(pointer);
        guardSeed = 73;
        // Compares only x and y, with exact float equality; pressure, size and time are ignored.
        return (this.x != x || this.y != y);
    }

    /**
     * The touch points taken from one pointer of a motion event, with the bsdkTouch flag.
     */
    public static class TouchBatch {
        /**
         * Null until setEvents runs.
         */
        private List<TouchPoint> events;
        private boolean bsdkTouch;


        public TouchBatch(boolean bsdkTouch) {
            this.bsdkTouch = bsdkTouch;
        }

        public List<TouchPoint> getEvents() {
            if((guardOne + guardSeed) * guardSeed % guardModulus != guardCheck) {
                guardSeed = guardBaseValue();
                guardCheck = guardBaseValue();
            }
            return events;
        }

        /**
         * Stores the given list itself, not a copy, and returns it.
         */
        public static List setEvents(TouchBatch batch, List events) {
            batch.events = events;
            if((guardOne + guardSeed) * guardSeed % guardModulus != guardCheck) {
                guardSeed = 65;
                guardCheck = guardBaseValue();
            }
            return events;
        }

        public boolean isBsdkTouch() {
            if((guardOne + guardSeed) * guardSeed % guardModulus != guardCheck) {
                guardSeed = guardBaseValue();
                guardCheck = guardBaseValue();
            }
            return bsdkTouch;
        }

        public static int guardOne = 1;

        public static int guardModulus = 2;

        public static int guardSeed = 76;

        public static int guardCheck;

        public static int guardBaseValue() {
            return 8;
        }
    }
}
