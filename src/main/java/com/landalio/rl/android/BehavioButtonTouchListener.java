package com.landalio.rl.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalio.runtime.BehaviorCollector;
import com.landalio.runtime.CharKeyProviderD;
import com.landalio.runtime.CodeTable;
import com.landalio.runtime.ContextDataSource;
import com.landalio.runtime.LocationCollector;
import com.landalio.runtime.Pair2;
import com.landalio.runtime.RandomSource;
import com.landalio.runtime.RunningStatistics2;
import com.landalio.runtime.SeedGenerator;
import com.landalio.runtime.SplitMix64;
import com.landalio.runtime.StringDecoder;
import com.landalio.runtime.TimingCollector;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records touch timing data of on-screen keyboard buttons.
 * This class is registered as a touch listener on the buttons of customised on-screen keyboards
 * and collects button press and release events together with touch and motion sensor statistics.
 */
public class BehavioButtonTouchListener implements View.OnTouchListener {
    // keyboard buttons types
    public static final int INPUT_BUTTON = 1;
    public static final int DELETE_BUTTON = 2;
    public static final int CLEAR_BUTTON = 3;

    public static final int CLEAR_KEY = -5;
    public static final int DEL_KEY = 127;

    private static final String tagName = StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abca7), (char) (SplitMix64.nextInt() ^ 0x62e2199a), (char) (SplitMix64.nextInt() ^ 0x62e21916));
    private static final int timeoutMillis = 60 * 1000; // time window passed to the running statistics

    private static final float NS2S = 1.0f / 1000000000.0f;
    // weight of the new reading and of the cached value when blending sensor vectors
    private static final float BLEND_WEIGHT = 0.5f;

    // context name set by the host application, used instead of contextName when not empty
    private String customContextName;

    // caches the currently chosen view
    private TextView currentInput;

    // Sensor Management
    private SensorManager sensorManager;

    // timestamp of the previous accelerometer event
    private long lastTimestamp;

    // history of the timing data
    private SyncedJSONArray timingData = new SyncedJSONArray();

    // notified whenever the current target changes
    private BehaviorCollector targetListener = null;
    private boolean isRecording = true;
    // whether focus changes of registered views select the current input
    private boolean focusEnabled = true;
    // rotation is derived from the accelerometer and the magnetometer
    private boolean hasGyro = false;
    // linear acceleration is derived from the accelerometer
    private boolean hasAccel = false;

    // target view name (i.e., Android ID)
    private int currentTargetId = -1;
    // Output Data collector
    private LocationCollector dataSink = null;

    private boolean timingEnabled = false;
    private String currentLabel = null;
    private boolean sensorsActive = false;
    private Boolean pendingFlag = null;
    private boolean loggingSuspended = false;

    private final SensorEventListener sensorListener = new SensorEventListener() {
        // low pass filtered accelerometer readings
        public float[] smoothedAccel = {0.0f, 0.0f, 0.0f};
        public final float ALPHA = 0.8f;

        /**
         * Handles accelerometer, gyroscope, linear acceleration and magnetic field sensor data and caches them.
         * Calculates the rotation from the accelerometer and magnetometer readings when no gyroscope is available.
         *
         * @param event is the event from the sensor
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                feedStatistic(event.values[0], linearAccelXMax);
                feedStatistic(event.values[0], linearAccelXMin);

                feedStatistic(event.values[1], linearAccelYMax);
                feedStatistic(event.values[1], linearAccelYMin);

                feedStatistic(event.values[2], linearAccelZMax);
                feedStatistic(event.values[2], linearAccelZMin);
            }

            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                feedStatistic(event.values[0], gyroXMin);
                feedStatistic(event.values[0], gyroXMax);

                feedStatistic(event.values[1], gyroYMin);
                feedStatistic(event.values[1], gyroYMax);

                feedStatistic(event.values[2], gyroZMin);
                feedStatistic(event.values[2], gyroZMax);
            }

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // update the low pass filtered readings
                if (hasAccel) {
                    smoothAccelerometer(event);
                }
                // if the value is NaN, we discard it
                if (hasGyro
                        && !Float.isNaN(event.values[0])
                        && !Float.isNaN(event.values[1])
                        && !Float.isNaN(event.values[2])) {

                    lastAcceleration = blendVectors(event.values, lastAcceleration, BLEND_WEIGHT, BLEND_WEIGHT);

                    final float dT = (event.timestamp - lastTimestamp) * NS2S;
                    lastTimestamp = event.timestamp;

                    final float[] deltaRotationVector = integrateGyro(dT);

                    feedStatistic(deltaRotationVector[0], gyroXMax);
                    feedStatistic(deltaRotationVector[0], gyroXMin);

                    feedStatistic(deltaRotationVector[1], gyroYMax);
                    feedStatistic(deltaRotationVector[1], gyroYMin);

                    feedStatistic(deltaRotationVector[2], gyroZMax);
                    feedStatistic(deltaRotationVector[2], gyroZMin);
                }
            }

            // update the magnetometer cache, if the value is NaN, we discard it
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && hasGyro
                    && !Float.isNaN(event.values[0])
                    && !Float.isNaN(event.values[1])
                    && !Float.isNaN(event.values[2])) {
                geomagneticValues = blendVectors(event.values, geomagneticValues, BLEND_WEIGHT, BLEND_WEIGHT);
            }
        }

        /**
         * Invoked when the accuracy of this sensor has been changed. Does nothing in this implementation.
         *
         * @param sensor identifies which sensor has changed
         * @param accuracy identifies the {@link SensorManager} accuracy setting
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Hook method - does nothing
        }

        /**
         * Removes gravity from the incoming input using low pass filtering.
         *
         * @param event is the {@link SensorEvent} for the accelerometer.
         */
        private void smoothAccelerometer(SensorEvent event) {
            float rawAccel[] = new float[3];

            // Isolate the force of gravity
            smoothedAccel[0] = ALPHA * smoothedAccel[0] + (1.0f - ALPHA) * event.values[0];
            // Remove the gravity contribution
            rawAccel[0] = event.values[0] - smoothedAccel[0];
            feedStatistic(rawAccel[0], linearAccelXMin);

            feedStatistic(rawAccel[0], linearAccelXMax);

            // Isolate the force of gravity
            smoothedAccel[1] = ALPHA * smoothedAccel[1] + (1.0f - ALPHA) * event.values[1];
            // Remove the gravity contribution
            rawAccel[1] = event.values[1] - smoothedAccel[1];
            feedStatistic(rawAccel[1], linearAccelYMin);

            feedStatistic(rawAccel[1], linearAccelYMax);

            // Isolate the force of gravity
            smoothedAccel[2] = ALPHA * smoothedAccel[2] + (1.0f - ALPHA) * event.values[2];
            // Remove the gravity contribution
            rawAccel[2] = event.values[2] - smoothedAccel[2];
            feedStatistic(rawAccel[2], linearAccelZMin);

            feedStatistic(rawAccel[2], linearAccelZMax);
        }

        /**
         * Derives a smoothed rotation change from the accelerometer and magnetometer caches.
         *
         * @param dT is the time in seconds between this and the previous accelerometer reading
         * @return the smoothed change of the rotation vector, or zeros if no rotation matrix is available
         */
        private float[] integrateGyro(float dT) {
            float timedRotationVector[] = new float[] {0.0f, 0.0f, 0.0f};
            float rotationMatrix[] = new float[9];

            boolean hasRotation = SensorManager.getRotationMatrix(rotationMatrix, null, lastAcceleration, geomagneticValues);

            // Convert the matrix to quaternions if the matrix could be computed
            if (hasRotation) {
                float rotationVector[] = quaternionToRotation(matrixToQuaternion(rotationMatrix), dT);
                int samplingWindow = 20;

                // keeps a sliding window of N=20 samples
                // -- performs basic smoothing with a moving averager
                timedRotationVector[0] = rotationVector[0] / samplingWindow;
                timedRotationVector[1] = rotationVector[1] / samplingWindow;
                timedRotationVector[2] = rotationVector[2] / samplingWindow;

                for (float[] val : accelHistory) {
                    timedRotationVector[0] += val[0] / samplingWindow;
                    timedRotationVector[1] += val[1] / samplingWindow;
                    timedRotationVector[2] += val[2] / samplingWindow;
                }
                accelHistory.add(rotationVector);

                // Add the moving values to the history cache
                if (accelHistory.size() > samplingWindow - 1)
                    accelHistory.remove();

                // difference to the previous smoothed value
                float rotationVectorDiff[] = new float[] {
                        timedRotationVector[0] - previousSmoothed[0],
                        timedRotationVector[1] - previousSmoothed[1],
                        timedRotationVector[2] - previousSmoothed[2]};

                previousSmoothed = timedRotationVector;
                float smoothedDiff[] = new float[] {
                        rotationVectorDiff[0] / samplingWindow,
                        rotationVectorDiff[1] / samplingWindow,
                        rotationVectorDiff[2] / samplingWindow};

                for (float[] val : gyroHistory) {
                    smoothedDiff[0] += val[0] / samplingWindow;
                    smoothedDiff[1] += val[1] / samplingWindow;
                    smoothedDiff[2] += val[2] / samplingWindow;
                }
                gyroHistory.add(rotationVectorDiff);

                // Add the moving values to the history cache
                if (gyroHistory.size() > samplingWindow - 1)
                    gyroHistory.remove();

                return smoothedDiff;
            }
            return timedRotationVector;
        }

        /**
         * Converts a quaternion to a rotation vector scaled by the angular speed.
         *
         * @param quaternion is a 4 element quaternion
         * @param dT is the change in time value
         * @return 3 element rotation vector
         */
        private float[] quaternionToRotation(float[] quaternion, float dT) {
            float[] rotation = new float[3];
            float halfAngle = (float) Math.acos(quaternion[3]);
            float omegaMagnitude = halfAngle / dT * 2.0f;
            float sinHalfAngle = (float) Math.sin(halfAngle);

            // normalized axis of rotation multiplied by the angular speed
            rotation[0] = quaternion[0] / sinHalfAngle * omegaMagnitude;
            rotation[1] = quaternion[1] / sinHalfAngle * omegaMagnitude;
            rotation[2] = quaternion[2] / sinHalfAngle * omegaMagnitude;

            return rotation;
        }

        /**
         * Converts a rotation matrix into a quaternion.
         *
         * @param deltaRotationMatrix is a 9 element rotation matrix
         * @return 4 element quaternion
         */
        private float[] matrixToQuaternion(float[] deltaRotationMatrix) {
            // Extract quaternion from matrix
            float[] quaternion = new float[4];
            float qw = (float) Math.sqrt(deltaRotationMatrix[0] + 1 + deltaRotationMatrix[1 * 3 + 1] + deltaRotationMatrix[2 * 3 + 2]) * 0.5f;
            quaternion[3] = qw;
            quaternion[0] = (deltaRotationMatrix[7] - deltaRotationMatrix[5]) * (0.25f / qw);
            quaternion[1] = (deltaRotationMatrix[2] - deltaRotationMatrix[2 * 3]) * (0.25f / quaternion[3]);
            quaternion[2] = (deltaRotationMatrix[3] - deltaRotationMatrix[1]) * (0.25f / quaternion[3]);
            return quaternion;
        }

        /**
         * Records statistics for sensor values.
         *
         * @param sensorValue is the sensor reading
         * @param statistic receives the absolute value of the reading
         */
        private void feedStatistic(float sensorValue, RunningStatistics2 statistic) {
            // filter NaNs or Infinity values
            if (!Float.isNaN(sensorValue) && !Float.isInfinite(sensorValue)) {
                statistic.updateStatistics(Math.abs(sensorValue), timeoutMillis);
            }
        }

        /**
         * Helper method to blend two vectors together.
         *
         * @param v1 is the first vector
         * @param v2 is the second vector
         * @param alpha is the weight of v1
         * @param beta is the weight of v2
         * @return float array
         */
        private float[] blendVectors(float[] v1, float[] v2, float alpha, float beta) {
            float[] resultVector = new float[3];
            resultVector[0] = beta * v2[0] + alpha * v1[0];
            resultVector[1] = beta * v2[1] + alpha * v1[1];
            resultVector[2] = beta * v2[2] + alpha * v1[2];
            return resultVector;
        }
    };

    // cache for the magnetometer reading
    private float[] geomagneticValues = new float[3];
    // cache for the accelerometer reading
    private float[] lastAcceleration = new float[3];

    private float[] previousSmoothed = new float[] {0.0f, 0.0f, 0.0f};

    private Queue<float[]> accelHistory = new LinkedList<>();
    private Queue<float[]> gyroHistory = new LinkedList<>();

    // cache variable to calculate stats of time between events.
    private TimingCollector recorder;

    // saves focus views and disambiguates between fields with the same id in different context
    private LinkedList<Pair2<String, TextView>> registeredViews;

    // saves context dependent custom values
    private LinkedList<Pair2<String, Integer>> customValues;

    // name of the context object
    private String contextName;

    // saves context dependent button targets (with meta data on their type)
    private HashMap<View, ButtonTarget> buttonTargets;
    // saves context dependent named views
    private HashMap<String, TextView> namedViews;

    public RunningStatistics2 linearAccelXMin;
    public RunningStatistics2 linearAccelXMax;
    public RunningStatistics2 gyroXMax;
    public RunningStatistics2 gyroXMin;

    public RunningStatistics2 linearAccelYMin;
    public RunningStatistics2 linearAccelYMax;
    public RunningStatistics2 gyroYMax;
    public RunningStatistics2 gyroYMin;

    public RunningStatistics2 linearAccelZMin;
    public RunningStatistics2 linearAccelZMax;
    public RunningStatistics2 gyroZMax;
    public RunningStatistics2 gyroZMin;

    public RunningStatistics2 pressure;
    public RunningStatistics2 pressureAlt;
    public RunningStatistics2 size;
    public RunningStatistics2 sizeAlt;
    public RunningStatistics2 touchMajor;
    public RunningStatistics2 touchMinor;
    public RunningStatistics2 touchMajorAlt;
    public RunningStatistics2 touchMinorAlt;

    private Context context;

    /**
     * Constructor method for BehavioButtonTouchListener. Initializes the numeric processing caches and
     * starts sensor logging.
     *
     * @param context is the application's Context.
     */
    public BehavioButtonTouchListener(Context context) {
        LogBridge.d(StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e2197d), (char) (RandomSource.nextInt() ^ 0x277abca9), (char) (RandomSource.nextInt() ^ 0x277abc84)),
                StringDecoder.decodeThree("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c680), (char) (SplitMix64.nextInt() ^ 0x62e2198f), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)));

        recorder = new TimingCollector();
        registeredViews = new LinkedList<>();
        customValues = new LinkedList<>();
        contextName = context.getClass().getSimpleName();
        buttonTargets = new HashMap<>();
        namedViews = new HashMap<>();

        // initialize sensors
        linearAccelXMin = new RunningStatistics2();
        linearAccelXMax = new RunningStatistics2();
        gyroXMax = new RunningStatistics2();
        gyroXMin = new RunningStatistics2();

        linearAccelYMin = new RunningStatistics2();
        linearAccelYMax = new RunningStatistics2();
        gyroYMax = new RunningStatistics2();
        gyroYMin = new RunningStatistics2();

        linearAccelZMin = new RunningStatistics2();
        linearAccelZMax = new RunningStatistics2();
        gyroZMax = new RunningStatistics2();
        gyroZMin = new RunningStatistics2();

        //initialize Touch sensors
        pressure = new RunningStatistics2();
        pressureAlt = new RunningStatistics2();
        size = new RunningStatistics2();
        sizeAlt = new RunningStatistics2();
        touchMajor = new RunningStatistics2();
        touchMinor = new RunningStatistics2();
        touchMajorAlt = new RunningStatistics2();
        touchMinorAlt = new RunningStatistics2();

        // set context for use with sensors
        this.context = context;

        // activate sensors
        initSensors();
    }

    private void initSensors() {
        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe1007), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)));
        registerSensors();
    }

    //Start all the required sensors to track user input
    public void registerSensors() {
        boolean accelRegistered;
        if (!sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), SensorManager.SENSOR_DELAY_GAME)) {
            // derive the linear acceleration from the accelerometer instead
            accelRegistered = sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            if (accelRegistered) {
                hasAccel = true;
            } else {
                recorder.noAccSensor = true;
            }
        } else {
            accelRegistered = false;
        }

        if (!sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME)) {
            // derive the rotation from the accelerometer and the magnetometer instead
            boolean magneticRegistered = sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
            if (!accelRegistered) {
                accelRegistered = sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            }
            if (magneticRegistered && accelRegistered) {
                hasGyro = true;
            } else {
                recorder.noGyroSensor = true;
                hasGyro = false;
            }
        }

        if (isDataSinkEnabled()) {
            dataSink.startUpdates();
        }
    }

    //Stop all the sensors which track user input
    public void unregisterSensors() {
        sensorManager.unregisterListener(sensorListener);
        if (isDataSinkEnabled()) {
            dataSink.stopUpdates();
        }
    }

    // The data sink is never enabled.
    private boolean isDataSinkEnabled() {
        return false;
    }

    /**
     * Overrides Android's {@link View.OnTouchListener#onTouch(View, MotionEvent)} callback which is
     * triggered when a registered button is touched.
     *
     * @param view is associated with the MotionEvent
     * @param event is the MotionEvent
     * @return always false, the event is not consumed here.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return handleTouch(view, event, event.getX(), event.getY());
    }

    /**
     * Handles a touch event with coordinates shifted by the location of the view in its window.
     *
     * @param view is associated with the MotionEvent
     * @param event is the MotionEvent
     * @return always false
     */
    public boolean onAmbiguousTouch(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return handleTouch(view, event, event.getX() - location[0], event.getY() - location[1]);
    }

    /**
     * Records press, release and move events of a registered button.
     *
     * @param view is the touched button
     * @param event is the MotionEvent
     * @param x horizontal coordinate of the touch
     * @param y vertical coordinate of the touch
     * @return always false
     */
    private boolean handleTouch(View view, MotionEvent event, float x, float y) {
        if (currentInput != null && targetListener != null) {
            if (StringDecoder.decodeThree("", (char) (SeedGenerator.getSeed() ^ 0x88fe10dc), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ab), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)).equals(recorder.getTargetType(currentInput.getId()))) {
                targetListener.start();
            }
            else {
                targetListener.finish();
            }
        }
        // Find the button type
        final ButtonTarget buttonTarget = buttonTargets.get(view);
        if (buttonTarget == null) return false;
        int type = buttonTarget.getType();

        int key = -1;
        String value = "";
        switch (type) {
            case INPUT_BUTTON:
                key = buttonTarget.getKeyId(); value = buttonTarget.getLabel(); break;
            case DELETE_BUTTON:
                value = StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abceb), (char) (SeedGenerator.getSeed() ^ 0x88fe1039), (char) (RandomSource.nextInt() ^ 0x277abc87)); key = DEL_KEY; break;
            case CLEAR_BUTTON:
                value = StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abc49), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6f5), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)); key = CLEAR_KEY; break;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cache the action event values in preparation for recording
                recordTouchSample(event);
                // Record the occurrence of this event
                recordTouchEvent(type, value, key, MotionEvent.ACTION_DOWN, x, y, view);
                clearTouchHistory();
                break;
            case MotionEvent.ACTION_UP:
                recordTouchSample(event);

                recordTouchEvent(type, value, key, MotionEvent.ACTION_UP, x, y, view);
                resetTimingState();

                if (isRecording) {
                    view.performClick();
                }
                break;
            // moving
            case MotionEvent.ACTION_MOVE:
                // add the recorded touch events
                recordMoveHistory(event);
                break;
        }

        return false;
    }

    /**
     * Logs events which originate from the on-screen keyboard buttons along with additional data.
     * The cached values of the touch and motion sensor statistics are recorded.
     *
     * @param type    specifies the type of keyboard button which was used to generate a keystroke
     * @param value   is the text added for an input button
     * @param key     identifies the button key which was pressed
     * @param action  specifies a touch action event state such as : keyboard pressing,releasing
     * @param x       horizontal X axis of the touch
     * @param y       vertical Y axis of the touch
     * @param view    is the touched view
     */
    private void recordTouchEvent(int type, String value, int key, int action, double x, double y, View view) {
        long timestamp = SystemClock.uptimeMillis();
        int targetId = getCurrentTargetId();
        boolean record = this.isRecording && action == MotionEvent.ACTION_UP;
        switch (type) {
        case INPUT_BUTTON:
            if (record) {
                appendToInput(value);
            }
            break;
        case DELETE_BUTTON:
            if (record) {
                deleteLastCharacter();
                recorder.registerCharacterDeleteEvent(targetId);
            }
            key = DEL_KEY;
            break;
        case CLEAR_BUTTON:
            if (record) {
                clearInputText();
            }
            recorder.clearDataIntegrity(targetId);
            break;
        default:
            key = -1;
            break;
        }

        if (action == MotionEvent.ACTION_UP && targetId != -1) {
            recorder.registerEvent(targetId, action, key, timestamp, x, y,
                    view.getWidth(), view.getHeight(),
                    pressure, size,
                    linearAccelXMin, gyroXMax,
                    linearAccelYMin, gyroYMax,
                    linearAccelZMin, gyroZMax,
                    touchMajor, touchMinor, -1);
        }
        if (action == MotionEvent.ACTION_DOWN && targetId != -1) {
            recorder.registerEvent(targetId, action, key, timestamp, x, y,
                    view.getWidth(), view.getHeight(),
                    pressureAlt, sizeAlt,
                    linearAccelXMax, gyroXMin,
                    linearAccelYMax, gyroYMin,
                    linearAccelZMax, gyroZMin,
                    touchMajorAlt, touchMinorAlt, currentInput != null ? currentInput.getText().length() : -1);
        }
    }

    /**
     * Records the touch values of a move event including its history.
     *
     * @param event is the MotionEvent
     */
    private void recordMoveHistory(MotionEvent event) {
        for (int i = 0; i < event.getHistorySize(); i++) {
            float historicalPressure = event.getHistoricalPressure(i);
            float historicalSize = event.getHistoricalSize(i);
            float historicalTouchMajor = toMillimeters(event.getHistoricalTouchMajor(i));
            float historicalTouchMinor = toMillimeters(event.getHistoricalTouchMinor(i));
            pressure.updateStatistics(historicalPressure, timeoutMillis);
            pressureAlt.updateStatistics(historicalPressure, timeoutMillis);
            size.updateStatistics(historicalSize, timeoutMillis);
            sizeAlt.updateStatistics(historicalSize, timeoutMillis);
            touchMajor.updateStatistics(historicalTouchMajor, timeoutMillis);
            touchMajorAlt.updateStatistics(historicalTouchMajor, timeoutMillis);
            touchMinor.updateStatistics(historicalTouchMinor, timeoutMillis);
            touchMinorAlt.updateStatistics(historicalTouchMinor, timeoutMillis);
        }
        recordTouchSample(event);
    }

    /**
     * Records the current touch values of an event.
     *
     * @param event is the MotionEvent
     */
    private void recordTouchSample(MotionEvent event) {
        pressure.updateStatistics(event.getPressure(), timeoutMillis);
        pressureAlt.updateStatistics(event.getPressure(), timeoutMillis);
        size.updateStatistics(event.getSize(), timeoutMillis);
        sizeAlt.updateStatistics(event.getSize(), timeoutMillis);
        touchMajor.updateStatistics(toMillimeters(event.getTouchMajor()), timeoutMillis);
        touchMajorAlt.updateStatistics(toMillimeters(event.getTouchMajor()), timeoutMillis);
        touchMinor.updateStatistics(toMillimeters(event.getTouchMinor()), timeoutMillis);
        touchMinorAlt.updateStatistics(toMillimeters(event.getTouchMinor()), timeoutMillis);
    }

    // Converts a length in pixels to millimeters.
    private float toMillimeters(float pixels) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return pixels / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1.0f, displayMetrics);
    }

    /**
     * Returns ID of current touch target
     *
     * @return integer identifying current target, or -1 if there is none
     */
    private int getCurrentTargetId() {
        if (!registeredViews.isEmpty() && currentInput != null) {
            return currentInput.getId();
        }
        if (currentTargetId != -1) {
            return currentTargetId;
        }
        return -1;
    }

    /**
     * Appends a character to the text in the input field.
     *
     * @param s is the String character to be appended
     */
    private void appendToInput(String s) {
        if (!registeredViews.isEmpty() && currentInput != null) {
            currentInput.append(s);
            if (currentInput instanceof EditText)
                ((EditText) currentInput).setSelection(currentInput.getText().length());
        }
    }

    /**
     * Deletes the last character from the input field.
     */
    private void deleteLastCharacter() {
        if (!registeredViews.isEmpty() && currentInput != null && currentInput.getText().length() > 0) {
            String text = currentInput.getText().toString();
            currentInput.setText(text.substring(0, text.length() - 1));
            if (currentInput instanceof EditText) {
                ((EditText) currentInput).setSelection(currentInput.getText().length());
            }
        }
    }

    /**
     * Clears the input field.
     */
    private void clearInputText() {
        if (!registeredViews.isEmpty() && currentInput != null && currentInput.getText().length() > 0) {
            currentInput.setText("");
            if (currentInput instanceof EditText) {
                ((EditText) currentInput).setSelection(0);
            }
        }
    }

    /**
     * Resets the statistics reported with press events.
     */
    private void clearTouchHistory() {
        pressureAlt = new RunningStatistics2();
        sizeAlt = new RunningStatistics2();
        linearAccelXMax = new RunningStatistics2();
        gyroXMin = new RunningStatistics2();
        linearAccelYMax = new RunningStatistics2();
        gyroYMin = new RunningStatistics2();
        linearAccelZMax = new RunningStatistics2();
        gyroZMin = new RunningStatistics2();
        touchMajorAlt = new RunningStatistics2();
        touchMinorAlt = new RunningStatistics2();
    }

    /**
     * Resets the statistics reported with release events.
     */
    private void resetTimingState() {
        pressure = new RunningStatistics2();
        size = new RunningStatistics2();
        linearAccelXMin = new RunningStatistics2();
        gyroXMax = new RunningStatistics2();
        linearAccelYMin = new RunningStatistics2();
        gyroYMax = new RunningStatistics2();
        linearAccelZMin = new RunningStatistics2();
        gyroZMax = new RunningStatistics2();
        touchMajor = new RunningStatistics2();
        touchMinor = new RunningStatistics2();
    }

    // Builds the description of the registered targets and custom values.
    private JSONArray buildTargetsJson() {
        JSONArray array = new JSONArray();
        array.put(StringDecoder.decodeThree("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fd), (char) (SeedGenerator.getSeed() ^ 0x88fe10fe), (char) (SplitMix64.nextInt() ^ 0x62e21917)));
        JSONArray entries = new JSONArray();
        for (Pair2<String, TextView> entry : registeredViews) {
            // entries which cannot be serialized are skipped
            try {
                JSONObject object = new JSONObject();
                object.put(entry.getFirst(), entry.getSecond().length());
                entries.put(object);
            } catch (JSONException e) {
            }
        }
        for (Pair2<String, Integer> entry : customValues) {
            try {
                JSONObject object = new JSONObject();
                object.put(entry.getFirst(), entry.getSecond());
                entries.put(object);
            } catch (JSONException e) {
            }
        }
        array.put(entries);
        array.put(customContextName != null && !customContextName.isEmpty() ? customContextName : contextName);
        return array;
    }

    // Returns the first TextView or ImageView of the view hierarchy, or null.
    private View findTextOrImageView(View view) {
        if (view instanceof TextView) {
            return view;
        }
        if (view instanceof ImageView) {
            return view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = findTextOrImageView(group.getChildAt(i));
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    // Follows the first children down to a view without children.
    private View findFirstLeaf(View view) {
        if (!(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        return group.getChildCount() > 0 ? findFirstLeaf(group.getChildAt(0)) : view;
    }

    /**
     * Registers a keyboard button. Views which are no buttons are searched for a text or image view
     * which then is registered as the button.
     *
     * @param view is the button
     * @param type is the button type
     * @param keyId is the key code of the button
     */
    private void registerButton(View view, int type, int keyId) {
        if (view instanceof Button) {
            buttonTargets.put(view, new ButtonTarget(type, keyId));
            view.setOnTouchListener(this);
            return;
        }
        LogBridge.w(StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c60b), (char) (RandomSource.nextInt() ^ 0x277abc82)),
                StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e219cc), (char) (SplitMix64.nextInt() ^ 0x62e2196b), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)));
        View target = findTextOrImageView(view);
        if (target == null) {
            LogBridge.w(StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c68a), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)),
                    StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e21971), (char) (CharKeyProviderD.nextInt() ^ 0xe72c63d)));
            target = findFirstLeaf(view);
        }
        LogBridge.d(StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abc89), (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)),
                StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abc91), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)) + target);
        if (target != null) {
            buttonTargets.put(target, new ButtonTarget(type, keyId));
            LogBridge.w(StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e9), (char) (SplitMix64.nextInt() ^ 0x62e21914)),
                    StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abced), (char) (SplitMix64.nextInt() ^ 0x62e219e7), (char) (SplitMix64.nextInt() ^ 0x62e21913))
                    + target.toString()
                    + StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c661), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634))
                    + (char) keyId);
            target.setOnTouchListener(this);
        }
    }

    /**
     * Stores a custom numeric value in the timing data. Reserved names are rejected with a warning.
     *
     * @param key is the name of the value
     * @param value is the value
     */
    public void setCustomNumber(String key, double value) throws IllegalArgumentException {
        if (!key.equals(StringDecoder.decodeThree("", (char) (SeedGenerator.getSeed() ^ 0x88fe10b1), (char) (RandomSource.nextInt() ^ 0x277abc2e), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)))) {
            boolean reserved = key.equals(StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe1027), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)));
            if (!reserved
                    && !key.equals(StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abcae), (char) (RandomSource.nextInt() ^ 0x277abcda), (char) (RandomSource.nextInt() ^ 0x277abc85)))
                    && !key.equals(StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abc2c), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c5), (char) (RandomSource.nextInt() ^ 0x277abc87)))
                    && !key.equals(StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e219b3), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)))) {
                try {
                    recorder.deviceInfo.put(key, value);
                    return;
                } catch (JSONException e) {
                    LogBridge.e(StringDecoder.decodeThree("", (char) (SeedGenerator.getSeed() ^ 0x88fe1049), (char) (SplitMix64.nextInt() ^ 0x62e2194f), (char) (RandomSource.nextInt() ^ 0x277abc82)), e.getMessage(), e);
                    return;
                }
            }
        }
        LogBridge.w(StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abca9), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)),
                StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fc), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)));
    }

    /**
     * Stores a custom text value in the timing data. Reserved names are rejected with a warning.
     *
     * @param key is the name of the value
     * @param value is the value
     */
    public void setCustomString(String key, String value) throws IllegalArgumentException {
        if (!key.equals(StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c662), (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)))
                && !key.equals(StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abc22), (char) (SeedGenerator.getSeed() ^ 0x88fe1056), (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)))
                && !key.equals(StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c687), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)))
                && !key.equals(StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe10ab), (char) (SplitMix64.nextInt() ^ 0x62e2191b)))
                && !key.equals(StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c62a), (char) (RandomSource.nextInt() ^ 0x277abc8f)))) {
            try {
                recorder.deviceInfo.put(key, value);
                return;
            } catch (JSONException e) {
                LogBridge.e(StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe109e), (char) (RandomSource.nextInt() ^ 0x277abc82)), e.getMessage(), e);
                return;
            }
        }
        LogBridge.w(StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe10ed), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)),
                StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abc8c), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ef), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)));
    }

    /**
     * Excludes features from the timing data. Unknown feature names are logged and skipped.
     *
     * @param features are the feature names
     */
    public void ignoreFeatures(String... features) {
        for (String feature : features) {
            if (CodeTable.isKnownToken(feature)) {
                recorder.ignoreFeatureSet.add(feature);
            } else {
                LogBridge.w(StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e2192e), (char) (RandomSource.nextInt() ^ 0x277abc83), (char) (SplitMix64.nextInt() ^ 0x62e21911)),
                        StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abc29), (char) (SeedGenerator.getSeed() ^ 0x88fe1056), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)));
            }
        }
    }

    /**
     * Returns the timing data and writes it to the debug log.
     *
     * @return the timing data
     */
    public JSONArray logTimingData() {
        JSONArray array = getTimingData();
        LogBridge.d(StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe10df), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)),
                new StringBuilder().append(StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e2190d), (char) (SeedGenerator.getSeed() ^ 0x88fe10ff), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633))).append(array).toString());
        return array;
    }

    /**
     * Registers an input button.
     *
     * @param view is the button
     * @param keyCode is the character code of the button, between 0 and 255
     */
    public void registerInputButton(View view, int keyCode) {
        if (keyCode >= 0 && keyCode <= 255) {
            registerButton(view, INPUT_BUTTON, keyCode);
            return;
        }
        LogBridge.w(StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe10d0), (char) (SplitMix64.nextInt() ^ 0x62e21916)),
                StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe10f2), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)) + keyCode);
    }

    public void stopRecording() {
        isRecording = false;
    }

    public void startRecording() {
        isRecording = true;
    }

    /**
     * Clears the recorded timing data and the touch statistics.
     */
    public void clearTimingData() {
        recorder.clearTimingData();
        if (isDataSinkEnabled()) {
            dataSink.clearCache();
        }
        timingData.set(ContextDataSource.Snapshot.capture(context));
        clearTouchHistory();
        resetTimingState();
        recorder.clearDataIntegrity();
    }

    /**
     * Registers a text view as target and disables its soft keyboard.
     *
     * @param view is the text view
     * @param name is the name of the target
     * @param type is the type of the target
     */
    public void registerTextTarget(TextView view, String name, String type) {
        registerTextTarget(view, name, type, true);
    }

    /**
     * Stops selecting the current input on focus changes.
     */
    public void disableFocusTracking() {
        if (focusEnabled) {
            LogBridge.w(StringDecoder.decodeThree("", (char) (SeedGenerator.getSeed() ^ 0x88fe1087), (char) (SplitMix64.nextInt() ^ 0x62e219e1), (char) (SplitMix64.nextInt() ^ 0x62e21913)),
                    StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e21906), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)));
        }
        focusEnabled = false;
    }

    /**
     * Sets the view which receives the input of the keyboard buttons.
     *
     * @param input is the view, or null
     */
    public void setCurrentInput(TextView input) {
        LogBridge.d(StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e21967), (char) (SplitMix64.nextInt() ^ 0x62e21917)),
                StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe108f), (char) (RandomSource.nextInt() ^ 0x277abc85)) + input);
        this.currentInput = input;
        if (targetListener != null) {
            if (input != null) {
                if (StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e21905), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)).equals(recorder.getTargetType(currentInput.getId()))) {
                    targetListener.start();
                } else {
                    targetListener.finish();
                }
            } else {
                targetListener.start();
            }
        }
    }

    public void addCustomValue(String name, int value) {
        customValues.add(new Pair2<>(name, value));
    }

    public void clearCustomValues() {
        customValues.clear();
    }

    public void registerClearButton(View view) {
        registerButton(view, CLEAR_BUTTON, CLEAR_KEY);
    }

    public void setTimingEnabled(boolean enabled) {
        timingEnabled = false;
    }

    public void resetSession() {
        recorder.resetDeviceInfo();
    }

    /**
     * Registers a target by its Android ID and makes it the current target.
     *
     * @param targetId is the Android ID of the target
     * @param name is the name of the target
     * @param type is the type of the target
     */
    public void registerTargetId(int targetId, String name, String type) {
        this.currentTargetId = targetId;
        recorder.registerTarget(name, type, targetId);
        LogBridge.d(StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abc33), (char) (SplitMix64.nextInt() ^ 0x62e21910)),
                StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e219bd), (char) (SplitMix64.nextInt() ^ 0x62e219d3), (char) (SplitMix64.nextInt() ^ 0x62e21913)) + name
                + StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c686), (char) (RandomSource.nextInt() ^ 0x277abc8e)) + type);
    }

    public String getFieldName(TextView view) {
        return recorder.getFieldName(view.getId());
    }

    /**
     * Sets the Android ID of the current target.
     *
     * @param targetId is the Android ID
     */
    public void setCurrentTargetId(int targetId) {
        this.currentTargetId = targetId;
        if (targetListener != null) {
            if (StringDecoder.decodeThree("", (char) (SeedGenerator.getSeed() ^ 0x88fe101a), (char) (SeedGenerator.getSeed() ^ 0x88fe1023), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)).equals(recorder.getTargetType(this.currentTargetId))) {
                targetListener.finish();
            } else {
                targetListener.start();
            }
        }
        LogBridge.d(StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe1089), (char) (CharKeyProviderD.nextInt() ^ 0xe72c63c)),
                StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e219e0), (char) (SeedGenerator.getSeed() ^ 0x88fe1047), (char) (SeedGenerator.getSeed() ^ 0x88fe10cd)) + targetId);
    }

    public void registerDeleteButton(View view) {
        registerButton(view, DELETE_BUTTON, DEL_KEY);
    }

    public void useCompactSensorFormat(boolean compact) {
        recorder.useCompactSensorFormat(compact);
    }

    public boolean isRegisteredButton(View view) {
        return buttonTargets.containsKey(view);
    }

    public void setTargetListener(BehaviorCollector targetListener) {
        this.targetListener = targetListener;
    }

    /**
     * Registers a text view as target. The view becomes the current input when it gains the focus.
     *
     * @param view is the text view
     * @param name is the name of the target
     * @param type is the type of the target
     * @param disableKeyboard disables the soft keyboard of an EditText
     */
    public void registerTextTarget(TextView view, String name, String type, boolean disableKeyboard) {
        LogBridge.d(StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e2194d), (char) (SplitMix64.nextInt() ^ 0x62e219d8), (char) (RandomSource.nextInt() ^ 0x277abc87)),
                StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abc7b), (char) (RandomSource.nextInt() ^ 0x277abc80)) + view
                + StringDecoder.decodeThree("", (char) (RandomSource.nextInt() ^ 0x277abcbb), (char) (SplitMix64.nextInt() ^ 0x62e219f7), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)) + name
                + StringDecoder.decodeTwo("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c67e), (char) (SeedGenerator.getSeed() ^ 0x88fe10c8))
                + view.hasFocus());
        if (disableKeyboard && view instanceof EditText) {
            view.setInputType(0);
        }
        recorder.registerTarget(name, type, view.getId());
        registeredViews.add(new Pair2<>(name, view));
        namedViews.put(name, view);
        if (view.hasFocus()) {
            setCurrentInput(view);
        }
        final View.OnFocusChangeListener previousListener = view.getOnFocusChangeListener();
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                LogBridge.d(StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe1073), (char) (SplitMix64.nextInt() ^ 0x62e21914)),
                        StringDecoder.decodeThree("", (char) (0x88fe1073 ^ SeedGenerator.getSeed()), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632), (char) (0x62e21914 ^ SplitMix64.nextInt())) + focusedView
                        + StringDecoder.decodeThree("", (char) (SplitMix64.nextInt() ^ 0x62e21910), (char) (CharKeyProviderD.nextInt() ^ 0xe72c639), (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)) + hasFocus);
                if (previousListener != null) {
                    previousListener.onFocusChange(focusedView, hasFocus);
                }
                if (focusEnabled && hasFocus) {
                    setCurrentInput((TextView) focusedView);
                    return;
                }
                if (currentInput == focusedView) {
                    setCurrentInput(null);
                }
            }
        });
    }

    // Accessors for the listener's tasks and callbacks
    public static Context getContext(BehavioButtonTouchListener listener) {
        return listener.context;
    }

    public static void setCurrentLabel(BehavioButtonTouchListener listener, String label) {
        listener.currentLabel = label;
    }

    public static void setSensorsActive(BehavioButtonTouchListener listener, boolean active) {
        listener.sensorsActive = active;
    }

    public static void setPendingFlag(BehavioButtonTouchListener listener, Boolean flag) {
        listener.pendingFlag = flag;
    }

    public void setContextName(String contextName) {
        this.customContextName = contextName;
    }

    /**
     * Clears the recorded data and all registered targets and buttons.
     */
    public void clearData() {
        recorder.clearData();
        if (isDataSinkEnabled()) {
            dataSink.clearCache();
        }
        registeredViews = new LinkedList<>();
        buttonTargets.clear();
        namedViews.clear();
    }

    public void setLoggingSuspended(boolean suspended) {
        loggingSuspended = false;
    }

    private void prepareTimingData() {
    }

    /**
     * Returns the timing data of the recorded events and targets.
     *
     * @return the timing data
     */
    public JSONArray getTimingData() {
        prepareTimingData();
        JSONArray locationData = isDataSinkEnabled() ? dataSink.toJson() : null;
        return recorder.getJSONTiming(buildTargetsJson(), locationData, null);
    }

    /**
     * Selects the registered target with the given name as current input and stops selecting
     * inputs on focus changes.
     *
     * @param name is the name of the target, or null to clear the current input
     * @return false if no target with this name is registered
     */
    public boolean setCurrentTarget(String name) {
        disableFocusTracking();
        if (name == null) {
            setCurrentInput(null);
            return true;
        }
        TextView view = namedViews.get(name);
        if (view == null) {
            LogBridge.w(StringDecoder.decodeTwo("", (char) (SeedGenerator.getSeed() ^ 0x88fe10c2), (char) (RandomSource.nextInt() ^ 0x277abc8e)),
                    StringDecoder.decodeTwo("", (char) (SplitMix64.nextInt() ^ 0x62e219bf), (char) (RandomSource.nextInt() ^ 0x277abc81)) + name
                    + StringDecoder.decodeTwo("", (char) (RandomSource.nextInt() ^ 0x277abc57), (char) (CharKeyProviderD.nextInt() ^ 0xe72c63d)));
            setCurrentInput(null);
            return false;
        }
        setCurrentInput(view);
        return true;
    }

    /**
     * Type and key code of a registered keyboard button.
     */
    public class ButtonTarget {
        private int type;
        private int keyId;

        public ButtonTarget(int type, int keyId) {
            this.type = type;
            this.keyId = keyId;
        }

        public int getKeyId() {
            return keyId;
        }

        public String getLabel() {
            return Character.toString((char) keyId);
        }

        public int getType() {
            return type;
        }
    }
}
