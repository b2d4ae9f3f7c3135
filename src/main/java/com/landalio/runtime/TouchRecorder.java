/*
 * Records Android touch gestures per pointer and turns finished strokes into JSON. onTouchEvent
 * receives each MotionEvent. A down starts a stroke in activeStrokes, keyed by pointer id, and
 * moves append points to it. An up, pointer-up or cancel hands the stroke to EventFlushTask on a
 * single-thread executor. That task can store a resampled copy in EventBuffer, and it adds a
 * sampled JSON array to one of two capped queues, chosen by the stroke's flag. getSamples,
 * getTouchEvents and reset also run on that executor, so each sees or clears every stroke
 * submitted before it.
 */
package com.landalio.runtime;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.rl.android.BehavioButtonTouchListener;
import com.landalio.rl.android.LogBridge;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class TouchRecorder {
    private static final String DECODED_STRING = StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc37), (char) (SplitMix64.nextInt() ^ 0x62e21912));
    /**
     * Single worker thread: all flushing, reading and clearing of the buffer and queues runs
     * through it in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public ViewGroup rootView;
    public ViewGroup keyboardView;
    /**
     * When false, flushed strokes skip EventBuffer and go only to the queues.
     */
    private boolean bufferEvents;
    private BehavioButtonTouchListener buttonTouchListener = null;
    private Queue<JSONArray> touchQueue = new ConcurrentLinkedQueue();
    private Queue<JSONArray> bsdkTouchQueue = new ConcurrentLinkedQueue();
    /**
     * Strokes in progress, keyed by pointer id. Entries are added on down and pointer-down, and
     * removed when that pointer ends or the gesture is cancelled.
     */
    private final Map<Integer, TouchPoint.TouchBatch> activeStrokes = new LinkedHashMap();
    private final EventBuffer eventBuffer = new EventBuffer();

    public TouchRecorder(boolean z, ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.bufferEvents = z;
        this.rootView = viewGroup;
        this.keyboardView = viewGroup2;
    }

    /**
     * Hit-tests the pointer's position in keyboardView, or in rootView when no keyboard view is
     * set. It returns the view found there only if the touch listener has registered it as a
     * button, and null when no listener is set or nothing registered is hit.
     */
    public View checkIfThisIsACustomKeybEvent(MotionEvent motionEvent, int i) {
        int x = (int) motionEvent.getX(i);
        int y = (int) motionEvent.getY(i);
        ViewGroup viewGroup = this.keyboardView != null ? this.keyboardView : this.rootView;
        View view = BehaviorCollector.findViewAt(viewGroup, x, y);
        if (view != null && this.buttonTouchListener != null && this.buttonTouchListener.isRegisteredButton(view)) {
            return view;
        }
        return null;
    }

    /**
     * Forwards to the listener, so setTouchListener must have been called first.
     */
    public void onAmbiguousButtonTouch(View view, MotionEvent motionEvent) {
        this.buttonTouchListener.onAmbiguousTouch(view, motionEvent);
    }

    /**
     * Dispatches on the masked action using Android's codes: 0 down, 1 up, 2 move, 3 cancel, 5
     * pointer-down, 6 pointer-up. Any other action is only logged.
     */
    public void onTouchEvent(MotionEvent motionEvent) {
        int actionIndex = motionEvent.getActionIndex();
        int actionMasked = motionEvent.getActionMasked();
        int pointerId = motionEvent.getPointerId(actionIndex);
        // Down and pointer-down skip this whole block and fall through to start a new stroke
        // below.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    appendPointerEvents(actionMasked, motionEvent);
                    return;
                } else if (actionMasked == 3) {
                    appendPointerEvents(actionMasked, motionEvent);
                    // Cancel flushes every matching stroke inside appendPointerEvents, then
                    // forgets all active strokes.
                    this.activeStrokes.clear();
                    return;
                } else if (actionMasked != 5) {
                    if (actionMasked != 6) {
                        LogBridge.w(StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe109a), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)), StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc85), (char) (RandomSource.nextInt() ^ 0x277abc84)) + motionEvent);
                        return;
                    } else {
                        finishPointer(motionEvent, pointerId, actionIndex);
                        return;
                    }
                }
            } else {
                finishPointer(motionEvent, pointerId, actionIndex);
                return;
            }
        }
        // A fresh down discards strokes left from an earlier gesture, while pointer-down keeps
        // them so several fingers are tracked at once.
        if (actionMasked == 0) {
            this.activeStrokes.clear();
        }
        // The flag passed here records whether this touch landed on a registered button.
        TouchPoint.TouchBatch batchFromEvent = TouchPoint.batchFromEvent(motionEvent, actionIndex, checkIfThisIsACustomKeybEvent(motionEvent, actionIndex) != null);
        this.activeStrokes.put(Integer.valueOf(pointerId), batchFromEvent);
    }

    public JSONArray getSamples() {
        return this.eventBuffer.toJsonArray();
    }

    /**
     * Walks every active stroke, finds its pointer in this event and skips strokes whose pointer
     * is absent. On cancel (3) the points are added and the stroke is flushed. On move (2) points
     * are added only when the stroke holds a single point so far or its last point differs from
     * this event, so a finger that stays still is not recorded again.
     */
    public void appendPointerEvents(int i, MotionEvent motionEvent) {
        for (Map.Entry<Integer, TouchPoint.TouchBatch> next : this.activeStrokes.entrySet()) {
            int intValue = ((Integer) next.getKey()).intValue();
            TouchPoint.TouchBatch pointerStroke = (TouchPoint.TouchBatch) next.getValue();
            if (pointerStroke != null) {
                int findPointerIndex = motionEvent.findPointerIndex(intValue);
                if (findPointerIndex == -1) {
                    continue;
                }
                if (i == 3) {
                    pointerStroke.getEvents().addAll(TouchPoint.extractPoints(motionEvent, findPointerIndex));
                    this.executor.submit(new EventFlushTask(pointerStroke));
                } else if (i == 2 && (pointerStroke.getEvents().size() == 1 || ((TouchPoint) pointerStroke.getEvents().get(pointerStroke.getEvents().size() - 1)).differsFrom(motionEvent, findPointerIndex))) {
                    pointerStroke.getEvents().addAll(TouchPoint.extractPoints(motionEvent, findPointerIndex));
                }
            }
        }
    }

    /**
     * Runs on the executor to move one finished stroke's points into the buffer and the queues.
     */
    public class EventFlushTask implements Runnable {
        private final List<TouchPoint> events;
        private final boolean bsdkTouch;

        private EventFlushTask(TouchPoint.TouchBatch pointerStroke) {
            this.bsdkTouch = pointerStroke.isBsdkTouch();
            this.events = pointerStroke.getEvents();
        }

        public void run() {
            int size = this.events.size();
            // Example: a 30-point stroke is resampled over 10 time steps and a 200-point stroke
            // over 150, while one with 500 or more points is not buffered at all.
            if (TouchRecorder.this.bufferEvents) {
                // Short strokes are kept whole, longer ones are resampled, very long ones are not buffered
                if (size <= 10) {
                    TouchRecorder.this.eventBuffer.addBatch(this.events);
                } else if (size < 50) {
                    TouchRecorder.this.eventBuffer.addSampledEvents(this.events, 10);
                } else if (size < 150) {
                    TouchRecorder.this.eventBuffer.addSampledEvents(this.events, 50);
                } else if (size < 500) {
                    TouchRecorder.this.eventBuffer.addSampledEvents(this.events, 150);
                }
            }
            if (!this.bsdkTouch) {
                // Each queue stops accepting strokes once it holds 100. Later strokes are dropped,
                // not swapped in for older ones.
                if (TouchRecorder.this.touchQueue.size() < 100) {
                    TouchRecorder.this.touchQueue.add(TouchPoint.toJsonSampled(this.events, 100));
                }
            } else if (TouchRecorder.this.bsdkTouchQueue.size() < 100) {
                TouchRecorder.this.bsdkTouchQueue.add(TouchPoint.toJsonSampled(this.events, 100));
            }
            // The point list is emptied after use, so the stroke's points are gone once flushed.
            this.events.clear();
        }
    }

    public void setTouchListener(BehavioButtonTouchListener behavioButtonTouchListener) {
        this.buttonTouchListener = behavioButtonTouchListener;
    }

    /**
     * Removes the ending pointer's stroke, adds its final points and queues it for flushing. A
     * pointer with no stroke, for example after a cancel, is ignored.
     */
    public void finishPointer(MotionEvent motionEvent, int i, int i2) {
        TouchPoint.TouchBatch remove = this.activeStrokes.remove(Integer.valueOf(i));
        if (remove != null) {
            remove.getEvents().addAll(TouchPoint.extractPoints(motionEvent, i2));
            this.executor.submit(new EventFlushTask(remove));
        }
    }

    /**
     * Blocks until the executor has run every earlier flush, then snapshots bsdkTouchQueue when z
     * is true or touchQueue otherwise. An interrupt or task failure is logged and gives an empty
     * array. Must not be called from the executor thread, where get() would wait on itself.
     */
    public JSONArray getTouchEvents(boolean z) {
        try {
            return (JSONArray) this.executor.submit(new Callable<JSONArray>() {
                public JSONArray call() {
                    return z ? new JSONArray(TouchRecorder.this.bsdkTouchQueue) : new JSONArray(TouchRecorder.this.touchQueue);
                }
            }).get();
        } catch (ExecutionException | InterruptedException e2) {
            LogBridge.e(StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe10f9), (char) (RandomSource.nextInt() ^ 0x277abc80)), e2.getMessage(), e2);
            return new JSONArray();
        }
    }

    /**
     * The clearing is queued behind pending flushes, so strokes submitted before reset are removed
     * too. Strokes still in activeStrokes survive and are flushed later.
     */
    public void reset() {
        LogBridge.d(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc67), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)), StringDecoder.decodeWithExtraKey("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c5), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6a4), (char) (RandomSource.nextInt() ^ 0x277abc86)));
        this.executor.submit(new Runnable() {
            public void run() {
                TouchRecorder.this.eventBuffer.clearEvents();
                TouchRecorder.this.touchQueue.clear();
                TouchRecorder.this.bsdkTouchQueue.clear();
            }
        });
    }

    public class EventBuffer {
        /**
         * Whole or resampled strokes as JSON arrays, in a queue bounded to 100 entries.
         */
        private Queue<JSONArray> batches = new BoundedQueue<>(100);

        // Resamples the stroke at a fixed time step, keeping the first and last point
        public void addSampledEvents(List<TouchPoint> list, int i) {
            int size = list.size();
            long j = list.get(size - 1).eventTime;
            long j2 = list.get(0).eventTime;
            // i is the number of time steps. A stroke from 1000 to 1500 ms with i = 10 gives a 50
            // ms step, so points are emitted at 1000, 1050 and so on, each interpolated between
            // neighbouring samples.
            long j3 = (j - j2) / i;
            JSONArray jSONArray2 = new JSONArray();
            jSONArray2.put(((TouchPoint) list.get(0)).toJson());
            long j4 = ((TouchPoint) list.get(0)).eventTime;
            // A stroke lasting less than i milliseconds gives a zero step and is not added to the
            // buffer at all.
            if (j3 < 1L) {
                return;
            }
            int i2 = 0;
            // Stops before the last segment, since the final point is appended after the loop.
            while (i2 < size - 2) {
                TouchPoint touchPoint = (TouchPoint) list.get(i2);
                int i3 = i2 + 1;
                TouchPoint touchPoint2 = (TouchPoint) list.get(i3);
                // Emits one interpolated point while the sample time lies inside the current
                // segment, and otherwise moves on to the next segment.
                if (touchPoint.eventTime <= j4 && j4 < touchPoint2.eventTime) {
                    jSONArray2.put(TouchPoint.interpolate(touchPoint, touchPoint2, j4).toJson());
                    j4 += j3;
                } else if (j4 >= touchPoint2.eventTime) {
                    i2 = i3;
                }
            }
            jSONArray2.put(((TouchPoint) list.get(size - 1)).toJson());
            this.batches.add(jSONArray2);
        }

        public void clearEvents() {
            this.batches.clear();
        }

        public void addBatch(List<TouchPoint> list) {
            JSONArray jSONArray = new JSONArray();
            for (TouchPoint json : list) {
                jSONArray.put(json.toJson());
            }
            this.batches.add(jSONArray);
        }

        /**
         * Runs on the executor and waits for it, so earlier flushes are included, and each batch
         * becomes one nested array. Failures are logged and give an empty array.
         */
        public JSONArray toJsonArray() {
            try {
                return (JSONArray) TouchRecorder.this.executor.submit(new Callable<JSONArray>() {
                    public JSONArray call() {
                        JSONArray jSONArray = new JSONArray();
                        for (JSONArray batch : EventBuffer.this.batches) {
                            jSONArray.put(batch);
                        }
                        return jSONArray;
                    }
                }).get();
            } catch (ExecutionException | InterruptedException e) {
                LogBridge.e(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c61b), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)), e.getMessage(), e);
                return new JSONArray();
            }
        }
    }
}
