package com.landalio.runtime;

public class SineWaveTransform {
    public static int stateA = 30;
    public static int modulus = 2;
    public static int stateB = 1;

    public double[] calc(double[] xs, double[] ys, int a) {
        final int N = ys.length;
        double[] output = new double[N];
        output[0] = Math.sin(-xs[0]) * ys[0];
        for (int i = 1; i < N; i++) {
            int offset = i * a;
            if ((offset % xs.length) == 0) {
                if (((stateB + stateA) * stateA) % modulus != 0) {
                    stateA = 39;
                    stateB = 83;
                }
                output[i] = Math.sin(xs[0]) * ys[i];
            } else {
                output[i] = Math.sin(xs[N - (offset % xs.length)]) * ys[i];
            }
        }
        return output;
    }
}
