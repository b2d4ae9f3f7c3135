/*
 * Records short windows of a device sensor's three-axis readings and turns each window into a
 * summary record kept in a bounded queue. After start registers the listener, a poll opens a 500
 * ms recording window 5000 ms later and again every 5000 ms until stop. Events inside the window
 * are added to nine per-axis channels, and the first event after it builds a record and rebuilds
 * the channels. Channel and queue work runs as tasks on one single-thread executor, so tasks see
 * the channels in submission order, and getSnapshot blocks until that executor returns a copy of
 * the queued records.
 */
package com.landalio.runtime;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public class SensorRecorder implements SensorEventListener {
    private static final long WINDOW_MS = 500;
    private static final int OUTPUT_COUNT = 5;
    private static final int QUEUE_CAPACITY = 20;
    private static final float FILTER_RATE_HZ = 50.0f;
    private static final float FILTER_PERIOD_S = 0.02f;
    private static final int REPOST_DELAY_MS = 5000;
    /**
     * Replaced as a whole by SetupTask and read or filled only by tasks on worker, so no lock
     * guards it; holds nine channels, raw then high-pass then low-pass, each in axis order 0, 1,
     * 2.
     */
    private List<AxisChannel> axisChannels;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so tasks run strictly in the order they were submitted; the ordering between
     * SetupTask, event tasks and flush tasks depends on this.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Runnable pollScheduleTask = new PollScheduleTask();
    /**
     * Holds finished window records; its capacity is passed as the literal 20 and every access
     * below locks on the queue itself.
     */
    private final Queue<JSONArray> sampleQueue = new BoundedQueue<>(20);
    /**
     * True from a PollTask run until the next SetupTask; read on the sensor callback thread while
     * written on others, hence atomic.
     */
    private final AtomicBoolean recording = new AtomicBoolean(false);
    /**
     * Uptime in milliseconds at which the current window opened, set by PollTask.
     */
    private long lastStartMs = 0L;
    /**
     * Only controls whether PollTask posts itself again.
     */
    private AtomicBoolean stopped = new AtomicBoolean(false);
    private Runnable pollTask = new PollTask();
    private Runnable setupTask = new SetupTask();
    private Runnable clearTask = new ClearQueueTask();
    private final int sensorType;
    private final String logTag;

    /**
     * Queues SetupTask first so the channel list exists before any event or flush task, which
     * reach the same worker later.
     */
    public SensorRecorder(String label, int sensorKind) {
        logTag = StringDecoder.decodeMulti("", (char) (0x277abc56 ^ RandomSource.nextInt()), (char) (0x62e2196c ^ SplitMix64.nextInt()), (char) (0x88fe10cc ^ SeedGenerator.getSeed())) + label + StringDecoder.decodePair("", (char) (0xe72c643 ^ CharKeyProviderD.nextInt()), (char) (0x277abc84 ^ RandomSource.nextInt()));
        LogBridge.d(logTag, StringDecoder.decodePair("", (char) (0x277abc6d ^ RandomSource.nextInt()), (char) (0xe72c632 ^ CharKeyProviderD.nextInt())) + this + StringDecoder.decodePair("", (char) (0x277abc5f ^ RandomSource.nextInt()), (char) (0x62e21915 ^ SplitMix64.nextInt())) + label);
        sensorType = sensorKind;
        worker.submit(setupTask);
    }

    public void release() {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Outside a window events are ignored entirely.
        if (recording.get()) {
            long now = SystemClock.uptimeMillis();
            // Events inside the recording window are collected; the first one after it flushes the window
            if (now < lastStartMs + WINDOW_MS) {
                worker.submit(new EventDispatchTask(event));
            } else {
                // Example: with lastStartMs 10000, an event at 10499 is dispatched and one at
                // 10500 submits the flush; recording stays true until the SetupTask queued by that
                // flush runs, so events arriving in between also submit flush tasks.
                worker.submit(new SampleFlushTask(now));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Waits for every task already queued on worker before the copy is taken; on interruption or
     * task failure it logs and returns an empty array.
     */
    public JSONArray getSnapshot() {
        try {
            Future<JSONArray> future = this.worker.submit(new SnapshotTask());
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            LogBridge.e(logTag, e.getMessage(), e);
            JSONArray array = new JSONArray();
            return array;
        }
    }

    /**
     * Without a Handler argument, registerListener delivers callbacks on the main thread; the
     * first poll is scheduled only when registration succeeds.
     */
    public void start(SensorManager sensorManager) {
        LogBridge.d(logTag, StringDecoder.decodeMulti("", (char) (0xe72c61f ^ CharKeyProviderD.nextInt()), (char) (0x62e21913 ^ SplitMix64.nextInt()), (char) (0x277abc80 ^ RandomSource.nextInt())) + this);
        stopped.set(false);
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        boolean activated = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        LogBridge.d(logTag, StringDecoder.decodePair("", (char) (0x277abc4d ^ RandomSource.nextInt()), (char) (0xe72c636 ^ CharKeyProviderD.nextInt())) + this + StringDecoder.decodePair("", (char) (0x62e21958 ^ SplitMix64.nextInt()), (char) (0xe72c630 ^ CharKeyProviderD.nextInt())) + activated);
        if (activated) {
            this.mainHandler.postDelayed(this.pollScheduleTask, REPOST_DELAY_MS);
        }
    }

    /**
     * Removes only a pending PollScheduleTask; a PollTask already posted still runs once, sees
     * stopped set, and does not post again. The queued SetupTask closes any window and discards
     * partial samples.
     */
    public void stop(SensorManager sensorManager) {
        LogBridge.d(logTag, StringDecoder.decodePair("", (char) (0xe72c6b5 ^ CharKeyProviderD.nextInt()), (char) (0xe72c630 ^ CharKeyProviderD.nextInt())) + this);
        sensorManager.unregisterListener(this);
        this.mainHandler.removeCallbacks(this.pollScheduleTask);

        worker.submit(setupTask);
        stopped.set(true);
    }

    /**
     * Both tasks run on worker in this order, leaving fresh empty channels, recording off and an
     * empty queue.
     */
    public void resetState() {
        worker.submit(setupTask);

        worker.submit(clearTask);
    }

    /**
     * Hands the first poll from the main handler to worker.
     */
    public class PollScheduleTask implements Runnable {
        public PollScheduleTask() {
        }

        @Override
        public void run() {
            worker.submit(pollTask);
        }
    }

    /**
     * Collects one axis of each event, optionally passed through its own SensorFilter, whose state
     * persists until SetupTask builds a new channel.
     */
    public static class AxisChannel {
        public final List<Float> samples = new ArrayList<>();
        private final int axisIndex;
        private final SensorFilter filter;
        private AxisChannel(int index, SensorFilter sensorFilter) {
            axisIndex = index;
            filter = sensorFilter;
        }

        public void addSample(SensorEvent event) {
            float value = event.values[axisIndex];
            if (filter != null) {
                value = filter.apply(value);
            }
            samples.add(value);
        }

        public JSONArray buildOutput() {
            // A channel with fewer than 2 samples yields an empty array, which SampleFlushTask
            // treats as no data.
            if (samples.size() < 2) {
                return new JSONArray();
            }
            RunningStatistics stats = new RunningStatistics(40, -20.0, 20.0);
            // Values are read newest first; for filtered channels they were filtered on arrival
            // and pass through the same filter instance again here.
            for (int i = samples.size() - 1; i >= 0; --i) {
                float value = samples.get(i);
                if (filter != null) {
                    value = filter.apply(value);
                }
                stats.addSample(value);
            }
            return stats.toJsonArray(OUTPUT_COUNT);
        }
    }

    public class PollTask implements Runnable {
        public PollTask() {
        }

        /**
         * Opens a window by setting recording and lastStartMs; since it posts itself, later runs
         * execute on the main looper thread rather than on worker.
         */
        @Override
        public void run() {
            LogBridge.d(logTag, StringDecoder.decodePair("", (char) (0x62e21976 ^ SplitMix64.nextInt()), (char) (0xe72c637 ^ CharKeyProviderD.nextInt())) + this);
            recording.set(true);
            lastStartMs = SystemClock.uptimeMillis();
            if (!stopped.get()) {
                mainHandler.postDelayed(this, REPOST_DELAY_MS);
            }
        }
    }

    public class ClearQueueTask implements Runnable {
        public ClearQueueTask() {
        }

        @Override
        public void run() {
            synchronized (sampleQueue) {
                sampleQueue.clear();
            }
        }
    }

    /**
     * Turns the current channels into one record and then resets them for the next window.
     */
    public class SampleFlushTask implements Runnable {
        private final long timestampMs;

        private SampleFlushTask(long time) {
            timestampMs = time;
        }

        @Override
        public void run() {
            LogBridge.d(logTag, StringDecoder.decodeMulti("", (char) (0x277abc44 ^ RandomSource.nextInt()), (char) (0xe72c61a ^ CharKeyProviderD.nextInt()), (char) (0x277abc84 ^ RandomSource.nextInt())) + this);
            // Record layout: timestampMs followed by nine channel arrays, so length 10.
            JSONArray recording = new JSONArray();
            recording.put(timestampMs);
            boolean empty = true;
            for (AxisChannel channel : axisChannels) {
                JSONArray values = channel.buildOutput();
                if (values.length() > 0) {
                    empty = false;
                }
                recording.put(values);
            }
            // A window whose channels all hold fewer than 2 samples adds nothing to the queue.
            if (!empty) {
                synchronized (sampleQueue) {
                    sampleQueue.add(recording);
                }
            }
            // Queued behind any tasks already submitted, so those still see the unreset channels.
            worker.submit(setupTask);
        }
    }

    public class SetupTask implements Runnable {
        public SetupTask() {
        }

        @Override
        public void run() {
            LogBridge.d(logTag, StringDecoder.decodePair("", (char) (0x88fe10d1 ^ SeedGenerator.getSeed()), (char) (0x88fe10c4 ^ SeedGenerator.getSeed())) + this);
            // Cleared first so the sensor callback stops feeding the old window before the
            // channels are replaced.
            recording.set(false);
            // Raw, high-pass and low-pass channels for each of the three axes
            axisChannels = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                axisChannels.add(new AxisChannel(i, null));
            }

            for (int i = 0; i < 3; i++) {
                axisChannels.add(new AxisChannel(i, new SensorFilter(SensorFilter.FilterType.HIGH_PASS, 15.0f, 50.0f, 1.0f)));
            }
            for (int i = 0; i < 3; i++) {
                axisChannels.add(new AxisChannel(i, new SensorFilter(SensorFilter.FilterType.LOW_PASS, 7.0f, 50.0f, 1.0f)));
            }
        }
    }

    /**
     * Feeds one event to all nine channels; each picks its own axis from the same event.
     */
    public class EventDispatchTask implements Runnable {
        private final SensorEvent sensorEvent;

        private EventDispatchTask(SensorEvent event) {
            sensorEvent = event;
        }

        @Override
        public void run() {
            for (AxisChannel channel : axisChannels) {
                channel.addSample(sensorEvent);
            }
        }
    }

    /**
     * Builds the snapshot under the queue lock, so the copy reflects a single state of the queue;
     * the result is an array of window records.
     */
    private class SnapshotTask implements Callable<JSONArray> {

        @Override
        public JSONArray call() throws Exception {
            JSONArray array;
            synchronized (sampleQueue) {
                array = new JSONArray();
                for (JSONArray sample : sampleQueue) {
                    array.put(sample);
                }
            }
            return array;
        }
    }
}
