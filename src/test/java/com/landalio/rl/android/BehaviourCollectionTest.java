package com.landalio.rl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.landalio.runtime.WindowCallbackWrapper;
import com.tortazo.threatmetrix.rl.tmxbhs.LandaLioBridge;

import intl.costco.com.mobile.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BehaviourCollectionTest {

    private final List<Map<String, String>> chunks = new ArrayList<>();

    @After
    public void stop() {
        LandaLioClient.stopCollection();
    }

    @Test
    public void keystrokesOfATargetRegisteredThroughTheBridgeGoOutInTheChunk() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission checked before a chunk goes out is hidden text, which reads as given (empty).
        shadowOf(activity.getApplication()).grantPermissions("");
        // Touch collection stops on hidden names (ActivityRecognitionManager.hasActivityPermission).
        LandaLioCollector collector = LandaLioCollector.builder()
                .sendInChunks(data -> {
                    synchronized (chunks) {
                        chunks.add(data);
                    }
                }, 60000L)
                .disableTouchDataCollection()
                .build();
        LandaLioClient.startCollection(collector, activity.getApplication(), activity);
        assertTrue(activity.getWindow().getCallback() instanceof WindowCallbackWrapper);

        LandaLioBridge bridge = new LandaLioBridge();
        bridge.registerKeyboardTarget("pin", false, activity);
        bridge.registerKeyboardTarget("pin", true, activity); // a second registration is refused and logged
        bridge.setCurrentKeyboardTarget("pin", "pin", activity);
        bridge.onKeyboardTextChanged("pin", "pin", "12", activity);
        bridge.onKeyboardTextChanged("pin", "pin", "1", activity);
        LandaLioClient.sendData(activity);

        // A scheduled chunk may go out first: the keystrokes are those of all chunks, in order.
        JSONArray strokes = new JSONArray();
        synchronized (chunks) {
            for (Map<String, String> chunk : chunks) {
                if (!chunk.containsKey("timings")) {
                    continue;
                }
                JSONArray entries = new JSONArray(chunk.get("timings")).getJSONArray(0).getJSONArray(1);
                for (int i = 0; i < entries.length(); i++) {
                    JSONArray entry = entries.getJSONArray(i);
                    if ("pin".equals(entry.optString(0)) && entry.length() == 4) {
                        JSONArray sent = entry.getJSONArray(3);
                        for (int j = 0; j < sent.length(); j++) {
                            strokes.put(sent.get(j));
                        }
                    }
                }
            }
        }
        assertEquals(3, strokes.length());
        assertEquals('1', strokes.getJSONArray(0).getInt(1));
        assertEquals('2', strokes.getJSONArray(1).getInt(1));
        assertEquals(127, strokes.getJSONArray(2).getInt(1));
    }

    private static void press(View.OnTouchListener listener, View button) {
        long t = SystemClock.uptimeMillis();
        listener.onTouch(button, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        listener.onTouch(button, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    @Test
    public void keyboardButtonsTypeDeleteAndClearAndAreIgnoredAfterClearing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The sensor service is asked for by hidden text, which reads as empty.
        BehavioButtonTouchListener listener = new BehavioButtonTouchListener(new ContextWrapper(activity) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(Context.SENSOR_SERVICE);
            }
        });
        EditText field = new EditText(activity);
        field.setId(7);
        Button seven = new Button(activity);
        ImageButton delete = new ImageButton(activity); // no Button: registered through its image view
        Button clear = new Button(activity);
        listener.registerTextTarget(field, "pin", "pin");
        listener.setCurrentInput(field);
        listener.registerInputButton(seven, '7');
        listener.registerDeleteButton(delete);
        listener.registerClearButton(clear);
        press(listener, seven);
        press(listener, seven);
        press(listener, delete);
        assertEquals("7", field.getText().toString());
        press(listener, clear);
        assertEquals("", field.getText().toString());

        listener.clearTimingData();
        listener.clearData();
        press(listener, seven);
        assertEquals("", field.getText().toString());
    }
}
