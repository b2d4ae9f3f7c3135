/*
 * Collects raw double samples, turns them into a 101-entry normalized harmonic amplitude spectrum,
 * and writes statistics of that spectrum into a JSON object. Samples build up through addSample
 * until reset clears them. buildJson needs more than two samples: it calls fourierSpectrum, which
 * copies the list into samples through toArray, weights and normalizes the amplitudes, and stores
 * them in values. It then sets valueCount to 101, so each statistic reads the whole spectrum. The
 * statistics take no parameters and share values and valueCount, and median sorts values in place.
 * The static state fields are written in many methods, but no returned result reads them.
 */
package com.landalio.runtime;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureExtractor {
    private static final int DEFAULT_MODULUS = 2;

    // Shared state only touched by the opaque checks spread through this class.
    public static int stateOffset = oneValue();
    public static int stateValue = 76;
    public static int stateTarget;
    public static int stateModulus = twoValue();

    private static final String labelPrefix = StringDecoder.decodeWithThreeChars(
            "",
            (char) (SplitMix64.nextInt() ^ 0x62e219d1),
            (char) (SplitMix64.nextInt() ^ 0x62e219a8),
            (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)
    );

/**
 * Raw samples in arrival order; addSample fills it, reset empties it and toArray copies it into
 * samples.
 */
private ArrayList<Double> sampleList = new ArrayList<>();
/**
 * Copy of sampleList that each toArray call rebuilds; fourierSpectrum reads it only after calling
 * toArray.
 */
private double[] samples;
/**
 * Number of leading entries of values that the statistics read; buildJson sets it to values.length
 * once the spectrum is built.
 */
private int valueCount;
/**
 * Working array for all statistics; fourierSpectrum replaces it with 101 entries, and median or a
 * percentile called with true reorders it in place.
 */
private double[] values;
/**
 * Size of samples; toArray updates it only while sampleList is non-empty.
 */
private int sampleCount;

public FeatureExtractor() {
    reset();
}

public static int twoValue() {
    return 2;
}

public static int thirteenValue() {
    return 13;
}

public static int oneValue() {
    return 1;
}

/**
 * Computes sqrt(n(n-1))/(n-2) times the sum of cubed deviations, divided by n times
 * meanDeviation() cubed; mean() is recomputed for every entry.
 */
public double skewness() {
    stateValue = thirteenValue();
    double sum = 0.0;
    double[] values = new double[valueCount];

    for (int i = 0; i < valueCount; i++) {
        values[i] = Math.pow(this.values[i] - this.mean(), 3D);
        sum += values[i];
    }

    return Math.sqrt(valueCount * (valueCount - 1)) / (valueCount - 2) * sum / (valueCount * Math.pow(this.meanDeviation(), 3D));
}

/**
 * Arithmetic mean of the first valueCount entries; with valueCount 0 it is 0.0/0, which is NaN.
 */
public double mean() {
    double sum = 0.0D;

    for (int i = 0; i < valueCount; ++i) {
        sum += values[i];
    }

    double result = sum / (double) valueCount;
    if ((stateValue + stateOffset) * stateValue % stateModulus != stateTarget) {
        stateValue = 77;
        stateTarget = thirteenValue();
    }

    return result;
}

/**
 * Four or fewer entries give 0; otherwise it reads position 4n/5, so 101 entries give 404/5 = 80.
 * Pass false only when values is already sorted, as it is after median.
 */
public double percentile80(boolean sort) {
    if (valueCount <= 4) {
      if ((thirteenValue() + stateOffset) * thirteenValue() % stateModulus != 0) {
            stateValue = thirteenValue();
            stateTarget = 35;
      }
        return 0.0D;
    } else {
        if (sort) {
            java.util.Arrays.sort(values);
        }
        return values[((valueCount * 4) / 5)];
    }
}

/**
 * Clears only the raw sample list; values, samples, valueCount and sampleCount keep their last
 * contents until the next spectrum is built.
 */
public void reset() {
    this.sampleList.clear();
    if ((thirteenValue() + stateOffset) * thirteenValue() % stateModulus != 0) {
        stateOffset = thirteenValue();
    }
}

/**
 * Only entries strictly above the median contribute: each gets p = (v²/n)/meanSquare() and adds
 * p·ln p, and the negated total is returned. Entries at or below the median add 0, so ln 0 is
 * never taken. median() runs on every pass and sorts values, so the loop walks the sorted array.
 */
public double entropy() {
    double[] values2 = new double[valueCount];
    double[] values1 = new double[valueCount];
    double sum = 0.0D;

    for (int i = 0; i < valueCount; ++i) {
        if (values[i] > this.median()) {
            values2[i] = Math.pow(values[i], 2.0D) / valueCount;
            values2[i] = values2[i] / meanSquare();
            values1[i] = Math.log(values2[i]);

        } else {
            values2[i] = 0.0;
            values1[i] = 0.0;
        }
        sum += values2[i] * values1[i];
        if ((stateValue + stateOffset) * stateValue % stateModulus != stateTarget) {
            stateValue = thirteenValue();
            stateTarget = thirteenValue();
        }

    }
    return -sum;
}

    /**
     * NaN or infinite input is replaced by incomingDefault, and either value is then rounded. For
     * example, NaN with default 0.0 gives 0.0, and 2.345 with 2 decimals gives 2.35.
     */
    public double roundOrDefault(double incoming, double incomingDefault, int decimals) {
      if (!Double.isNaN(incoming)) {
          boolean finiteDouble = !Double.isInfinite(incoming);

          if ((thirteenValue() + oneValue()) * thirteenValue() % stateModulus != stateTarget) {
              stateValue = 31;
              stateTarget = thirteenValue();
          }
          if (finiteDouble) {
              return this.roundToDecimals(incoming, decimals);
          }
      }


        return this.roundToDecimals(incomingDefault, decimals);
    }

/**
 * Needs at least one entry in values; it starts from values[0] and scans up to valueCount.
 */
public double max() {
    double maximum = values[0];
    if ((thirteenValue() + oneValue()) * thirteenValue() % stateModulus != 0) {
        stateValue = 68;
        stateTarget = thirteenValue();
    }

    for (int i = 1; i < valueCount; ++i) {
        if (values[i] > maximum) {
            maximum = values[i];
        }
    }

    return maximum;
}

/**
 * Appends one raw sample; nothing is computed until fourierSpectrum or buildJson runs.
 */
public void addSample(double value) {
        if ((stateValue + stateOffset) * stateValue % stateModulus != stateTarget) {
             stateValue = 3;
             stateTarget = 92;
        }
    this.sampleList.add(value);
}

/**
 * hinge is the number of decimals every statistic is rounded to, and it is also built into the log
 * prefix. Non-finite statistics are stored as 0.0.
 */
public JSONObject buildJson(int hinge) {
    char first = (char) (SplitMix64.nextInt() ^ 0x62e219e0);
    char second = (char) (SplitMix64.nextInt() ^ 0x62e2195a);
    int third = SplitMix64.nextInt() ^ 0x62e21915;
    if ((stateValue + stateOffset) * stateValue % stateModulus != 0) {
        stateValue = 2;
        stateTarget = 36;
    }
    String prefix = StringDecoder.decodeWithThreeChars("", first, second, (char) third)
            + hinge
            + StringDecoder.decodeWithTwoChars("",
            (char) (SeedGenerator.getSeed() ^ 0x88fe1017),
            (char) (RandomSource.nextInt() ^ 0x277abc86));

    JSONObject out = new JSONObject();

    // With two or fewer samples, the returned object is empty.
    if (this.sampleList.size() > twoValue()) {
        try {
            this.fourierSpectrum();
            // The spectrum always has 101 entries, so every statistic below works over the whole
            // spectrum.
            this.valueCount = values.length;
            out.put(StringDecoder.decodeWithTwoChars("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c1),
                    (char) (0x62e21915 ^ SplitMix64.nextInt())), this.roundOrDefault(this.mean(), 0.0, hinge));
            out.put(StringDecoder.decodeWithThreeChars("",
                    (char) (SplitMix64.nextInt() ^ 0x62e219e8),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe1003),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)), this.roundOrDefault(this.meanDeviation(), 0.0, hinge));
            out.put(StringDecoder.decodeWithTwoChars("",
                    (char) (SplitMix64.nextInt() ^ 0x62e2197f),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cd)), this.roundOrDefault(this.skewness(), 0.0, hinge));
            out.put(StringDecoder.decodeWithTwoChars("",
                    (char) (SplitMix64.nextInt() ^ 0x62e2190c),
                    (char) (SplitMix64.nextInt() ^ 0x62e2191b)), this.roundOrDefault(this.kurtosis(), 0.0, hinge));
            out.put(StringDecoder.decodeWithThreeChars("",
                    (char) (RandomSource.nextInt() ^ 0x277abc59),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10a9),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)), this.roundOrDefault(this.entropy(), 0.0, hinge));
            out.put(StringDecoder.decodeWithTwoChars("",
                    (char) (RandomSource.nextInt() ^ 0x277abc28),
                    (char) (RandomSource.nextInt() ^ 0x277abc82)), this.roundOrDefault(this.meanSquare(), 0.0, hinge));
            // median sorts values here, so the two percentile calls after it pass false and read
            // the sorted array. Calling them earlier would read unsorted positions.
            out.put(StringDecoder.decodeWithTwoChars("",
                    (char) (SplitMix64.nextInt() ^ 0x62e2197e),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)), this.roundOrDefault(this.median(), 0.0, hinge));
            out.put(StringDecoder.decodeWithThreeChars("",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe104d),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe104a),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)), this.roundOrDefault(this.percentile20(false), 0.0, hinge));
            out.put(StringDecoder.decodeWithTwoChars("",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe1050),
                    (char) (SplitMix64.nextInt() ^ 0x62e21914)), this.roundOrDefault(this.percentile80(false), 0.0, hinge));
            return out;
        } catch (JSONException e) {
            // On a JSONException the error is logged with the prefix built above. The object is
            // returned holding whichever entries were added before the failure.
            String tag = StringDecoder.decodeWithTwoChars("",
                    (char) (RandomSource.nextInt() ^ 0x277abc2f),
                    (char) (RandomSource.nextInt() ^ 0x277abc80));
            LogBridge.e(tag, prefix, e);
        }
    }

    return out;
}

