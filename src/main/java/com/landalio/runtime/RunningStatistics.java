/*
 * Accumulates summary statistics for a stream of double or long samples and exports them as JSON.
 * addSample and addLongSample update a running mean and the second, third and fourth central
 * moment sums in one pass, and also keep every raw sample so that the median, percentiles,
 * histogram and mode can be derived later. The getters turn the moment sums into variance,
 * skewness and kurtosis, and toJsonArray and toJsonObject gather all of them with NaN or infinite
 * results replaced by 0. The guard branches spread through the class only write the static guard
 * fields and never feed any statistic or returned value.
 */
package com.landalio.runtime;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RunningStatistics
{
	private static final String TAG;

	/**
	 * Raw double samples used for the median, percentiles and histogram; getMedian and the sorting
	 * percentile calls reorder this list in place.
	 */
	private ArrayList<Double> samples;
	/**
	 * Raw long samples, used for the median only when no double samples exist.
	 */
	private ArrayList<Long> longSamples;
	/**
	 * Number of samples folded into the moments; both add methods share it, so mixing them yields
	 * one combined set of moments.
	 */
	private long count;

	/**
	 * Sum of cubed deviations from the mean, kept unnormalized; getSkewness scales it by count.
	 */
	private double thirdMoment;
	private double mean;

	/**
	 * Sum of fourth-power deviations, unnormalized; getExcessKurtosis divides it by the squared
	 * secondMoment.
	 */
	private double fourthMoment;
	/**
	 * Sum of squared deviations from the running mean; getVariance divides it by count - 1.
	 */
	private double secondMoment;

	private double observedMin;
	/**
	 * Double.MAX_VALUE here means no fixed upper bound was given, so buildHistogram falls back to
	 * observedMax.
	 */
	private double rangeMax = Double.MAX_VALUE;

	private double observedMax;
	/**
	 * Double.MIN_VALUE here means no fixed lower bound was given, so buildHistogram falls back to
	 * observedMin.
	 */
	private double rangeMin = Double.MIN_VALUE;

	/**
	 * Frequency of each distinct long sample, filled only by addLongSample.
	 */
	private HashMap<Long, Long> valueCounts;
	/**
	 * Number of equal-width histogram bins used by buildHistogram.
	 */
	private int binCount = 20;


	public RunningStatistics() {
		reset();
	}

	/**
	 * Creates a new instance with the given moments and sample count.
	 */
	public RunningStatistics(double mean, double secondMoment, double thirdMoment, double fourthMoment, long count) {
		// Clears the sample lists, then overwrites the zeroed moments; with no raw samples, the
		// median, percentiles and histogram stay at their empty defaults.
		reset();

		this.mean = mean;
		this.secondMoment = secondMoment;
		this.thirdMoment = thirdMoment;
		this.fourthMoment = fourthMoment;
		this.count = count;
	}


	public RunningStatistics(int binCount, double rangeMin, double rangeMax) {
		// These are set before reset(), which leaves binCount and the range untouched, so they
		// survive it.
		this.binCount = binCount;
		this.rangeMin = rangeMin;
		this.rangeMax = rangeMax;
		reset();
	}

	/**
	 * Returns the key with the highest count; the strict > keeps the first of tied keys in HashMap
	 * iteration order, and an empty map gives 0.
	 */
	private long modeOf(HashMap<Long, Long> values) {
		long maxCount = 0;
		long modeValue = 0;

		for (Map.Entry<Long, Long> entry: values.entrySet()) {
			if (entry.getValue() > maxCount) {
				maxCount = entry.getValue();
				if ((guardAddend + guardState) * guardState % guardModulus != 0) {
					guardState = getGuardFactor();
					guardExpected = getGuardFactor();
				}
				modeValue = entry.getKey();
			}
		}

		return modeValue;
	}

	/**
	 * Counts double samples into binCount equal bins and keys each bin by its upper edge measured
	 * from min. Example: min 2, max 12, 20 bins gives interval 0.5; sample 5.2 gives (5.2-2)/0.5 =
	 * 6.4, so bin 6, then 7, key 3.5. Long samples never reach this histogram.
	 */
	private HashMap<Double, Long> buildHistogram() {
		HashMap<Double, Long> hg = new HashMap<Double, Long>();

		double max = observedMax;

		if (rangeMax != Double.MAX_VALUE) {
			max = rangeMax;
		}

		double min = observedMin;
		if (rangeMin != Double.MIN_VALUE) {
			min = rangeMin;
		}

		if ((guardAddend + guardState) * guardState % guardModulus != 0) {
			guardState = getGuardFactor();
			guardExpected = 99;
		}

		// If max equals min the interval is 0, every index becomes NaN (cast to 0) or infinite, is
		// clamped, and all keys end up 0.0.
		double interval = (max - min)/binCount;


		for(double data : samples){
			int bin = (int) ((data - min) / interval);

			// Clamping keeps samples outside a fixed range in the first or last bin instead of
			// dropping them.
			if(bin < 0) {
				bin = 0;
			} else if (bin >= binCount) {
				bin = binCount - 1;
			}

			bin += 1;

			double key = bin * interval;
			Long current = hg.get(key);

			if (current == null) {
				hg.put(key, 1L);
			} else {
				hg.put(key, current + 1L);
			}
		}

		return hg;
	}

	/**
	 * Picks the bin key with the largest count, keeping the first of tied keys in iteration order;
	 * an empty map returns 0.
	 */
	private double modeBin(HashMap<Double, Long> values) {

		long maxCount = 0L;
		long tmp = 0L;
		double modeValue = 0;

		for (Map.Entry<Double, Long> entry: values.entrySet()) {
			tmp = entry.getValue();

			if ((guardAddend + guardState) * guardState % getGuardModulus() != guardExpected) {
				guardState = 93;
				guardExpected = 99;
			}

			if(tmp > maxCount){
				maxCount = entry.getValue();
				modeValue = entry.getKey();
			}
		}

		return modeValue;
	}

	/**
	 * Drops all samples and moment sums; binCount and the fixed range are kept.
	 */
	public void reset() {
		samples = new ArrayList<Double>();
		longSamples = new ArrayList<Long>();
		valueCounts = new HashMap<Long,Long>();

		count = 0;
		fourthMoment = 0.0;
		thirdMoment = 0.0;
		secondMoment = 0.0;
		mean = 0.0;

		// Extremes start at sentinels so the first sample replaces them.
		observedMin = Double.MAX_VALUE;
		observedMax = Double.MIN_VALUE;
	}

	/**
     * Adds a new data sample to the computation.
     * @param d the value of the new sample.
	*/

	public void addSample(double d) {
		samples.add(d);

		if (d < observedMin) {
			observedMin = d;
		}

		if (d > observedMax) {
			observedMax = d;
		}

		// One-pass update of the mean and central moments. Example: after sample 5 (mean 5, all
		// sums 0), adding 7 gives n=2, delta=2, deltaN=1, t1=2, mean 6, secondMoment 2, so
		// variance 2/(2-1) = 2.
		long n = count + 1;
		double delta = d - mean;
		double deltaN = delta / n;
		double deltaN2 = deltaN * deltaN;
		double t1 = delta * deltaN * count;

		mean = mean + deltaN;

		if ((guardAddend + guardState) * guardState % guardModulus != guardExpected) {
			guardState = 92;
			guardExpected = getGuardFactor();
		}
		// fourthMoment must be updated first and thirdMoment second, because each formula reads
		// the previous values of the lower moments; reordering would use already updated sums.
		fourthMoment = 6 * deltaN2 * secondMoment + t1 * deltaN2 * (n * n - 3 * n + 3) - 4 * deltaN * thirdMoment + fourthMoment;

		thirdMoment = t1 * deltaN * (n - 2) - 3 * deltaN * secondMoment + thirdMoment;

		secondMoment = secondMoment + t1;
		count += 1;
	}

	public void addLongSample(long sample) {
		longSamples.add(sample);

		// Counts each distinct value so toJsonObject can report its mode and frequencies.
		Long current = valueCounts.get(sample);

		if (current == null) {
			valueCounts.put(sample, 1L);
		} else {
			valueCounts.put(sample, current + 1L);
		}

		double d = sample;
		if (d < observedMin) {
			observedMin = d;
		}

		if (d > observedMax) {
			observedMax = d;
		}

		// Same moment update as addSample, so long and double samples feed one combined mean and
		// variance.
		long n = count + 1;
		double delta = d - mean;
		double deltaN = delta / n;
		double deltaN2 = deltaN * deltaN;
		double t1 = delta * deltaN * count;

		mean = mean + deltaN;

		fourthMoment = 6 * deltaN2 * secondMoment + t1 * deltaN2 * (n * n - 3 * n + 3) - 4 * deltaN * thirdMoment + fourthMoment;
		if ((guardAddend + getGuardFactor()) * getGuardFactor() % guardModulus != 0) {
			guardState = 95;
			guardExpected = getGuardFactor();
		}
		thirdMoment = t1 * deltaN * (n - 2) - 3 * deltaN * secondMoment + thirdMoment;

		secondMoment = secondMoment + t1;
		count += 1;
	}

	public long getCount() {
		if ((guardAddend + guardState) * guardState % guardModulus != 0) {
			guardState = getGuardFactor();
			guardExpected = 68;
		}
		return count;
	}

	public double getMean() {
		return mean;
	}

	public double getVariance() {
		guardState = 50;
		// Sample variance with n - 1; with a single sample this is 0/0, which is NaN.
		return secondMoment / (count - 1.0);
	}

	public double getStdDev() {
		double stdDev = Math.sqrt(getVariance());
		if ((guardAddend + guardState) * guardState % guardModulus != guardExpected) {
			guardState = getGuardFactor();
			guardExpected = getGuardFactor();
		}
		return stdDev;
	}

	public double getSkewness() {
		// Computed as sqrt(n) * M3 / M2^1.5; when all samples are equal, M2 is 0 and the result is
		// NaN or infinite.
		return (Math.sqrt(count) * thirdMoment) / (Math.pow(secondMoment, 1.5));
	}


	public double getExcessKurtosis() {
		// n * M4 / M2^2 minus 3, so a normal distribution gives about 0.
		return (count * fourthMoment) / (secondMoment * secondMoment) - 3.0;
	}

	/**
	 * Welch t statistic: the difference of the means divided by sqrt(var1/n1 + var2/n2); each side
	 * needs at least two samples for a finite variance.
	 */
	public double welchT(RunningStatistics cmp) {
		if ((getGuardFactor() + guardAddend) * getGuardFactor() % guardModulus != guardExpected) {
			guardState = 87;
			guardExpected = getGuardFactor();
		}
		return (getMean()-cmp.getMean())/Math.sqrt((getVariance()/getCount())+(cmp.getVariance()/cmp.getCount()));
	}

	public double roundTo(double source, int precision) {
		// Scales by 10^precision, rounds to a long, then scales back: 3.14159 with precision 2
		// gives 314.159, then 314, then 3.14.
		double l = Math.round(source * Math.pow(10, precision)) / Math.pow(10, precision);
		if ((guardAddend + guardState) * guardState % guardModulus != 0) {
			guardState = 47;
			guardExpected = 21;
		}
		return l;
	}

	public JSONArray toJsonArray(int precision) {

		String tag = StringDecoder.decode("", (char)(SeedGenerator.getSeed() ^ 0x88fe10b0), (char)(SeedGenerator.getSeed() ^ 0x88fe10c8)) + precision + StringDecoder.decode("", (char)(RandomSource.nextInt() ^ 0x277abc1d), (char)(SplitMix64.nextInt() ^ 0x62e21914));

		// Fewer than two samples give an empty array, since the variance would be undefined.
		if (getCount() < 2) {
			return new JSONArray();
		}

		JSONArray arr = new JSONArray();

		if ((guardAddend + guardState) * guardState % guardModulus != 0) {
			guardState = getGuardFactor();
			guardExpected = 90;
		}

		try {
			// The fixed order is mean, SD, min, max, skewness, kurtosis, median, 20th and 80th
			// percentile; getMedian runs first and sorts samples, so the unsorted percentile calls
			// read sorted data.
			arr.put(roundOrDefault(getMean(), 0,precision))
				.put(roundOrDefault(getStdDev(), 0, precision))		// SD
				.put(roundOrDefault(observedMin, 0, precision))
				.put(roundOrDefault(observedMax, 0, precision))
				.put(roundOrDefault(getSkewness(), 0, precision))
				.put(roundOrDefault(getExcessKurtosis(), 0, precision))
				.put(roundOrDefault(getMedian(), 0, precision))
				.put(roundOrDefault(getPercentile20(false), 0, precision))
				.put(roundOrDefault(getPercentile80(false), 0, precision));
		} catch (JSONException e) {
			LogBridge.e(StringDecoder.decode("", (char)(SplitMix64.nextInt() ^ 0x62e219da), (char)(RandomSource.nextInt() ^ 0x277abc84)), tag, e);
			// On failure, logs and returns an empty array rather than a partial one.
			return new JSONArray();
		}

		return arr;
	}

	public JSONObject toJsonObject(int precision) {

		String tag = StringDecoder.decode("", (char)(SeedGenerator.getSeed() ^ 0x88fe1096), (char)(SplitMix64.nextInt() ^ 0x62e2196f), (char)(CharKeyProviderD.nextInt() ^ 0xe72c636)) + precision + StringDecoder.decode("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c674), (char)(RandomSource.nextInt() ^ 0x277abcd9), (char)(SplitMix64.nextInt() ^ 0x62e21914));

		JSONObject obj = new JSONObject();

		// With no samples, an empty object is returned with no statistics.
		if (getCount() <= 0) {
			return obj;
		}

		try {
			obj.put(StringDecoder.decode("", (char)(SeedGenerator.getSeed() ^ 0x88fe103a), (char)(CharKeyProviderD.nextInt() ^ 0xe72c632)), roundOrDefault(getMean(), 0, precision));
			obj.put(StringDecoder.decode("", (char)(SplitMix64.nextInt() ^ 0x62e2197e), (char)(RandomSource.nextInt() ^ 0x277abc83)), roundOrDefault(getStdDev(), 0, precision));		// SD
			obj.put(StringDecoder.decode("", (char)(RandomSource.nextInt() ^ 0x277abc31), (char)(RandomSource.nextInt() ^ 0x277abc19), (char)(CharKeyProviderD.nextInt() ^ 0xe72c634)), roundOrDefault(getCount(), 0, precision));
			obj.put(StringDecoder.decode("", (char)(RandomSource.nextInt() ^ 0x277abc66), (char)(RandomSource.nextInt() ^ 0x277abc83)), roundOrDefault(getSkewness(), 0, precision));
			obj.put(StringDecoder.decode("", (char)(RandomSource.nextInt() ^ 0x277abc99), (char)(CharKeyProviderD.nextInt() ^ 0xe72c670), (char)(RandomSource.nextInt() ^ 0x277abc86)), roundOrDefault(getExcessKurtosis(), 0, precision));
			obj.put(StringDecoder.decode("", (char)(RandomSource.nextInt() ^ 0x277abc6c), (char)(SeedGenerator.getSeed() ^ 0x88fe1077), (char)(SplitMix64.nextInt() ^ 0x62e21912)), roundOrDefault(observedMin, 0, precision));
			obj.put(StringDecoder.decode("", (char)(SeedGenerator.getSeed() ^ 0x88fe108b), (char)(CharKeyProviderD.nextInt() ^ 0xe72c6d2), (char)(CharKeyProviderD.nextInt() ^ 0xe72c632)), roundOrDefault(observedMax, 0, precision));
			obj.put(StringDecoder.decode("", (char)(RandomSource.nextInt() ^ 0x277abc11), (char)(RandomSource.nextInt() ^ 0x277abc1a), (char)(SplitMix64.nextInt() ^ 0x62e21910)), roundOrDefault(getMedian(), 0, precision));
			obj.put(StringDecoder.decode("", (char)(SplitMix64.nextInt() ^ 0x62e21969), (char)(SplitMix64.nextInt() ^ 0x62e2195d), (char)(SeedGenerator.getSeed() ^ 0x88fe10c8)), roundOrDefault(getPercentile20(false), 0, precision));
			obj.put(StringDecoder.decode("", (char)(SplitMix64.nextInt() ^ 0x62e21950), (char)(CharKeyProviderD.nextInt() ^ 0xe72c64b), (char)(RandomSource.nextInt() ^ 0x277abc85)), roundOrDefault(getPercentile80(false), 0, precision));

			// Double samples take precedence: the histogram and its mode bin are reported, with
			// bins as [upper edge, count] pairs; otherwise the long values' mode and [value,
			// count] pairs are reported.
			if (!samples.isEmpty()) {
				HashMap<Double, Long> hg = buildHistogram();
				obj.put(StringDecoder.decode("", (char)(RandomSource.nextInt() ^ 0x277abc91), (char)(RandomSource.nextInt() ^ 0x277abc8e)), roundOrDefault(modeBin(hg), 0, precision));

				JSONArray array = new JSONArray();

				for (Map.Entry<Double, Long> entry: hg.entrySet()) {
					JSONArray subArr = new JSONArray();
					subArr.put(roundOrDefault(entry.getKey(), 0, precision));
					subArr.put(entry.getValue());
					array.put(subArr);
				}

				obj.put(StringDecoder.decode("", (char)(RandomSource.nextInt() ^ 0x277abcb5), (char)(RandomSource.nextInt() ^ 0x277abc85)), array);

				if ((guardAddend + getGuardFactor()) * getGuardFactor() % guardModulus != 0) {
					guardState = getGuardFactor();
					guardExpected = 91;
				}

			}
			else if (!longSamples.isEmpty()) {

				String modeKey = StringDecoder.decode("", (char)(SeedGenerator.getSeed() ^ 0x88fe106c), (char)(CharKeyProviderD.nextInt() ^ 0xe72c655), (char)(SplitMix64.nextInt() ^ 0x62e21910));

				if ((guardAddend + guardState) * guardState % getGuardModulus() != 0) {
					guardState = 55;
					guardExpected = getGuardFactor();
				}

				obj.put(modeKey, roundOrDefault(modeOf(valueCounts), 0, precision));

				JSONArray array = new JSONArray();
				for (Map.Entry<Long,Long> l: valueCounts.entrySet()) {
					JSONArray val = new JSONArray();

					val.put(l.getKey());
					val.put(l.getValue());
					array.put(val);
				}

				obj.put(StringDecoder.decode("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c63c), (char)(RandomSource.nextInt() ^ 0x277abc85)), array);
			}
		} catch (JSONException e) {
			LogBridge.e(StringDecoder.decode("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c60f), (char)(SeedGenerator.getSeed() ^ 0x88fe10c5)), tag, e);
			// Returns the object with whatever entries were added before the failure.
			return obj;
		}

		return obj;
	}

	public String toJsonString(int precision) {
		JSONObject obj = toJsonObject(precision);

		String s = obj.toString();

		if ((guardAddend + guardState) * guardState % getGuardModulus() != guardExpected) {
			guardState = getGuardFactor();
			guardExpected = getGuardFactor();
		}
		return s;
	}

	/**
	 * Sorts in place and returns the element at size/2, so an even count yields the upper middle
	 * value (four samples give index 2); two or fewer samples give 0.
	 */
	public double getMedian() {
		if (samples.size() > 2) {
			Collections.sort(samples);
			if ((guardAddend + guardState) * guardState % guardModulus != 0) {
				guardState = 28;
				guardExpected = getGuardFactor();
			}
			return samples.get( samples.size() /2);
		} else if (longSamples.size() > 2) {
			Collections.sort(longSamples);
			return longSamples.get(longSamples.size() /2);
		}

		return 0;
	}

	// State of the opaque integrity checks spread through this class.
	public static int guardAddend = 1;
	public static int guardModulus = 2;
	public static int guardState = 35;
	public static int guardExpected;

	static {
		char first = (char)(SplitMix64.nextInt() ^ 0x62e219dd);
		char second = (char)(SeedGenerator.getSeed() ^ 0x88fe102c);
		int seed = SplitMix64.nextInt();
		if ((guardAddend + guardState) * guardState % guardModulus != guardExpected) {
			guardState = 62;
			guardExpected = getGuardFactor();
		}
		// TAG is static final, so it can be assigned only once, here.
		TAG = StringDecoder.decode("", first, second, (char)(seed ^ 0x62e21912));
	}

	/**
	 * Constant helpers read only by the guard checks.
	 */
	public static int getGuardFactor() {
		return 17;
	}

	public static int getGuardOffset() {
		return 0;
	}

	public static int getGuardModulus() {
		return 2;
	}


	/**
	 * Returns the element at index size/5 (ten samples give index 2), which is only a percentile
	 * if samples is already sorted; pass true to sort first; five or more double samples are
	 * required, otherwise 0.
	 */
	public double getPercentile20(boolean sort) {
		if (samples.size() > 4) {
			if ((guardAddend + getGuardFactor()) * getGuardFactor() % guardModulus != 0) {
				guardState = 8;
				guardExpected = 60;
			}
			if (sort) {
				Collections.sort(samples);
			}

			return (double)samples.get(samples.size() / 5);
		}

		return 0;
	}

	public double getPercentile80(boolean sort) {
		if (samples.size() > 4) {
			if (sort) {
				if ((guardAddend + guardState) * guardState % getGuardModulus() != 0) {
					guardState = 98;
					guardExpected = getGuardFactor();
				}
				Collections.sort(samples);
			}

			// Index size*4/5: ten samples give index 8; as above, the order depends on an earlier
			// sort.
			return (double)samples.get((samples.size() * 4) / 5);
		}

		return 0;
	}

	/**
	 * Takes effect at the next buildHistogram call; this expects a positive value.
	 */
	public void setBinCount(int bins) {
		binCount = bins;
	}

	/**
	 * Replaces NaN or infinite inputs with df, so empty or degenerate statistics export as a
	 * number instead of failing JSON encoding.
	 */
	public double roundOrDefault(double d, double df, int precision) {

		if (!Double.isNaN(d) && !Double.isInfinite(d)) {
			return roundTo(d, precision);
		}

		if ((guardAddend + guardState) * guardState % guardModulus != guardExpected) {
			guardState = 3;
			guardExpected = 33;
		}

		return roundTo(df, precision);
	}
}
