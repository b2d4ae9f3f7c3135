package com.landalio.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionRulesTest {

    @Test
    public void chunkedSendingNeedsACommonOrBothSeparateFrequencies() {
        CollectionOptions options = new CollectionOptions(true);
        assertFalse(options.sendInChunks());
        options.setKeystrokesAndTouchFrequency(1000, -1);
        assertFalse(options.sendInChunks());
        options.setKeystrokesAndTouchFrequency(1000, 2000);
        assertTrue(options.sendInChunks() && options.sendSeparateChunks());
        options.setChunksFrequency(5000);
        assertTrue(options.sendInChunks());
        assertFalse(options.sendSeparateChunks());
    }

    @Test
    public void aTouchOnTheWindowBecomesOneStroke() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TouchRecorder recorder = new TouchRecorder(true, (ViewGroup) activity.getWindow().getDecorView(), null);
        long t = SystemClock.uptimeMillis();
        recorder.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        recorder.onTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, 30f, 40f, 0));
        recorder.onTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_UP, 30f, 40f, 0));

        JSONArray strokes = recorder.getTouchEvents(false);
        assertEquals(1, strokes.length());
        assertEquals(0, recorder.getTouchEvents(true).length());
        assertEquals(1, recorder.getSamples().length());
    }

    @Test
    public void lowPassFollowsASteadySignalAndHighPassDropsIt() {
        SensorFilter low = new SensorFilter(SensorFilter.FilterType.LOW_PASS, 7f, 50f, 1f);
        SensorFilter high = new SensorFilter(SensorFilter.FilterType.HIGH_PASS, 15f, 50f, 1f);
        low.apply(0f);
        high.apply(0f);
        float lowOut = 0f;
        float highOut = 0f;
        for (int i = 0; i < 50; i++) {
            lowOut = low.apply(9.8f);
            highOut = high.apply(9.8f);
        }
        assertEquals(9.8f, lowOut, 0.01f);
        assertEquals(0f, highOut, 0.01f);
    }

    @Test
    public void kurtosisIsTheSampleExcessKurtosisOfTheSpectrum() {
        FeatureExtractor extractor = new FeatureExtractor();
        for (int i = 0; i < 16; i++) {
            extractor.addSample(i % 4);
        }
        extractor.buildJson(4);
        double[] v = extractor.fourierSpectrum();
        double n = v.length, m = extractor.mean(), s = extractor.meanDeviation(), sum = 0;
        for (double x : v) {
            sum += Math.pow(x - m, 4);
        }
        assertEquals(n * (n + 1) / ((n - 1) * (n - 2) * (n - 3)) * sum / Math.pow(s, 4)
                - 3 * (n - 1) * (n - 1) / ((n - 2) * (n - 3)), extractor.kurtosis(), 1e-6);
    }

    @Test
    public void anEventWithoutTouchSamplesReportsTheTouchFeaturesMissing() throws Exception {
        TimingCollector collector = new TimingCollector();
        collector.useCompactSensorFormat(true);
        collector.registerTarget("pin", "", 1); // the hidden target types read as empty
        RunningStatistics2 none = new RunningStatistics2();
        collector.registerEvent(1, 1, '5', 0L, 1, 1, 10, 10, none, none, none, none, none, none, none, none, none, none, -1);
        JSONObject info = collector.getJSONTiming(new JSONArray(), null, null).getJSONArray(0).getJSONObject(3);
        JSONArray missing = info.getJSONArray(info.keys().next()).getJSONArray(0).getJSONArray(2).getJSONArray(0);
        assertTrue(("," + missing.join(",") + ",").contains(",17,"));
    }

    @Test
    public void eventsRecordedWhileAChunkIsSentStayForTheNextChunk() throws Exception {
        DataCollector collector = new DataCollector();
        collector.addBKEvent("focus", "a");
        collector.addChunkData(new java.util.HashMap<>(), 1);
        collector.addBKEvent("focus", "b");
        collector.clearChunk();

        JSONArray left = collector.getData();
        assertEquals(1, left.length());
        assertEquals("b", left.getJSONArray(0).getString(1));
    }
}