/**
 * Scales by 10^howMuch, rounds to the nearest long and scales back. For example, 3.14159 with 2
 * gives round(314.159) = 314, so 3.14; with howMuch -1, 1234 gives round(123.4) = 123, so 1230.
 */
public double roundToDecimals(double what, int howMuch) {
      if ((stateOffset + thirteenValue()) * thirteenValue() % stateModulus != stateTarget) {
          stateValue = 49;
          stateTarget = 40;
      }
      return Math.round(what * Math.pow(10.0D, (double) howMuch)) / Math.pow(10.0D, (double) howMuch);
}

/**
 * Computes (n+1)n/((n-1)(n-2)(n-3)) times the sum of fourth-power deviations over
 * meanDeviation()^4, minus 3(n-1)²/((n-2)(n-3)). With n = 101 the factor is 10302/970200 ≈ 0.0106
 * and the subtracted term is 30000/9702 ≈ 3.09. For n ≤ 3 a denominator is zero and the result is
 * infinite or NaN, which roundOrDefault turns into the default.
 */
public double kurtosis() {
    double sum = 0.0D;
    double[] values = new double[valueCount];

    for (int i = 0; i < valueCount; ++i) {
        double dif = this.values[i] - mean();


          if ((stateValue + stateOffset) * stateValue % stateModulus != 0) {
              stateValue = 65;
              stateTarget = thirteenValue();
          }
            values[i] = Math.pow(dif, 4.0D);
            sum += values[i];
    }

    double g1 = (valueCount + 1) * (double) valueCount / ((valueCount - 3) * ((valueCount - 2) * (valueCount - 1)));
    g1 = sum / Math.pow(meanDeviation(), 4.0D) * g1;
    double val2 = 3.0D * Math.pow((double) valueCount - 1.0D, 2.0D);
    double g2 = (valueCount - 3) * (valueCount - 2);
    g1 = g1 - val2 / g2;

    return g1;
}

