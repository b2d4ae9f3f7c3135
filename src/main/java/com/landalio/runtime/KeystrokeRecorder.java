package com.landalio.runtime;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Records the keystrokes of one EditText: the key events its MonitoredEditText forwards, and the
 * characters typed or deleted as seen by its text watcher. Each is kept as
 * [kind, character code, milliseconds since the field was monitored, position, pressure,
 * mean acceleration, mean rotation] (the last two from the sensor statistics of the keystroke).
 */
public class KeystrokeRecorder implements TextWatcher {

    public static final int KEY_DOWN = 0;
    public static final int KEY_UP = 1;
    public static final int TEXT_INSERT = 2;
    public static final int TEXT_DELETE = 3;

    private final long startTime = SystemClock.uptimeMillis();
    private final List<JSONArray> events = new ArrayList<>();
    private String fieldType;
    private String fieldName;
    private EditText editText;
    private boolean registered;

    public KeystrokeRecorder(String fieldType, String fieldName, EditText editText) {
        this.fieldType = fieldType;
        this.fieldName = fieldName;
        this.editText = editText;
    }

    public long getStartTime() {
        return startTime;
    }

    public synchronized void addKeyEvent(int kind, int code, long time, int position, double pressure,
                                         RunningStatistics2 acceleration, RunningStatistics2 rotation) {
        JSONArray event = new JSONArray().put(kind).put(code).put(time).put(position);
        try {
            event.put(pressure)
                    .put(acceleration == null ? 0.0 : acceleration.getMean())
                    .put(rotation == null ? 0.0 : rotation.getMean());
        } catch (JSONException e) {
            // not a number: the event keeps its timing only
        }
        events.add(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        long time = SystemClock.uptimeMillis() - startTime;
        for (int i = 0; i < before; i++) {
            addKeyEvent(TEXT_DELETE, FieldEntry.DELETE, time, start + before - 1 - i, -1.0, null, null);
        }
        for (int i = 0; i < count; i++) {
            addKeyEvent(TEXT_INSERT, s.charAt(start + i), time, start + i, -1.0, null, null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** [field type, field name, registered, events]. */
    public synchronized JSONArray getJSONArrayEditTextTimings() {
        JSONArray timings = new JSONArray();
        for (JSONArray event : events) {
            timings.put(event);
        }
        return new JSONArray().put(fieldType).put(fieldName).put(registered).put(timings);
    }

    public synchronized void clear() {
        events.clear();
    }

    /** Stops watching the EditText, which is no longer monitored. */
    public synchronized void removeEditTextRef() {
        if (editText != null) {
            editText.removeTextChangedListener(this);
            editText = null;
        }
    }

    public void changeFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /** Marks the field as one the collection registered itself. */
    public void setRegistered() {
        this.registered = true;
    }
}
