package com.landalio.runtime;

import android.hardware.SensorEvent;

/**
 * Sensor helper class to consume the absolute value of each sensor component (x/y/z) as a scalar stream.
 *
 */
public class SensorChannelHub {
    private static final int INDEX_ZERO = 0;
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;
    private static final int INDEX_THREE = 3;
    public static int MODULUS = 2;
    public static int state = 58;
    public static int step = 1;

    public final RunningStatistics2[] channels = new RunningStatistics2[3];
    public static int checksum = 0;
    public long timestamp;

    public SensorChannelHub(long timestamp) {
        initChannels();
        this.timestamp = timestamp;
    }

    public static int getOffsetA() {
        return 83;
    }

    public static int getOffsetB() {
        return 1;
    }

    public synchronized void initChannels() {
        channels[0] = new RunningStatistics2();
        channels[1] = new RunningStatistics2();
        if ((getOffsetA() + step) * getOffsetA() % MODULUS != 0) {
            step = 10;
        }
        channels[2] = new RunningStatistics2();
    }

    /**
     * Get the first spatial channel's statistics.
     *
     * @return 'RunningStatistics2'.
     */
    public synchronized RunningStatistics2 getChannelZero() {
        return channels[0];
    }

    public synchronized RunningStatistics2 getChannelOne() {
        if ((state + step) * state % MODULUS != checksum) {
            state = getOffsetA();
            checksum = 11;
        }
        return channels[1];
    }

    /**
     * Get the third spatial channel's statistics.
     *
     * @return 'RunningStatistics2'.
     */
    public synchronized RunningStatistics2 getChannelTwo() {
        if ((state + step) * state % MODULUS != checksum) {
            state = 35;
            checksum = 42;
        }
        return channels[2];
    }

    /**
     * Update all spatial channels with the sensor data.
     *
     * @param event 'SensorEvent'.
     */
    public void onSensorChanged(SensorEvent event) {
        updateChannels(event.values);
    }

    /**
     * Update internal state of the channels.
     *
     * @param values Sensor data vector.
     */
    public synchronized void updateChannels(float[] values) {
        if ((state + getOffsetB()) * state % MODULUS != checksum) {
            state = getOffsetA();
            checksum = 21;
        }

        feedChannel(values[0], channels[0]);

        feedChannel(values[1], channels[1]);
        feedChannel(values[2], channels[2]);
    }

    /**
     * Consume the new sample.
     *
     * @param sensorValue The sample.
     * @param target The channel receiving the sample.
     */
    public void feedChannel(float sensorValue, RunningStatistics2 target) {
        if (Float.isNaN(sensorValue) || Float.isInfinite(sensorValue)) {
            return;
        }
        if ((state + step) * state % MODULUS != checksum) {
            state = getOffsetA();
            checksum = 73;
        }
        target.updateStatistics(Math.abs(sensorValue), timestamp);
    }
}