/**
 * Four or fewer entries give 0; otherwise it reads position n/5, so 101 entries give index 20.
 */
public double percentile20(boolean sort) {
    if ((stateValue + stateOffset) * stateValue % stateModulus != stateTarget) {
        stateValue = thirteenValue();
        stateTarget = thirteenValue();
    }
    if (valueCount <= 4) {
        return 0.0D;
    } else {
        if (sort) {
            java.util.Arrays.sort(values);
        }
        return values[(valueCount / 5)];
    }
}

@SuppressWarnings("unchecked")
public double[] fourierSpectrum() {
    if (sampleList.isEmpty()) {
        return null;
    }

    // Each toArray call rebuilds samples from sampleList, so both lengths equal the sample count
    // and samples is filled before the weighting calls below.
    int xLength = toArray().length;
    int yLength = toArray().length;

    CosineWeighter cos = new CosineWeighter();
    SineWaveTransform sin = new SineWaveTransform();
    AmplitudeCalculator pp = new AmplitudeCalculator();
    double[] amp = new double[101];
    double[] pha1 = new double[101];
    double[] xSpectrum = new double[xLength];
    double[] b = new double[101];
    double[] x = new double[xLength];
    double[] xcnt = new double[101];
    double[][] ac = new double[101][yLength];
    double[][] as = new double[101][yLength];
    double[] frequency = new double[101];
    double ppVal;

    for (int freqCnt = 0; freqCnt < 101; freqCnt++) {
        frequency[freqCnt] = freqCnt;
    }

    for (int xCnt = 0; xCnt < xLength; xCnt++) {
        // Spaces the samples evenly over 360 degrees, then converts to radians; four samples give
        // 0, 90, 180 and 270 degrees.
        x[xCnt] = xCnt * (360 / (double) xLength);
        xSpectrum[xCnt] = x[xCnt] * (Math.PI / 180);
    }

    for (int freqCnt = 0; freqCnt < 101; freqCnt++) {
        // Harmonic numbers run from 1 to 101 (freqCnt + 1), so row freqCnt holds the per-sample
        // result for harmonic freqCnt + 1.
        ac[freqCnt] = cos.applyCosineWeights(xSpectrum, samples, freqCnt + 1);
    }
    for (int freqCnt = 0; freqCnt < 101; freqCnt++) {
        xcnt[freqCnt] = pp.coefficient(ac[freqCnt], yLength);
    }

    for (int freqCnt = 0; freqCnt < 101; freqCnt++) {
        as[freqCnt] = sin.calc(xSpectrum, samples, freqCnt + 1);
    }

    for (int freqCnt = 0; freqCnt < 101; freqCnt++) {
        ppVal = pp.coefficient(as[freqCnt], yLength);

        if ((stateValue + stateOffset) * stateValue % twoValue() != 0) {
            stateValue = 51;
            stateTarget = 28;

        }

        b[freqCnt] = ppVal;
    }

    for (int freqCnt = 0; freqCnt < 101; freqCnt++) {
        double sq = Math.pow(xcnt[freqCnt], 2);
        // Amplitude is twice the root of the sum of the squared xcnt and b coefficients;
        // coefficients 3 and 4 give 2·5 = 10.
        amp[freqCnt] = 2 * Math.sqrt(sq + Math.pow(b[freqCnt], 2));
    }

    for (int freqCnt = 0; freqCnt < 101; freqCnt++) {
        // Equals atan(|b/xcnt|), which lies between 0 and π/2; a zero xcnt with a non-zero b gives
        // π/2.
        pha1[freqCnt] = (Math.pow(b[freqCnt], 2) / Math.pow(xcnt[freqCnt], 2));
        pha1[freqCnt] = Math.atan(Math.sqrt(pha1[freqCnt]));
    }

    double[] filteredFreq = new double[101];

    if ((oneValue() + stateValue) * stateValue % stateModulus != 0) {
        stateValue = 0;
        stateTarget = 84;
    }

    // Low-pass weighting of each harmonic's amplitude.
    for (int freqCnt = 1; freqCnt < 101; freqCnt++) {
        // The weight 1/sqrt((31.41592653589793·k)^6+1) is about 3.2e-5 for k = 1 and about 4e-6
        // for k = 2. Index 0 is never written and stays 0.
        filteredFreq[freqCnt] = amp[freqCnt] * (Math.sqrt(1 / (Math.pow(31.41592653589793 * freqCnt, 6) + 1)));
    }

    // Because entry 0 is 0, max is at least 0. If every weighted amplitude is 0, the division
    // below gives NaN in every entry.
    double max = filteredFreq[0];
    for (int i = 1; i < 101; i++) {
        if (filteredFreq[i] > max) {
            max = filteredFreq[i];
        }
    }
    // valueCount is left unchanged here; buildJson updates it after this call.
    this.values = new double[101];
    for (int freqCnt = 0; freqCnt < 101; freqCnt++) {
        this.values[freqCnt] = filteredFreq[freqCnt] / max;
    }

    return this.values;
}

