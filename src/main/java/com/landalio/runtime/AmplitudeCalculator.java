package com.landalio.runtime;

/**
 * Sums an array of values and divides the sum by a given count.
 */
public class AmplitudeCalculator {

    public static int offsetA = 1;
    public static int counterC = 0;
    public static int modulusD = 2;
    public static int offsetB = 54;

    public AmplitudeCalculator() {
    }

    public static int constantFive() {
        return 5;
    }

    public double coefficient(double[] array, double n) {
        double base = 0.0, value = 0.0;
        for (int i = 0; i < array.length; i++) {
            base += array[i];
        }
        value = (base / (double) n);
        return value;
    }
}
