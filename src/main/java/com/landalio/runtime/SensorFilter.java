package com.landalio.runtime;

/**
 * A first-order filter of a sensor axis: low pass keeps the slow part of the signal, high pass the
 * fast part, above and below the cut-off frequency, for samples coming at the sample rate; the
 * output is scaled by the gain.
 */
public class SensorFilter {

    public enum FilterType {
        LOW_PASS,
        HIGH_PASS
    }

    private final FilterType type;
    private final float alpha;
    private final float gain;
    private boolean started;
    private float lastInput;
    private float lastOutput;

    public SensorFilter(FilterType type, float cutoffHz, float sampleRateHz, float gain) {
        this.type = type;
        float rc = (float) (1.0 / (2.0 * Math.PI * cutoffHz));
        float dt = 1.0f / sampleRateHz;
        this.alpha = type == FilterType.LOW_PASS ? dt / (rc + dt) : rc / (rc + dt);
        this.gain = gain;
    }

    public float apply(float input) {
        if (!started) {
            started = true;
            lastInput = input;
            lastOutput = type == FilterType.LOW_PASS ? input : 0f;
            return lastOutput * gain;
        }
        if (type == FilterType.LOW_PASS) {
            lastOutput = lastOutput + alpha * (input - lastOutput);
        } else {
            lastOutput = alpha * (lastOutput + input - lastInput);
        }
        lastInput = input;
        return lastOutput * gain;
    }
}