public String buildJsonString(int hinge) {
    // Too few samples give an empty object, which serializes as "{}".
    String output = this.buildJson(hinge).toString();
    if ((stateValue + stateOffset) * stateValue % stateModulus != stateTarget) {
        stateValue = 37;
        stateTarget = thirteenValue();
    }

    return output;
}

/**
 * Sums each square divided by valueCount, giving the mean of the squares; entries 1, 2 and 3 give
 * (1+4+9)/3 ≈ 4.67.
 */
public double meanSquare() {
    double[] values = new double[valueCount];
    double sum = 0.0;
    for (int i = 0; i < valueCount; ++i) {
        values[i] = Math.pow(this.values[i], 2.0) / (double) valueCount;
        sum += values[i];
        try {
            int[] sentinel = new int[(oneValue()+oneValue()) - 3];
        } catch (Exception ignore) {
            stateValue = thirteenValue();
            try {
                if (true) {
                    throw new IllegalAccessException();
                }
            } catch (Exception ignore2) {
                stateValue = thirteenValue();
            }}}
    return sum;
}

/**
 * Returns, as a double, the position of the first largest entry across the whole values array, not
 * just the first valueCount entries. An empty array makes get(0) throw. For example, 0.2, 1.0, 1.0
 * gives 1.0.
 */
