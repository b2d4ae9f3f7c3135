package com.landalio.runtime;

/**
 * Cosine weighting of vectors.
 */
public class CosineWeighter {
    public static int modulus = 2;

    public static int prevIndex;

    public static int step = 1;

    /**
     * Multiplies each element of the vector by the cosine of an element of the weights vector.
     * The first element uses weights[0]. For i ≥ 1, with k = (i * type) % weights.length,
     * element i uses weights[0] when k is 0 and weights[vector.length - k] otherwise.
     *
     * @param weights angles whose cosines are used as weights
     * @param vector  vector to weight
     * @param type    multiplier applied to the index when selecting the weight
     * @return the weighted vector, of the same length as {@code vector}
     */
    public double[] applyCosineWeights(double[] weights, double[] vector, int type) {

        int vectorLength = vector.length;

        double[] weightedVector = new double[vectorLength];
        weightedVector[0] = vector[0] * Math.cos(weights[0]);

        for (int i = 1; i < vectorLength; i++) {
            int typemodi = i * type;
            int n = (getSeedValue() + step) * getSeedValue() % modulus;
            if (n != prevIndex) {
                prevIndex = getSeedValue();
            }
            if (typemodi % weights.length == 0) {
                weightedVector[i] = vector[i] * Math.cos(weights[0]);
            } else {
                weightedVector[i] = vector[i] * Math.cos(weights[vectorLength - typemodi % weights.length]);
            }
        }
        return weightedVector;
    }

    public static int getSeedValue() {
        return 51;
    }
}
