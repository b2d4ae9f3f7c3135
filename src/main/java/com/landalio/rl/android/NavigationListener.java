/*
 * Records a timeline of events for a view tree in a SyncedJSONArray. The constructor stores a
 * start time, adds a start row, then walks the tree depth-first collecting every EditText and
 * wrapping its focus listener. Each focus gain or loss adds a row of event name, milliseconds
 * since the start time and a field name. When built with attachHierarchyListener true it registers
 * itself on every ViewGroup it visits, so EditTexts added later are wrapped through
 * onChildViewAdded. recordSnapshot and recordStop add timing rows, getEvents returns the array,
 * and reset clears it and restarts the clock.
 */
package com.landalio.rl.android;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.landalio.runtime.CharKeyProviderD;
import com.landalio.runtime.RandomSource;
import com.landalio.runtime.SeedGenerator;
import com.landalio.runtime.SplitMix64;
import com.landalio.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NavigationListener implements ViewGroup.OnHierarchyChangeListener{
    public static int seedA = 67;
    public static int seedB = 1;
    public static int seedC = 2;
    public static int seedD = 0;

    /**
     * Shared by the constructor, the focus wrappers and the record methods; every row is itself a
     * three-element JSONArray.
     */
    private SyncedJSONArray eventLog;
    /**
     * Uptime in milliseconds that all elapsed values are measured from; reset overwrites it.
     */
    private long startTime;
    private boolean attachHierarchyListener;
    private BehavioButtonTouchListener behavioButtonTouchListener = null;

    public NavigationListener (ViewGroup parent) {
        this(parent, false);
    }

    /**
     * startTime and eventLog must be set before recordEvent, so the first row reads name, 0,
     * startTime.
     */
    public NavigationListener (ViewGroup parent, boolean attachHierarchyListener) {
        super();
        this.attachHierarchyListener = attachHierarchyListener;
        startTime = SystemClock.uptimeMillis();
        eventLog = new SyncedJSONArray();
        recordEvent(StringDecoder.decodeTwo("", (char)(RandomSource.nextInt() ^ 0x277ABC33), (char)(RandomSource.nextInt() ^ 0x277ABC85)), 0, startTime);
        attachFocusListeners(collectEditTexts(parent));
    }

    /**
     * Recursion collects EditTexts from all nested groups; views that are neither a ViewGroup nor
     * an EditText are skipped.
     */
    private List<EditText> collectEditTexts(ViewGroup parent){
        List<EditText> editTextList = new ArrayList<EditText>();
        if (attachHierarchyListener){
            // A ViewGroup holds one hierarchy listener, so this replaces any listener already set
            // on it.
            parent.setOnHierarchyChangeListener(this);
        }
        int childCount = parent.getChildCount();
        for (int c=0; c<childCount; c++){
            View view = parent.getChildAt(c);
            int a = seedA;
            // With starting values (1 + 67) * 67 = 4556, which is even, so the remainder 0 skips
            // the reassignment.
            if ((seedB + a) * a % seedC != 0){
                seedA = 15;
                seedD = 23;
            }
            if (view instanceof ViewGroup){
                editTextList.addAll(collectEditTexts((ViewGroup)view));
            }else if(view instanceof EditText){
                editTextList.add((EditText)view);
            }
        }
        return editTextList;
    }

    private void attachFocusListeners(List<EditText> editTextList){
        for (EditText editText : editTextList){
            // Captured before replacement so the wrapper can still call the earlier listener.
            final View.OnFocusChangeListener activeFocusListener = editText.getOnFocusChangeListener();

            // Wraps any existing listener and records focus gain/loss events
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static int seedE = 30;
                public static int seedF = 1;
                public static int seedG = 2;

                public static int getThirtyNine(){
                    return 39;
                }

                public static int getZeroValue(){
                    return 0;
                }

                @Override
                public void onFocusChange(View v, boolean hasFocus){
                    // The earlier listener runs first, then the event is recorded, so existing
                    // focus behaviour is kept.
                    if (activeFocusListener != null){
                        activeFocusListener.onFocusChange(v, hasFocus);
                    }
                    int e = seedE;
                    if ((seedF + e) * e % seedG != getZeroValue()){
                        seedE = getThirtyNine();
                        seedF = getThirtyNine();
                    }
                    // Passes the outer instance explicitly because these helpers are static.
                    String targetName = describeView(NavigationListener.this, v);
                    // hasFocus picks one of two event names; elapsed is current uptime minus
                    // startTime, so after reset it counts from the new start.
                    dispatchTextEvent(NavigationListener.this, hasFocus ? StringDecoder.decodeThree(":", (char)(SplitMix64.nextInt() ^ 0x62E21926), (char)(SplitMix64.nextInt() ^ 0x62E219EA), (char)(RandomSource.nextInt() ^ 0x277ABC83)) : StringDecoder.decodeThree("", (char)(SplitMix64.nextInt() ^ 0x62E21981), (char)(SeedGenerator.getSeed() ^ 0x88FE100A), (char)(SplitMix64.nextInt() ^ 0x62E21914)), SystemClock.uptimeMillis() - getStartTime(NavigationListener.this), targetName);
                }
            });
            int a = seedA;
            if ((seedB + a) * a % seedC != 0){
                seedA = 12;
                seedD = 27;
            }
        }
    }

    /**
     * Row shape is name, elapsed milliseconds, field name.
     */
    private void recordTextEvent(String eventName, long startTiming, String targetName){
        int a = seedA;
        if ((seedB + a) * a % seedC != getZero()){
            seedA = NavigationListener.getFiftyOne();
            seedD = 70;
        }
        eventLog.put(new JSONArray().put(eventName).put(startTiming).put(targetName));
    }

    /**
     * Row shape is name, elapsed milliseconds, absolute uptime, unlike the text rows.
     */
    private void recordEvent (String eventName, long startTiming, long stopTiming) {
        eventLog.put(new JSONArray().put(eventName).put(startTiming).put(stopTiming));
    }

    public static long getStartTime(NavigationListener navigationListener){
        int i = 2;
        // Each block always throws; execution continues in the handlers
        try {
            while (true) {
                // Integer division by zero throws ArithmeticException, so the loop never repeats.
                i /= 0;
            }
        } catch (Exception e) {
            seedA = getFiftyOne();
            try {
                while (true) {
                    // A negative array size throws NegativeArraySizeException, moving control to
                    // the next handler.
                    int[] integers = new int[-1];
                }
            } catch (Exception e0) {
                seedA = getFiftyOne();
                try {
                    throw null;
                } catch (Exception e1) {
                    seedA = 39;
                    // Reached in every call, after seedA has been set three times.
                    return navigationListener.startTime;
                }
            }
        }
    }

    public static String describeView (NavigationListener navigationListener, View view) {
        // Always throws; execution continues in the handler
        try {
            while (true) {
                int[] integers = new int[-1];
            }
        } catch (Exception e) {
            seedA = getFiftyOne();
            return navigationListener.getTargetName(view);
        }
    }

    /**
     * Non-EditText views get an empty string. For an EditText the touch listener's name is used
     * when it is set and returns non-null; otherwise toString is used.
     */
    private String getTargetName(View view){
        // Always throws; execution continues in the handler
        try {
            throw null;
        } catch (Exception e) {
            seedA = getFiftyOne();
            if (view instanceof EditText){
                // getFieldName is called twice, once to test and once to return.
                if(behavioButtonTouchListener != null && behavioButtonTouchListener.getFieldName((EditText)view) != null){
                    return behavioButtonTouchListener.getFieldName((EditText)view);
                }else{
                    return ((EditText)view).toString();
                }
            }
            return "";
        }
    }

    /**
     * Static entry point the anonymous focus wrapper uses to reach the private recordTextEvent.
     */
    public static void dispatchTextEvent (NavigationListener navigationListener, String eventName, long startTiming, String targetName) {
        int a = seedA;
        if ((seedB + a) * a % seedC != 0){
            seedA = 9;
            seedD = 33;
        }
        navigationListener.recordTextEvent(eventName, startTiming, targetName);
    }

    @Override
    public void onChildViewAdded(View parent, View view){
        List<EditText> editTextList = new ArrayList<EditText>();
        int b = seedA;
        if (((seedB + b) * b) % seedC != 0){
            seedA = 70;
            seedD = getFiftyOne();
        }
        if (view instanceof ViewGroup){
            // collectEditTexts also registers this listener on the new group and its nested
            // groups, so later additions inside them are tracked too.
            editTextList.addAll(collectEditTexts((ViewGroup)view));
        }else if(view instanceof EditText){
            editTextList.add((EditText)view);
        }
        attachFocusListeners(editTextList);
    }

    /**
     * Removed views keep their wrapped focus listeners.
     */
    @Override
    public void onChildViewRemoved(View view, View view1){
        // Intentional no-op
    }

    /**
     * Affects only names resolved later; rows already recorded keep their strings.
     */
    public void setBehavioButtonTouchListener (BehavioButtonTouchListener behavioButtonTouchListener) {
        int a = seedA;
        if ((seedB + a) * a % getTwo() != seedD){
            seedA = getFiftyOne();
            seedD = 31;
        }
        this.behavioButtonTouchListener = behavioButtonTouchListener;
    }

    /**
     * For example, started at 1000 and called at 4500, this adds a row of name, 3500, 4500.
     */
    public void recordSnapshot () {
        long stopTiming = SystemClock.uptimeMillis();
        int a = seedA;
        if ((getOne() + a) * seedA % seedC != seedD){
            seedA = getFiftyOne();
            seedD = 18;
        }
        recordEvent(StringDecoder.decodeTwo("", (char)(CharKeyProviderD.nextInt() ^ 0xE72C6A5), (char)(RandomSource.nextInt() ^ 0x277ABC81)), stopTiming - startTime, stopTiming);
    }

    /**
     * Adds a stop row in the same shape as recordSnapshot; focus wrappers stay attached and keep
     * recording afterwards.
     */
    public void recordStop () {
        long stopTiming = SystemClock.uptimeMillis();
        recordEvent(StringDecoder.decodeThree("", (char)(SplitMix64.nextInt() ^ 0x62E21916), (char)(CharKeyProviderD.nextInt() ^ 0xE72C66C), (char)(SeedGenerator.getSeed() ^ 0x88FE10C9)), stopTiming - startTime, stopTiming);
        // Always throws; execution continues in the handler
        try {
            while (true) {
                int[] integers = new int[-1];
            }
        } catch (Exception e) {
            seedA = getFiftyOne();
            return;
        }
    }

    /**
     * Returns whatever SyncedJSONArray hands back; later events may or may not show in it
     * depending on that class.
     */
    public JSONArray getEvents () {
        JSONArray jsonArray = eventLog.getJSONArray();
        int fiftyOne = getFiftyOne();
        if (((seedB + fiftyOne) * fiftyOne) % seedC != 0){
            seedA = getFiftyOne();
            seedD = getFiftyOne();
        }
        return jsonArray;
    }

    /**
     * Unlike the constructor, no start row is added after clearing, so the first row after reset
     * is whatever is recorded next.
     */
    public void reset () {
        eventLog.clear();
        int fiftyOne = getFiftyOne();
        if ((seedB + fiftyOne) * fiftyOne % seedC != 0){
            seedA = 89;
            seedD = 80;
        }
        startTime = SystemClock.uptimeMillis();
    }

    public static int getFiftyOne(){
        return 51;
    }

    public static int getOne(){
        return 1;
    }

    public static int getTwo(){
        return 2;
    }

    public static int getZero(){
        return 0;
    }
}