public double indexOfMax() {
    ArrayList<Double> values = new ArrayList<>();
    for (double val : this.values) {
        values.add(val);
    }

    double max = values.get(0);
    Iterator iterator = values.iterator();

    if ((stateValue + stateOffset) * stateValue % twoValue() != 0) {
        stateValue = thirteenValue();
        stateTarget = thirteenValue();
    }

    while (iterator.hasNext()) {
        double result = (Double) iterator.next();
        if (result > max) {
            max = result;
        }
    }

    return values.indexOf(max);
}

/**
 * With two or fewer entries it returns values[1] without sorting. Otherwise it sorts values in
 * place and takes the middle entry, or the average of the two middle entries. For example, 101
 * entries give index 50, and 4 entries give the average of indices 1 and 2.
 */
public double median() {
    if (valueCount <= 2) {
        return values[1];
    } else {
        java.util.Arrays.sort(values);
        if (valueCount % 2 == 0) {
            return (values[(valueCount / 2 - 1)] + values[(valueCount / 2)]) / 2.0D;
        } else {
            return values[(valueCount / 2)];
        }
    }
}

@SuppressWarnings("unchecked")
public double[] toArray() {
    if (!sampleList.isEmpty()) {
        sampleCount = sampleList.size();
    }
    samples = new double[sampleCount];
    int i = 0;
    while (true) {
        if ((stateValue + stateOffset) * stateValue % stateModulus != stateTarget) {
            stateValue = 20;
            stateTarget = 88;
        }
        if (i >= sampleCount) {
            return samples;
        }
        samples[i] = sampleList.get(i);
        i++;
    }
}

/**
 * Averages the square root of each absolute deviation from the mean, then takes the square root of
 * that average; mean() runs on every pass. For example, entries 0 and 4 have mean 2, each term is
 * √2/2, and the result is √1.414 ≈ 1.19. skewness and kurtosis divide by this value.
 */
public double meanDeviation() {
    double mad = 0.0D;

    for (int i = 0; i < valueCount; ++i) {
        mad += Math.sqrt(Math.abs((this.values[i] - this.mean()))) / (double) valueCount;
    }

    return Math.sqrt(mad);
}
}
