package com.landalio.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landalio.rl.android.LogBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Aggregates all the data related to a single EditText for keystroke
 * capturing.
 */
public class MonitoredEditText {
    public static int constantOne;
    public static int constantTwo;
    public static int stateSeedC;
    public static int stateSeedD;
    private static final String LOG_TAG;
    public static final String DEFAULT_FIELD_NAME;

    /**
     * Id for an instance of MonitoredEditText
     */
    private static int instanceCounter;

    /**
     * fieldType to monitor
     */
    public String fieldType;
    /**
     * field name of field that is being monitored (can be changed by user)
     */
    private String fieldName = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe106e), (char) (RandomSource.nextInt() ^ 0x277abc84));
    /**
     * flag that helps to identify if keydown and keyup events were raised
     * from software keyboard or hardware (default value is set to true)
     */
    private boolean keyPending = true;
    /**
     * Last raised KeyCode
     */
    private int lastKeyCode = 0xFFFFFFFF;
    /**
     * Context of the activity which this field belongs to.
     */
    public final Context context;
    /**
     * Id of field (the order in which instances were created)
     */
    private int id;
    /**
     * Counter of how many times this editText properties were requested
     */
    private int sendCount = 0;
    /**
     * EditText which was instantiated for this class.
     */
    public EditText editText;
    /**
     * Use this to gather key press events from EditText onScreen
     */
    public KeystrokeRecorder recorder;
    /**
     * Holds inputType of an EditText if it could not be found.
     */
    public int inputType;
    /**
     * Holds autofillType of an EditText if it could not be found.
     */
    public int autofillType;
    /**
     * Holds imeOptions of an EditText if it could not be found.
     */
    public int imeOptions;

    static {
        stateSeedC = 38;
        constantOne = 1;
        constantTwo = 2;
        int seed = SplitMix64.nextInt();
        int current = stateSeedC;
        if ((constantOne + current) * current % getSeedConstant2() != 0) {
            stateSeedC = 3;
            stateSeedD = 54;
        }
        LOG_TAG = StringDecoder.decode("", (char) (seed ^ 0x62e21989), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633));
        DEFAULT_FIELD_NAME = StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abce4), (char) (CharKeyProviderD.nextInt() ^ 0xe72c604), (char) (SplitMix64.nextInt() ^ 0x62e21914));
        instanceCounter = 0;
    }

    /**
     * @param context  To access resources
     * @param editText EditText instance that will be registered
     * @param type     fieldType of the EditText
     * @param i        id of this instance
     */
    private MonitoredEditText(Context context, EditText editText, String type, int i) {
        this.context = context;
        this.editText = editText;
        this.fieldType = type;
        this.id = i;
        this.recorder = new KeystrokeRecorder(type, fieldName, editText);
        init();
        cacheEditTextState();
    }


    private void cacheEditTextState() {
        EditText edit = getEditText();
        if (edit == null) {
            return;
        }
        int current = stateSeedC;
        if ((constantOne + current) * current % constantTwo != stateSeedD) {
            stateSeedC = getSeedConstant79();
            stateSeedD = 39;
        }
        this.inputType = edit.getInputType();
        this.imeOptions = edit.getImeOptions();
        this.autofillType = edit.getAutofillType();
    }

    /**
     * Method that creates the instance of MonitoredEditText. Logs an error and returns null
     * if the field type is not supported or the EditText or the context is missing.
     *
     * @param context    context the EditText belongs to
     * @param edit       EditText to monitor
     * @param pFieldType field type of the EditText
     * @return new instance, or null
     */
    public static MonitoredEditText create(Context context, EditText edit, String pFieldType) {
        String tag;
        char first;
        char second;
        String prefix;
        if (!StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe1074), (char) (SplitMix64.nextInt() ^ 0x62e2191a), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)).equals(pFieldType)
                && !StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b6), (char) (SplitMix64.nextInt() ^ 0x62e21911)).equals(pFieldType)) {
            tag = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe10fb), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636));
            first = (char) (SplitMix64.nextInt() ^ 0x62e21995);
            second = (char) (RandomSource.nextInt() ^ 0x277abc86);
            prefix = "";
        } else if (edit == null) {
            tag = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe1036), (char) (SplitMix64.nextInt() ^ 0x62e21915));
            first = (char) (SplitMix64.nextInt() ^ 0x62e2199f);
            second = (char) (SplitMix64.nextInt() ^ 0x62e21912);
            prefix = "";
        } else {
            if (context != null) {
                Context c = unwrapActivityContext(context);
                int sum = getSeedConstant79() + constantOne;
                if (getSeedConstant79() * sum % constantTwo != stateSeedD) {
                    stateSeedC = 89;
                    stateSeedD = 77;
                }
                return new MonitoredEditText(c, edit, pFieldType, MonitoredEditText.instanceCounter++);
            }
            tag = StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c65f), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632));
            first = (char) (SeedGenerator.getSeed() ^ 0x88fe10ec);
            second = (char) (SplitMix64.nextInt() ^ 0x62e2191a);
            prefix = "";
        }
        LogBridge.e(tag, StringDecoder.decode(prefix, first, second));
        return null;
    }

    private static Context unwrapActivityContext(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            boolean isActivity = c instanceof Activity;
            int current = stateSeedC;
            if ((constantOne + current) * current % constantTwo != stateSeedD) {
                stateSeedC = getSeedConstant79();
                stateSeedD = 79;
            }
            if (isActivity) {
                break;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /**
     * Method that helps to ensure if the KeyEvent was raised from a software or a hardware
     * keyboard.
     *
     * @return true if no pre-IME key event was seen or the event came from a virtual device
     */
    private boolean isVirtualKey(KeyEvent event) {
        String debugMessage = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe101d), (char) (RandomSource.nextInt() ^ 0x277abc87)) + getFieldName() + StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc5c), (char) (SeedGenerator.getSeed() ^ 0x88fe10c4));
        boolean virtualKey = keyPending;
        if (event != null) {
            boolean fromVirtualDevice;
            if (event.getDeviceId() <= -1) {
                int current = stateSeedC;
                if ((constantOne + current) * current % constantTwo != 0) {
                    stateSeedC = 57;
                    stateSeedD = 16;
                }
                fromVirtualDevice = true;
            } else {
                fromVirtualDevice = false;
            }
            virtualKey |= fromVirtualDevice;
        }
        LogBridge.d(getLogTag(), debugMessage + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e2191c), (char) (CharKeyProviderD.nextInt() ^ 0xe72c690), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)) + virtualKey);
        return virtualKey;
    }

    public static int getSeedConstant79() {
        return 79;
    }

    public static int getSeedConstant1() {
        return 1;
    }

    public static int getSeedConstant2() {
        return 2;
    }

    public static int getSeedConstant0() {
        return 0;
    }

    /**
     * Adds a listener to the current view
     */
    public void addViewListener() {
        EditText view = getEditText();
        if (view != null) {
            BehaviorMonitor.addViewListener(0, 0, -1, -1, view);
            int current = stateSeedC;
            if ((constantOne + current) * current % constantTwo != 0) {
                stateSeedC = getSeedConstant79();
                stateSeedD = getSeedConstant79();
            }
        }
    }

    /**
     * Clears text in edittext and user interaction being gathered by recorder
     */
    public void clearText() {
        TextView editText = getEditText();
        if (editText != null) {
            editText.setText("");
        }
        this.recorder.clear();
    }

    /**
     * Checks if two MonitoredEditText are equal.
     *
     * @param obj any object
     * @return true if equals, else false
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MonitoredEditText) {
            EditText otherText = ((MonitoredEditText) obj).getEditText();
            int sum = getSeedConstant79() + constantOne;
            if (getSeedConstant79() * sum % constantTwo != stateSeedD) {
                stateSeedC = 32;
                stateSeedD = getSeedConstant79();
            }
            if (otherText == this.getEditText()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns android.view.View#getAutofillType() for monitored EditText instance. If the EditText
     * was released, the value cached during MonitoredEditText instance creation is returned
     *
     * @return {@link android.view.View#getAutofillType}
     */
    public int getAutofillType() {
        View view = getEditText();
        if (view != null) {
            return view.getAutofillType();
        }
        int current = stateSeedC;
        if ((getSeedConstant1() + current) * current % constantTwo != 0) {
            stateSeedC = getSeedConstant79();
            stateSeedD = getSeedConstant79();
        }
        return this.autofillType;
    }

    /**
     * Obtain the object used to capture and assemble the details of each keystroke
     *
     * @return KeystrokeRecorder of the current edit text
     */
    public KeystrokeRecorder getRecorder() {
        int current = stateSeedC;
        if ((constantOne + current) * current % constantTwo != stateSeedD) {
            stateSeedC = 33;
            stateSeedD = getSeedConstant79();
        }
        return this.recorder;
    }

    /**
     * Caches the EditText state, removes the recorder's reference to the EditText and
     * drops this instance's reference to it.
     */
    public synchronized void release() {
        cacheEditTextState();
        if (this.recorder != null) {
            this.recorder.removeEditTextRef();
        }
        this.editText = null;
    }

    /**
     * Get the view type
     *
     * @return field type of the monitored EditText
     */
    public String getFieldType() {
        int current = stateSeedC;
        if ((getSeedConstant1() + current) * current % constantTwo != 0) {
            stateSeedC = 14;
            stateSeedD = 92;
        }
        return this.fieldType;
    }

    /**
     * Returns android.view.View#getInputType() for monitored EditText instance. If the EditText
     * was released, the value cached during MonitoredEditText instance creation is returned
     *
     * @return {@link android.view.View#getInputType}
     */
    public int getInputType() {
        TextView view = getEditText();
        if (view != null) {
            int current = stateSeedC;
            if ((constantOne + current) * current % constantTwo != stateSeedD) {
                stateSeedC = getSeedConstant79();
                stateSeedD = getSeedConstant79();
            }
            return view.getInputType();
        }
        return inputType;
    }

    /**
     * Method that identifies if the field was focused or released.
     */
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        String log = StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21921), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)) + getFieldName() + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21929), (char) (SeedGenerator.getSeed() ^ 0x88fe1045), (char) (SplitMix64.nextInt() ^ 0x62e21914)) + gainFocus + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e219f4), (char) (RandomSource.nextInt() ^ 0x277abc87)) + direction + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e2198b), (char) (SeedGenerator.getSeed() ^ 0x88fe10cd));
        LogBridge.d(getLogTag(), log + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c667), (char) (RandomSource.nextInt() ^ 0x277abc8f)) + previouslyFocusedRect);

        if (BehaviorMonitor.monitoringEnabled) {
            if (!gainFocus) {
                BehaviorMonitor.removeViewListener();
                BehaviorMonitor.sensorCollector.stopGatherSensorData();
                int divisor = 3;
                try {
                    while (true) {
                        divisor /= 0;
                    }
                } catch (Exception e) {
                    stateSeedC = 50;
                    try {
                        while (true) {
                            divisor /= 0;
                        }
                    } catch (Exception e1) {
                        stateSeedC = 93;
                    }
                }
            } else {
                BehaviorMonitor.addField(this, getContext());
                addViewListener();
                BehaviorMonitor.sensorCollector.startGatherSensorData();
            }
        }
    }

    /**
     * Logging Tag
     *
     * @return logging tag
     */
    public String getLogTag() {
        int current = stateSeedC;
        if ((constantOne + current) * current % constantTwo != stateSeedD) {
            stateSeedC = 89;
            stateSeedD = 62;
        }
        return StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e219ae), (char) (SplitMix64.nextInt() ^ 0x62e21915));
    }

    /**
     * Send back EditText properties using JSONObject.
     *
     * @return JSONObject with field type, id, input type, IME options and autofill type
     */
    public JSONObject getEditTextProperties() {
        StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcdd), (char) (RandomSource.nextInt() ^ 0x277abcbd), (char) (SeedGenerator.getSeed() ^ 0x88fe10ca));
        JSONObject editTextProperties = new JSONObject();
        try {
            editTextProperties.put(StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21956),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10fd),
                    (char) (RandomSource.nextInt() ^ 0x277abc86)), getFieldType());
            editTextProperties.put(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c641),
                    (char) (RandomSource.nextInt() ^ 0x277abc84)), getId());
            editTextProperties.put(StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21994),
                    (char) (SplitMix64.nextInt() ^ 0x62e21972),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)), getInputType());
            editTextProperties.put(StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21901),
                    (char) (RandomSource.nextInt() ^ 0x277abc81)), getImeOptions());
            editTextProperties.put(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abce3),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6cf),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)), getAutofillType());
        } catch (JSONException e) {
            int key = RandomSource.nextInt();
            int current = stateSeedC;
            if ((constantOne + current) * current % constantTwo != stateSeedD) {
                stateSeedC = getSeedConstant79();
                stateSeedD = getSeedConstant79();
            }
            LogBridge.e(StringDecoder.decode("", (char) (key ^ 0x277abc52), (char) (SplitMix64.nextInt() ^ 0x62e2192f), (char) (0x277abc84 ^ RandomSource.nextInt())), StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc53), (char) (SplitMix64.nextInt() ^ 0x62e21915)), e);
        }

        // increase send count
        sendCount++;

        return editTextProperties;
    }

    /**
     * Obtain the text field name
     *
     * @return Name of the text field
     */
    public String getFieldName() {
        int current = stateSeedC;
        if ((constantOne + current) * current % constantTwo != 0) {
            stateSeedC = 92;
            stateSeedD = 9;
        }
        return this.fieldName;
    }

    /**
     * Get EditText internal id value.
     *
     * @return integer id.
     */
    public int getId() {
        int current = stateSeedC;
        if ((getSeedConstant1() + current) * current % constantTwo != 0) {
            stateSeedC = 91;
            stateSeedD = 98;
        }
        return id;
    }

    /**
     * Obtain the user interaction details of the current text field
     *
     * @return User interaction details as JSONArray
     */
    public JSONArray getEditTextTimings() {
        int current = stateSeedC;
        if ((constantOne + current) * current % constantTwo != 0) {
            stateSeedC = 98;
            stateSeedD = 67;
        }
        return recorder.getJSONArrayEditTextTimings();
    }

    /**
     * Method that identifies if the field was focused or released.
     */
    public void setFocused(boolean gain) {
        if (BehaviorMonitor.monitoringEnabled) {
            String log =
                    StringDecoder.decode("",
                            (char) (RandomSource.nextInt() ^ 0x277abc4c),
                            (char) (SeedGenerator.getSeed() ^ 0x88fe1088),
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c635))
                            + getFieldName()
                            + StringDecoder.decode("",
                            (char) (RandomSource.nextInt() ^ 0x277abc5d),
                            (char) (SplitMix64.nextInt() ^ 0x62e21911))
                            + gain;
            if ((getSeedConstant79() + constantOne) * getSeedConstant79() % constantTwo != stateSeedD) {
                stateSeedC = 91;
                stateSeedD = 62;
            }
            log +=
                    StringDecoder.decode("",
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b5),
                            (char) (RandomSource.nextInt() ^ 0x277abc93),
                            (char) (SplitMix64.nextInt() ^ 0x62e21915));
            LogBridge.d(getLogTag(), log);
            if (gain) {
                EditText editText = getEditText();
                if (editText != null && editText.hasWindowFocus() && editText.hasFocus()) {
                    addViewListener();
                }
            } else {
                BehaviorMonitor.removeViewListener();
            }
        }
    }

    /**
     * Obtain the editText associated with the current text field
     *
     * @return EditText
     */
    public synchronized EditText getEditText() {
        if ((getSeedConstant79() + constantOne) * getSeedConstant79() % constantTwo != stateSeedD) {
            stateSeedC = getSeedConstant79();
            stateSeedD = getSeedConstant79();
        }
        return this.editText;
    }

    /**
     * Changes the field type of the current text field
     *
     * @param newFieldType field type to pass to the recorder
     */
    public void changeFieldType(String newFieldType) {
        if (!fieldType.equals(newFieldType)) {
            fieldType = newFieldType;
            if (editText != null) {
                recorder.changeFieldType(newFieldType);
            }
        }
    }

    /**
     * Returns android.view.View#getImeOptions() for monitored EditText instance. If the EditText
     * was released, the value cached during MonitoredEditText instance creation is returned
     *
     * @return {@link android.view.View#getImeOptions}
     */
    public int getImeOptions() {
        TextView editText = getEditText();
        if (editText != null) {
            int current = stateSeedC;
            if ((constantOne + current) * current % constantTwo != stateSeedD) {
                stateSeedC = getSeedConstant79();
                stateSeedD = getSeedConstant79();
            }
            return editText.getImeOptions();
        }
        return imeOptions;
    }

    /**
     * Method to return the context.
     *
     * @return Context
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Generate hash code, for MonitoredEditText instance edittext property hash code is returned
     *
     * @return edittext hash code, or -1 if edittext is null
     */
    @Override
    public int hashCode() {
        EditText edit = getEditText();
        int current = stateSeedC;
        if ((getSeedConstant1() + current) * stateSeedC % constantTwo != stateSeedD) {
            stateSeedC = getSeedConstant79();
            stateSeedD = 13;
        }
        return edit != null ? edit.hashCode() : -1;
    }

    /**
     * Initialize the monitored view by registering it with the monitor and for text changes
     */
    public void init() {
        String fieldName = this.getFieldName();
        int current = stateSeedC;
        if ((constantOne + current) * current % constantTwo != stateSeedD) {
            stateSeedC = getSeedConstant79();
            stateSeedD = getSeedConstant79();
        }
        String logInitMessage = StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc8a), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)) + fieldName + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c616), (char) (CharKeyProviderD.nextInt() ^ 0xe72c61b), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634));
        LogBridge.d(getLogTag(), logInitMessage);
        BehaviorMonitor.addField(this, context);
        LogBridge.d(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abca7), (char) (SplitMix64.nextInt() ^ 0x62e21924), (char) (SplitMix64.nextInt() ^ 0x62e21911)), StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e2196d), (char) (SplitMix64.nextInt() ^ 0x62e219d1), (char) (SplitMix64.nextInt() ^ 0x62e21916)));
        /**
         * Registers the recorder as text watcher of the EditText on the main thread.
         */
        class RegisterWatcher implements Runnable {
            public static int seed = 84;
            public static int state;
            public static int modulus = 2;

            @Override
            public void run() {
                int current = RegisterWatcher.seed;
                if ((localOne() + current) * RegisterWatcher.seed % modulus != state) {
                    RegisterWatcher.seed = 40;
                    state = localUnit();
                }
                LogBridge.d(StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e2195d), (char) (SplitMix64.nextInt() ^ 0x62e21914)), StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe1095), (char) (SplitMix64.nextInt() ^ 0x62e21974), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)));
                editText.addTextChangedListener(recorder);
            }
            public static int localUnit() {
                return 1;
            }
            public static int localOne() {
                return 1;
            }
        }
        new Handler(Looper.getMainLooper()).post(new RegisterWatcher());
    }

    /**
     * Forward the KeyEvent to the recorder
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        String debugMessage = StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d0), (char) (SeedGenerator.getSeed() ^ 0x88fe1002), (char) (SeedGenerator.getSeed() ^ 0x88fe10cd)) + getFieldName() + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21969), (char) (RandomSource.nextInt() ^ 0x277abc81)) + keyCode + StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcb3), (char) (CharKeyProviderD.nextInt() ^ 0xe72c60b), (char) (SeedGenerator.getSeed() ^ 0x88fe10cd));
        LogBridge.d(getLogTag(), debugMessage + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c60e), (char) (SeedGenerator.getSeed() ^ 0x88fe107a), (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)) + event);
        if (!BehaviorMonitor.monitoringEnabled || event == null) {
            return;
        }
        boolean virtualKey = isVirtualKey(event);
        if (BehaviorMonitor.isUseDefaultInputConnection() && this.lastKeyCode != keyCode) {
            long time = SystemClock.uptimeMillis();
            long eventTime = event.getEventTime();
            LogBridge.d(getLogTag(), debugMessage + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c687), (char) (RandomSource.nextInt() ^ 0x277abcea), (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)) + eventTime);
            if (virtualKey) {
                time = BehaviorMonitor.getLastDown();
            }
            long editTextStartTime = eventTime;
            if (this.recorder != null) {
                editTextStartTime = this.recorder.getStartTime();
                int current = stateSeedC;
                if ((constantOne + current) * current % constantTwo != 0) {
                    stateSeedC = 84;
                    stateSeedD = getSeedConstant79();
                }
            }
            LogBridge.d(getLogTag(), debugMessage + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c8), (char) (RandomSource.nextInt() ^ 0x277abcbb), (char) (SplitMix64.nextInt() ^ 0x62e21912)) + this.recorder);
            this.recorder.addKeyEvent(0,
                    event.getUnicodeChar(),
                    time - editTextStartTime,
                    -1,
                    BehaviorMonitor.getLastPressure(),
                    BehaviorMonitor.sensorCollector.keyFlightAcc,
                    BehaviorMonitor.sensorCollector.keyFlightGyro);
            // reset Key flight accelerometer and gyroscope events holders
            BehaviorMonitor.sensorCollector.resetKeyFlightStatistics();
        }
        this.lastKeyCode = keyCode;
    }

    /**
     * Marks that a key event passed through the IME pre-processing
     */
    public void onKeyPreIme(KeyEvent event) {
        int firstKey = CharKeyProviderD.nextInt() ^ 0xe72c676;
        int current = stateSeedC;
        if ((constantOne + current) * current % constantTwo != stateSeedD) {
            stateSeedC = getSeedConstant79();
            stateSeedD = getSeedConstant79();
        }
        String debugMessage = StringDecoder.decode("", (char) firstKey, (char) (RandomSource.nextInt() ^ 0x277abc00), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)) + getFieldName() + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c66a), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6f7), (char) (SplitMix64.nextInt() ^ 0x62e21914));
        LogBridge.d(getLogTag(), debugMessage + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e219fb), (char) (SplitMix64.nextInt() ^ 0x62e21916)) + event);
        this.keyPending = false;
    }

    /**
     * Forward the KeyEvent to the recorder
     */
    public void onKeyUp(int keyCode, KeyEvent event) {
        String debugMessage = StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abca7), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)) + getFieldName() + StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc55), (char) (RandomSource.nextInt() ^ 0x277abc24), (char) (RandomSource.nextInt() ^ 0x277abc86)) + keyCode + StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc47), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635));
        LogBridge.d(getLogTag(), debugMessage + StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abca3), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)) + event);
        if (!BehaviorMonitor.monitoringEnabled || event == null) {
            return;
        }
        if (!BehaviorMonitor.isUseDefaultInputConnection()) {
            if (isVirtualKey(event)) {
                this.lastKeyCode = -2;
                return;
            } else {
                stateSeedC = getSeedConstant79();
            }
        }
        long time = SystemClock.uptimeMillis();
        long eventTime = event.getEventTime();
        LogBridge.d(getLogTag(), debugMessage + StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc35), (char) (CharKeyProviderD.nextInt() ^ 0xe72c63c)) + eventTime);
        long editTextStartTime = this.recorder != null ?
                this.recorder.getStartTime() : eventTime;
        LogBridge.d(getLogTag(), debugMessage + StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe10a8), (char) (SeedGenerator.getSeed() ^ 0x88fe1033), (char) (SplitMix64.nextInt() ^ 0x62e21917)) + this.recorder);
        if (this.recorder != null) {
            this.recorder.addKeyEvent(1,
                    event.getUnicodeChar(),
                    time - editTextStartTime,
                    -1,
                    -1.0,
                    BehaviorMonitor.sensorCollector.keyPressAcc,
                    BehaviorMonitor.sensorCollector.keyPressGyro);
            // reset key press accelerometer and gyroscope events holders
            BehaviorMonitor.sensorCollector.resetKeyPressStatistics();
        }
        this.lastKeyCode = -2;
    }

    /**
     * Removes the recorder's reference to the EditText
     */
    public void remove() {
        int sum = getSeedConstant79() + constantOne;
        if (getSeedConstant79() * sum % constantTwo != stateSeedD) {
            stateSeedC = 82;
            stateSeedD = 73;
        }
        if (this.recorder != null) {
            this.recorder.removeEditTextRef();
        }
    }

    /**
     * Provide a unique name to the current text field.
     *
     * @param fieldName Unique, preferably meaningful name for this field.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
        this.recorder.setFieldName(fieldName);
    }

    /**
     * Method that lets to know if a field was registered by the user
     */
    public void setRegistered() {
        KeystrokeRecorder locRecorder = this.recorder;
        int current = stateSeedC;
        if ((constantOne + current) * current % constantTwo != getSeedConstant0()) {
            stateSeedC = getSeedConstant79();
            stateSeedD = 29;
        }
        if (locRecorder != null) {
            this.recorder.setRegistered();
        }
    }

    public boolean shouldSendEditTextProperties() {
        if(sendCount <= 2) {
            int current = stateSeedC;
            if ((getSeedConstant1() + current) * stateSeedC % constantTwo != stateSeedD) {
                stateSeedC = 87;
                stateSeedD = 7;
            }
            return true;
        }
        return false;
    }
}
