/*
 * Collects per-keystroke timing and sensor statistics for registered input targets and turns them
 * into a nested JSONArray payload. Callers register each target with registerTarget and then feed
 * events through registerEvent. For some target types registerEvent replaces the key code with a
 * per-target code, and it always stores a TargetTiming.KeyEvent2 that keeps the supplied
 * RunningStatistics2 objects. getJSONTiming later walks the targets and emits one array per event,
 * with one sub-array per feature group, and it asks a fresh TimingCounters per target for a
 * summary of absent and zero-spread features. The instance fields compactFormat, noAccSensor,
 * noGyroSensor and ignoreFeatureSet decide the label shape, which groups are produced and which
 * single features are suppressed. clearTimingData, clearData and the clearDataIntegrity overloads
 * each reset a different layer of that state.
 */
package com.landalio.runtime;

import android.util.SparseArray;

import com.landalio.rl.android.LogBridge;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nm.StringBuilders;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimingCollector {
    public static int integrityModulus = 2;
    public static int integrityStep;
    public static final int MODE_LEGACY = 0;
    public static final int MODE_COMPACT = 1;
    /**
     * Decoded once in the static initializer when the class loads; being final, it never changes
     * afterwards.
     */
    public static final String timeKey;
    public static final String sizeKey;
    public static int integritySeed;
    public static int integrityOffset;
    public static final String accelKey;
    public static final String gyroKey;
    /**
     * Public and mutable. It starts with the single entry from createDefaultInfo and is placed
     * third in every header built by createHeader. resetDeviceInfo replaces it wholesale, so keys
     * a caller adds here appear in later payloads until the next reset.
     */
    public JSONObject deviceInfo = createDefaultInfo();
    /**
     * When true, every feature sub-array and every missing-sensor entry starts with a fixed
     * integer slot index instead of a decoded text label. Feature slots run from 0 to 20, and the
     * sensor entries use 4 and 8. The flag is also passed to TimingCounters.buildReport, so the
     * summary follows the same choice.
     */
    private boolean compactFormat = false;
    /**
     * When set, getJSONTiming never calls addAccelTimings, so slots 4 to 7 are neither emitted nor
     * counted as missing, and the missing-sensor list gains entry 4 or its label instead.
     */
    public boolean noAccSensor = false;
    /**
     * When set, getJSONTiming never calls addGyroTimings, so slots 8 to 11 are neither emitted nor
     * counted as missing, and the missing-sensor list gains entry 8 or its label instead.
     */
    public boolean noGyroSensor = false;
    /**
     * Registered targets keyed by targetCode. SparseArray keeps its keys sorted, so getJSONTiming
     * emits targets in ascending code order whatever order they were registered in.
     */
    private SparseArray<TargetTiming> targets = new SparseArray<>();
    /**
     * Ids accepted so far by registerTarget. An id is added before the type and code checks run,
     * so it stays reserved even when that same registration is then rejected.
     */
    private Set<String> registeredTargets = new HashSet<>();
    /**
     * Feature labels to suppress. Most emitted sub-arrays and most counter increments are guarded
     * by their own decoded label lookup, so one feature can be dropped without touching the
     * others. A suppressed feature is then neither emitted nor counted as bad or missing.
     */
    public HashSet<String> ignoreFeatureSet = new HashSet<>();
    /**
     * Per-target KeyValue pairing the registered id with an int counter. registerEvent raises the
     * counter, registerCharacterDeleteEvent lowers it but never below zero, and the
     * clearDataIntegrity overloads zero it.
     */
    private HashMap<Integer, KeyValue> targetStates = new HashMap<>();

    /**
     * Throws any Throwable without the compiler demanding a throws clause: T is inferred as
     * RuntimeException at each call site, and the cast is erased at run time, so the original
     * throwable propagates unchanged. It never returns normally. The RuntimeException return type
     * only lets callers write throw rethrow(t), so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public static int getIntegrityOne() {
        return 1;
    }

    public static int getIntegrityZero() {
        return 0;
    }

    public static int getIntegrityEleven() {
        return 11;
    }

    public static int getIntegrityTwo() {
        return 2;
    }

    /**
     * Builds a JSONObject holding one decoded key with a decoded value. If put throws, the error
     * goes to LogBridge and the same object is still returned, possibly without that entry, so
     * callers never receive null.
     */
    private final JSONObject createDefaultInfo() {
        JSONObject deviceInfoAlt = new JSONObject();

        try {
            deviceInfoAlt.put(
                StringDecoder.decode(
                    "",
                    (char) (SplitMix64.nextInt() ^ 0x62e2195f),
                    (char) (SplitMix64.nextInt() ^ 0x62e2199b),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)
                ),
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c62e),
                    (char) (SplitMix64.nextInt() ^ 0x62e21948),
                    (char) (SplitMix64.nextInt() ^ 0x62e21912)
                )
            );
            return deviceInfoAlt;
        } catch (JSONException e) {
            LogBridge.e(
                StringDecoder.decode(
                    "",
                    (char) (RandomSource.nextInt() ^ 0x277abc17),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10f6),
                    (char) (SplitMix64.nextInt() ^ 0x62e21911)
                ),
                e.getMessage(),
                e
            );
            return deviceInfoAlt;
        }
    }

    /**
     * Returns a new header array of two decoded labels followed by the current deviceInfo object.
     * getJSONTiming appends sensorInfo as a fourth element after it has filled that object. A new
     * array is built on every call, so headers from earlier calls are not shared.
     */
    private final JSONArray createHeader() {
        JSONArray semHeader = new JSONArray();
        semHeader.put(
            StringDecoder.decode(
                "",
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c654),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)
            )
        );
        semHeader.put(
            StringDecoder.decode(
                "",
                (char) (SplitMix64.nextInt() ^ 0x62e2193d),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10c5)
            )
        );
        int seed = integritySeed;
        if ((integrityStep + seed) * seed % integrityModulus != 0) {
            integritySeed = 62;
            integrityOffset = getIntegrityEleven();
        }

        semHeader.put(deviceInfo);
        return semHeader;
    }

    /**
     * Emits the flight-statistics group into one event array. The mean sub-array in slot 0 is
     * always appended. Variance (slot 1), upper mean (slot 2) and lower mean (slot 3) follow only
     * when their data is present and their label is not ignored. Absent data goes to counters
     * instead: a rounded variance of exactly zero raises bad count 1, and an upper or lower count
     * of exactly zero raises missing count 2 or 3.
     */
    private void addBasicTimings(TargetTiming.KeyEvent2 event, JSONArray timings, TimingCounters counters) {
        JSONArray meanTimings = new JSONArray();
        // The sub-array is attached to timings before it is filled, so the order of the put calls
        // on timings fixes the order of slots in the output.
        timings.put(meanTimings);
        // Consumers must accept both shapes: an integer slot index in compact mode, a decoded
        // label otherwise, with the values following in either case.
        if (this.compactFormat) {
            meanTimings.put(0);
        } else {
            meanTimings.put(
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d9),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)
                )
            );
        }

        try {
            // roundValue maps NaN and infinities to 0.0, so an undefined flight mean still
            // produces a numeric 0.0 here instead of dropping the sub-array.
            meanTimings.put(this.roundValue(TargetTiming.KeyEvent2.getFlightStats(event).getMean()));
        } catch (JSONException e) {
        }

        // The test uses the four-decimal rounded value. A raw variance of 0.00004 becomes 0.0 and
        // is counted as bad instead of emitted. A variance of -0.5 stays negative and takes
        // neither branch.
        double variance = this.roundValue(TargetTiming.KeyEvent2.getFlightStats(event).getVariance());
        if (variance > 0.0 && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ab),
                (char) (RandomSource.nextInt() ^ 0x277abc80)
            )
        )) {
            JSONArray varianceTimings = new JSONArray();
            timings.put(varianceTimings);
            if (this.compactFormat) {
                varianceTimings.put(1);
            } else {
                varianceTimings.put(
                    StringDecoder.decode(
                        "",
                        (char) (SplitMix64.nextInt() ^ 0x62e2190f),
                        (char) (0xe72c630 ^ CharKeyProviderD.nextInt()),
                        (char) (SplitMix64.nextInt() ^ 0x62e21911)
                    )
                );
            }

            try {
                varianceTimings.put(variance);
            } catch (JSONException e) {
            }
        } else if (variance == 0.0
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c610),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d4),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)
            )
        )) {
            // Slot 1 is shared with addFallbackTimings, so a zero spread from either the flight or
            // the hold group lands in the same bad counter.
            counters.getBadCounts()[1]++;
        }

        // The upper and lower slots depend on getUpperCount and getLowerCount, not on the mean
        // values, so a mean of 0.0 is still emitted whenever its count is positive.
        if (TargetTiming.KeyEvent2.getFlightStats(event).getUpperCount() > 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (RandomSource.nextInt() ^ 0x277abc93),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10e2),
                (char) (SplitMix64.nextInt() ^ 0x62e21916)
            )
        )) {
            JSONArray upperTimings = new JSONArray();
            timings.put(upperTimings);
            if (this.compactFormat) {
                upperTimings.put(2);
            } else {
                upperTimings.put(
                    StringDecoder.decode(
                        "",
                        (char) (0xe72c631 ^ CharKeyProviderD.nextInt()),
                        (char) (RandomSource.nextInt() ^ 0x277abc84)
                    )
                );
            }

            try {
                upperTimings.put(this.roundValue(TargetTiming.KeyEvent2.getFlightStats(event).getUpperMean()));
            } catch (JSONException e) {
            }
        } else if (TargetTiming.KeyEvent2.getFlightStats(event).getUpperCount() == 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (SplitMix64.nextInt() ^ 0x62e21933),
                (char) (RandomSource.nextInt() ^ 0x277abc19),
                (char) (0xe72c631 ^ CharKeyProviderD.nextInt())
            )
        )) {
            // Raised only when the upper count is exactly zero. A positive count whose label is
            // ignored fails both tests and leaves the counters unchanged.
            counters.getMissingCounts()[2]++;
        }

        // Unlike the earlier features, the label check for the lower mean sits inside this block.
        // A positive lower count with an ignored label therefore falls through to the final check,
        // which then fails on its zero-count test, so nothing is counted.
        if (TargetTiming.KeyEvent2.getFlightStats(event).getLowerCount() > 0L) {
            HashSet<String> ignoredFeatures = this.ignoreFeatureSet;
            char first = (char) (SplitMix64.nextInt() ^ 0x62e219cd);
            char second = (char) (RandomSource.nextInt() ^ 0x277abcea);
            int third = SeedGenerator.getSeed() ^ 0x88fe10cc;
            int seed = integritySeed;
            if ((integrityStep + seed) * seed % integrityModulus != 0) {
                integritySeed = 59;
                integrityOffset = 82;
            }

            if (!ignoredFeatures.contains(StringDecoder.decode("", first, second, (char) third))) {
                JSONArray lowerTimings = new JSONArray();
                timings.put(lowerTimings);
                if (this.compactFormat) {
                    lowerTimings.put(3);
                } else {
                    lowerTimings.put(
                        StringDecoder.decode(
                            "",
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c650),
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)
                        )
                    );
                }

                try {
                    lowerTimings.put(this.roundValue(TargetTiming.KeyEvent2.getFlightStats(event).getLowerMean()));
                    // Returning here skips the closing missing-count check, which cannot apply
                    // anyway because the lower count is positive.
                    return;
                } catch (JSONException e) {
                    int current = integritySeed;
                    if ((integrityStep + current) * current % integrityModulus != 0) {
                        integritySeed = getIntegrityEleven();
                        integrityOffset = getIntegrityEleven();
                    }
                    return;
                }
            }
        }

        // Reached after an ignored lower label or a count that is not positive. Only a count of
        // exactly zero with its own label not ignored raises missing count 3.
        if (TargetTiming.KeyEvent2.getFlightStats(event).getLowerCount() == 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (SplitMix64.nextInt() ^ 0x62e2199c),
                (char) (RandomSource.nextInt() ^ 0x277abc86)
            )
        )) {
            counters.getMissingCounts()[3]++;
        }
    }

    /**
     * Emits the hold-statistics group into the same slots 0 to 3 that addBasicTimings uses, with
     * the same rules. The mean is always appended, variance needs a rounded value above zero, and
     * the upper and lower means need positive counts, each checked against its own label. It
     * touches the same bad and missing indices 1, 2 and 3, so the summary cannot show which of the
     * two groups produced them.
     */
    private void addFallbackTimings(TargetTiming.KeyEvent2 event, JSONArray timings, TimingCounters counters) {
        JSONArray holdTimings = new JSONArray();
        timings.put(holdTimings);
        if (this.compactFormat) {
            holdTimings.put(0);
        } else {
            holdTimings.put(
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6da),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10e4),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)
                )
            );
        }

        int seed = integritySeed;
        if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
            integritySeed = 95;
            integrityOffset = getIntegrityEleven();
        }

        try {
            // An undefined hold mean is emitted as 0.0 through roundValue, the same as the flight
            // mean in addBasicTimings.
            holdTimings.put(this.roundValue(TargetTiming.KeyEvent2.getHoldStats(event).getMean()));
        } catch (JSONException e) {
        }

        // Rounded before the test, so a hold variance of 0.00003 counts as bad, the same as in
        // addBasicTimings.
        double variance = this.roundValue(TargetTiming.KeyEvent2.getHoldStats(event).getVariance());
        if (variance > 0.0
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (SplitMix64.nextInt() ^ 0x62e219a6),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c2),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)
            )
        )) {
            JSONArray varianceTimings = new JSONArray();
            timings.put(varianceTimings);
            if (this.compactFormat) {
                varianceTimings.put(1);
            } else {
                varianceTimings.put(
                    StringDecoder.decode(
                        "",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ff),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cf),
                        (char) (0x88fe10c8 ^ SeedGenerator.getSeed())
                    )
                );
            }

            try {
                varianceTimings.put(variance);
            } catch (JSONException e) {
            }
        } else if (variance == 0.0
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (SplitMix64.nextInt() ^ 0x62e219fc),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)
            )
        )) {
            counters.getBadCounts()[1]++;
        }

        // The upper-mean label is tested together with the count, so an ignored label skips both
        // the sub-array and the missing count below.
        if (TargetTiming.KeyEvent2.getHoldStats(event).getUpperCount() > 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (SeedGenerator.getSeed() ^ 0x88fe10da),
                (char) (SplitMix64.nextInt() ^ 0x62e21915)
            )
        )) {
            JSONArray upperTimings = new JSONArray();
            int current = integritySeed;
            if ((integrityStep + current) * current % integrityModulus != integrityOffset) {
                integritySeed = 79;
                integrityOffset = 96;
            }

            timings.put(upperTimings);
            if (this.compactFormat) {
                upperTimings.put(2);
            } else {
                upperTimings.put(
                    StringDecoder.decode(
                        "",
                        (char) (SplitMix64.nextInt() ^ 0x62e21922),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)
                    )
                );
            }

            try {
                upperTimings.put(this.roundValue(TargetTiming.KeyEvent2.getHoldStats(event).getUpperMean()));
            } catch (JSONException e) {
            }
        } else if (TargetTiming.KeyEvent2.getHoldStats(event).getUpperCount() == 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (SplitMix64.nextInt() ^ 0x62e219d5),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c67f),
                (char) (0x62e21915 ^ SplitMix64.nextInt())
            )
        )) {
            // Only an upper count of exactly zero reaches this increment; negative counts take
            // neither branch.
            counters.getMissingCounts()[2]++;
        }

        // Here, too, the label is part of the condition, so a positive lower count with an ignored
        // label produces neither a sub-array nor a missing count.
        if (TargetTiming.KeyEvent2.getHoldStats(event).getLowerCount() > 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (SeedGenerator.getSeed() ^ 0x88fe10f6),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6aa),
                (char) (SplitMix64.nextInt() ^ 0x62e21917)
            )
        )) {
            JSONArray lowerTimings = new JSONArray();
            timings.put(lowerTimings);
            if (this.compactFormat) {
                lowerTimings.put(3);
            } else {
                lowerTimings.put(
                    StringDecoder.decode(
                        "",
                        (char) (SplitMix64.nextInt() ^ 0x62e21902),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)
                    )
                );
            }

            try {
                lowerTimings.put(this.roundValue(TargetTiming.KeyEvent2.getHoldStats(event).getLowerMean()));
            } catch (JSONException e) {
            }
        } else if (TargetTiming.KeyEvent2.getHoldStats(event).getLowerCount() == 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (RandomSource.nextInt() ^ 0x277abc29),
                (char) (SeedGenerator.getSeed() ^ 0x88fe1061),
                (char) (RandomSource.nextInt() ^ 0x277abc81)
            )
        )) {
            // Raised for a lower count of exactly zero whose own label is not ignored.
            counters.getMissingCounts()[3]++;
        }
    }

    /**
     * Chooses which statistics fill slots 0 to 3 for one event. Flight statistics are used only
     * when they have samples and a nonzero raw variance while the hold variance is exactly zero.
     * Otherwise hold statistics are used whenever they have samples. When hold has no samples and
     * flight did not qualify, all four missing counters 0 to 3 are raised, even if flight samples
     * exist.
     */
    private void addTimingsWithFallback(TargetTiming.KeyEvent2 event, JSONArray timings, TimingCounters counters) {
        // Raw variances are compared here, not rounded ones. For example, a flight count of 5 with
        // variance 0.00001 and a hold variance of 0.0 selects addBasicTimings, which then rounds
        // the variance to 0.0 and counts it as bad.
        if (TargetTiming.KeyEvent2.getFlightStats(event).getCount() > 0L
            && TargetTiming.KeyEvent2.getFlightStats(event).getVariance() != 0.0
            && TargetTiming.KeyEvent2.getHoldStats(event).getVariance() == 0.0
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (RandomSource.nextInt() ^ 0x277abcd6),
                (char) (SeedGenerator.getSeed() ^ 0x88fe1069),
                (char) (SplitMix64.nextInt() ^ 0x62e21910)
            )
        )) {
            // After this call the method always returns before the hold branch below, so an event
            // never receives both the flight and the hold groups in slots 0 to 3.
            this.addBasicTimings(event, timings, counters);
            // Always throws; the handlers update the integrity seed and return.
            int divisor = 4;
            try {
                while (true) {
                    divisor /= 0;
                }
            } catch (Exception e) {
                integritySeed = getIntegrityEleven();
                try {
                    throw null;
                } catch (Exception e1) {
                    integritySeed = 32;
                    try {
                        while (true) {
                            divisor /= 0;
                        }
                    } catch (Exception e2) {
                        integritySeed = 41;
                        return;
                    }
                }
            }
        }

        // A positive hold count whose label is ignored emits nothing and also skips the block
        // below, because that block needs a zero count.
        if (TargetTiming.KeyEvent2.getHoldStats(event).getCount() > 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (SeedGenerator.getSeed() ^ 0x88fe1008),
                (char) (SeedGenerator.getSeed() ^ 0x88fe107e),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)
            )
        )) {
            this.addFallbackTimings(event, timings, counters);
            return;
        }

        if (TargetTiming.KeyEvent2.getHoldStats(event).getCount() == 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (RandomSource.nextInt() ^ 0x277abcc3),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)
            )
        )) {
            // All four slots are counted together because none of the group's sub-arrays was
            // produced for this event.
            counters.getMissingCounts()[0]++;
            counters.getMissingCounts()[1]++;
            counters.getMissingCounts()[2]++;
            counters.getMissingCounts()[3]++;
        }
    }

    /**
     * Emits slot 12 holding four rounded values, x, y, z and magnitude in that order, when x or y
     * is strictly positive and the label is not ignored. When x and y are both exactly 0.0, bad
     * count 12 is raised instead. Negative or NaN values produce neither output nor a count,
     * because they fail both the greater-than-zero test and the equality test.
     */
    private void addVectorTimings(TargetTiming.KeyEvent2 event, JSONArray timings, TimingCounters counters) {
        try {
            // Only x and y decide the branch; z and the magnitude are emitted whatever their
            // values. For example, x 0.0, y 1.5, z -3.0 still produces a slot-12 array containing
            // -3.0.
            if (!(TargetTiming.KeyEvent2.getSensorX(event) > 0.0) && !(TargetTiming.KeyEvent2.getSensorY(event) > 0.0)
                || this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (SplitMix64.nextInt() ^ 0x62e2197f),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)
                )
            )) {
                // With x 0.0 and y -2.0 this test fails, so a mixed zero and negative reading is
                // not counted as bad.
                if (TargetTiming.KeyEvent2.getSensorX(event) == 0.0 && TargetTiming.KeyEvent2.getSensorY(event) == 0.0
                    && !this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (SplitMix64.nextInt() ^ 0x62e219d4),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e2),
                        (char) (RandomSource.nextInt() ^ 0x277abc87)
                    )
                )) {
                    counters.getBadCounts()[12]++;
                }
            } else {
                JSONArray sensorTimings = new JSONArray();
                timings.put(sensorTimings);
                if (this.compactFormat) {
                    sensorTimings.put(12);
                } else {
                    sensorTimings.put(
                        StringDecoder.decode(
                            "",
                            (char) (SeedGenerator.getSeed() ^ 0x88fe1058),
                            (char) (SplitMix64.nextInt() ^ 0x62e219e5),
                            (char) (SplitMix64.nextInt() ^ 0x62e21913)
                        )
                    );
                }

                try {
                    // Each value goes through roundValue, so a NaN sensor reading in z or the
                    // magnitude is written as 0.0.
                    sensorTimings.put(this.roundValue(TargetTiming.KeyEvent2.getSensorX(event)));
                    sensorTimings.put(this.roundValue(TargetTiming.KeyEvent2.getSensorY(event)));
                    sensorTimings.put(this.roundValue(TargetTiming.KeyEvent2.getSensorZ(event)));
                    sensorTimings.put(this.roundValue(TargetTiming.KeyEvent2.getSensorMagnitude(event)));
                    int seed = integritySeed;
                    if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                        integritySeed = 25;
                        integrityOffset = getIntegrityEleven();
                    }
                    // The early return ends the success path, so control never reaches the end of
                    // the else block.
                    return;
                } catch (JSONException e) {
                }
            }
        } catch (Throwable t) {
            // Any throwable from the accessors or JSON calls passes through rethrow unchanged, so
            // this wrapper does not alter what callers see.
            throw rethrow(t);
        }
    }

    /**
     * Emits the pressure-statistics group into slots 13 to 16 with the same pattern as the timing
     * groups, gated on the pressure sample count. With no samples, missing counts 13 to 16 are
     * raised together. With samples, the mean is emitted, a zero rounded variance raises bad count
     * 14, and zero upper or lower counts raise missing count 15 or 16.
     */
    private void addIndexedTimings(TargetTiming.KeyEvent2 event, JSONArray timings, TimingCounters counters) {
        try {
            if (TargetTiming.KeyEvent2.getPressureStats(event).getCount() > 0L
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (SplitMix64.nextInt() ^ 0x62e21941),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe1051),
                    (char) (SplitMix64.nextInt() ^ 0x62e21913)
                )
            )) {
                JSONArray indexedTimings = new JSONArray();
                // As in every group, the sub-array is attached before it is filled, so slot 13
                // precedes slots 14 to 16 in the event array.
                timings.put(indexedTimings);
                if (this.compactFormat) {
                    indexedTimings.put(13);
                } else {
                    indexedTimings.put(
                        StringDecoder.decode(
                            "",
                            (char) (SeedGenerator.getSeed() ^ 0x88fe10e5),
                            (char) (RandomSource.nextInt() ^ 0x277abc87)
                        )
                    );
                }

                try {
                    indexedTimings.put(this.roundValue(TargetTiming.KeyEvent2.getPressureStats(event).getMean()));
                } catch (JSONException e) {
                }

                // A rounded variance of 0.0, for example from a raw 0.00002, raises bad count 14
                // instead of producing slot 14.
                double variance = this.roundValue(TargetTiming.KeyEvent2.getPressureStats(event).getVariance());
                if (variance > 0.0
                    && !this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (RandomSource.nextInt() ^ 0x277abcb0),
                        (char) (SplitMix64.nextInt() ^ 0x62e2191a)
                    )
                )) {
                    JSONArray extOC = new JSONArray();
                    timings.put(extOC);
                    if (this.compactFormat) {
                        extOC.put(14);
                    } else {
                        char first = (char) (SeedGenerator.getSeed() ^ 0x88fe107f);
                        char second = (char) (CharKeyProviderD.nextInt() ^ 0xe72c65f);
                        int seed = integritySeed;
                        if ((integrityStep + seed) * seed % integrityModulus != 0) {
                            integritySeed = 39;
                            integrityOffset = getIntegrityEleven();
                        }
                        extOC.put(
                            StringDecoder.decode(
                                "",
                                first,
                                second,
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)
                            )
                        );
                    }

                    try {
                        extOC.put(variance);
                    } catch (JSONException e) {
                    }
                } else if (variance == 0.0
                    && !this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c643),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fe),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)
                    )
                )) {
                    counters.getBadCounts()[14]++;
                }

                // Slot 15 depends only on the upper count being positive and its label not being
                // ignored; the variance outcome above has no effect on it.
                if (TargetTiming.KeyEvent2.getPressureStats(event).getUpperCount() > 0L
                    && !this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (SplitMix64.nextInt() ^ 0x62e2192a),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)
                    )
                )) {
                    JSONArray upperTimings = new JSONArray();
                    timings.put(upperTimings);
                    if (this.compactFormat) {
                        upperTimings.put(15);
                    } else {
                        upperTimings.put(
                            StringDecoder.decode(
                                "",
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c66c),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)
                            )
                        );
                    }

                    try {
                        upperTimings.put(this.roundValue(TargetTiming.KeyEvent2.getPressureStats(event).getUpperMean()));
                        int seed = integritySeed;
                        if ((integrityStep + seed) * seed % integrityModulus != 0) {
                            integritySeed = 3;
                            integrityOffset = getIntegrityEleven();
                        }
                    } catch (JSONException e) {
                    }
                } else if (TargetTiming.KeyEvent2.getPressureStats(event).getUpperCount() == 0L
                    && !this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c613),
                        (char) (SplitMix64.nextInt() ^ 0x62e2193b),
                        (char) (RandomSource.nextInt() ^ 0x277abc84)
                    )
                )) {
                    // Raised only when the upper count is exactly zero.
                    counters.getMissingCounts()[15]++;
                }

                if (TargetTiming.KeyEvent2.getPressureStats(event).getLowerCount() > 0L
                    && !this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c663),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c633),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)
                    )
                )) {
                    JSONArray lowerTimings = new JSONArray();
                    timings.put(lowerTimings);
                    if (this.compactFormat) {
                        lowerTimings.put(16);
                    } else {
                        lowerTimings.put(
                            StringDecoder.decode(
                                "",
                                (char) (RandomSource.nextInt() ^ 0x277abc76),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe1061),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)
                            )
                        );
                    }

                    try {
                        lowerTimings.put(this.roundValue(TargetTiming.KeyEvent2.getPressureStats(event).getLowerMean()));
                        // The lower mean is the group's last feature, so both the success path and
                        // the failure path return at once.
                        return;
                    } catch (JSONException e) {
                        return;
                    }
                }

                // Reached with a positive lower count only when its label is ignored, and then the
                // zero-count test fails, so missing count 16 is raised only for a zero count.
                if (TargetTiming.KeyEvent2.getPressureStats(event).getLowerCount() == 0L
                    && !this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10ed),
                        (char) (SplitMix64.nextInt() ^ 0x62e219d1),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)
                    )
                )) {
                    counters.getMissingCounts()[16]++;
                }
                // Ends the with-samples path so the no-samples block below is never evaluated
                // after the group was handled.
                return;
            }

            // Reached when the count is not positive or the group label is ignored. In the ignored
            // case the count test fails, so nothing is counted.
            if (TargetTiming.KeyEvent2.getPressureStats(event).getCount() == 0L
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (SplitMix64.nextInt() ^ 0x62e2191c),
                    (char) (RandomSource.nextInt() ^ 0x277abc80)
                )
            )) {
                counters.getMissingCounts()[13]++;
                counters.getMissingCounts()[14]++;
                counters.getMissingCounts()[15]++;
                counters.getMissingCounts()[16]++;
            }
        } catch (Throwable t) {
            // Any throwable passes through rethrow unchanged.
            throw rethrow(t);
        }
    }

    /**
     * Emits the touch-statistics group into slots 17 to 20: the mean, the variance when its
     * rounded value is above zero, then the upper and lower means when their counts are positive.
     * A zero rounded variance raises bad count 18, zero upper or lower counts raise missing count
     * 19 or 20, and a touch count of zero raises missing counts 17 to 20 together. Each feature is
     * also checked against its own ignore label.
     */
    private void addExtendedTimings(TargetTiming.KeyEvent2 event, JSONArray timings, TimingCounters counters) {
        if (TargetTiming.KeyEvent2.getTouchStats(event).getCount() > 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (SeedGenerator.getSeed() ^ 0x88fe10d7),
                (char) (SplitMix64.nextInt() ^ 0x62e21967),
                (char) (SplitMix64.nextInt() ^ 0x62e21917)
            )
        )) {
            JSONArray touchTimings = new JSONArray();
            timings.put(touchTimings);
            if (this.compactFormat) {
                touchTimings.put(17);
            } else {
                touchTimings.put(
                    StringDecoder.decode(
                        "",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10ac),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b1),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)
                    )
                );
            }

            try {
                touchTimings.put(this.roundValue(TargetTiming.KeyEvent2.getTouchStats(event).getMean()));
            } catch (JSONException e) {
            }

            // Rounded first, so a raw variance under 0.00005 is counted as bad in slot 18 instead
            // of emitted.
            double variance = this.roundValue(TargetTiming.KeyEvent2.getTouchStats(event).getVariance());
            if (variance > 0.0
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (RandomSource.nextInt() ^ 0x277abca9),
                    (char) (RandomSource.nextInt() ^ 0x277abc77),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)
                )
            )) {
                JSONArray ol = new JSONArray();
                timings.put(ol);
                if (this.compactFormat) {
                    ol.put(18);
                } else {
                    ol.put(
                        StringDecoder.decode(
                            "",
                            (char) (SplitMix64.nextInt() ^ 0x62e21985),
                            (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)
                        )
                    );
                }

                try {
                    ol.put(variance);
                } catch (JSONException e) {
                }
            } else if (variance == 0.0
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c658),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)
                )
            )) {
                counters.getBadCounts()[18]++;
            }

            // Slot 19 uses getUpperCount, not the mean value, so a positive count with a zero mean
            // still emits 0.0.
            if (TargetTiming.KeyEvent2.getTouchStats(event).getUpperCount() > 0L
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c688),
                    (char) (SplitMix64.nextInt() ^ 0x62e21916)
                )
            )) {
                JSONArray om = new JSONArray();
                timings.put(om);
                if (this.compactFormat) {
                    om.put(19);
                } else {
                    om.put(
                        StringDecoder.decode(
                            "",
                            (char) (SplitMix64.nextInt() ^ 0x62e219e4),
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e7),
                            (char) (SplitMix64.nextInt() ^ 0x62e21911)
                        )
                    );
                }

                try {
                    om.put(this.roundValue(TargetTiming.KeyEvent2.getTouchStats(event).getUpperMean()));
                } catch (JSONException e) {
                }
            } else if (TargetTiming.KeyEvent2.getTouchStats(event).getUpperCount() == 0L
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10a5),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c63d)
                )
            )) {
                // Only an upper count of exactly zero with its label not ignored reaches this
                // increment.
                counters.getMissingCounts()[19]++;
            }

            // The lower label is tested with the count, so an ignored label with a positive count
            // skips both the sub-array and the missing count.
            if (TargetTiming.KeyEvent2.getTouchStats(event).getLowerCount() > 0L
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c604),
                    (char) (RandomSource.nextInt() ^ 0x277abc6b),
                    (char) (0x62e21916 ^ SplitMix64.nextInt())
                )
            )) {
                JSONArray pm = new JSONArray();
                timings.put(pm);
                if (this.compactFormat) {
                    pm.put(20);
                } else {
                    pm.put(
                        StringDecoder.decode(
                            "",
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d7),
                            (char) (0x62e21911 ^ SplitMix64.nextInt())
                        )
                    );
                }

                // The statistics reference is read once here and reused for the lower mean below.
                RunningStatistics2 touchStats = TargetTiming.KeyEvent2.getTouchStats(event);
                int k = getIntegrityEleven();
                if ((integrityStep + k) * k % integrityModulus != 0) {
                    integritySeed = 56;
                    integrityOffset = 55;
                }

                try {
                    pm.put(this.roundValue(touchStats.getLowerMean()));
                    int seed = integritySeed;
                    if ((integrityStep + seed) * seed % integrityModulus != 0) {
                        integritySeed = 71;
                        integrityOffset = 20;
                    }
                } catch (JSONException e) {
                }
            } else if (TargetTiming.KeyEvent2.getTouchStats(event).getLowerCount() == 0L
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c69c),
                    (char) (SplitMix64.nextInt() ^ 0x62e21913),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)
                )
            )) {
                // Raised only for a lower count of exactly zero.
                counters.getMissingCounts()[20]++;
            }

        } else if (TargetTiming.KeyEvent2.getTouchStats(event).getCount() == 0L
            && !this.ignoreFeatureSet.contains(
            StringDecoder.decode(
                "",
                (char) (RandomSource.nextInt() ^ 0x277abc8b),
                (char) (SplitMix64.nextInt() ^ 0x62e2196b),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)
            )
        )) {
            // Reached only when the touch count is exactly zero and this group label is not
            // ignored; all four touch slots are then counted as missing.
            counters.getMissingCounts()[17]++;
            counters.getMissingCounts()[18]++;
            counters.getMissingCounts()[19]++;
            counters.getMissingCounts()[20]++;
        }
    }

    /**
     * Emits a three-source group built from release, gap and interval statistics into slots 8 to
     * 11. Each sub-array holds one value per source in that order. A slot is emitted only when all
     * three sources qualify, meaning positive counts, or positive rounded variances for slot 9.
     * When any one source is exactly zero, the matching missing or bad counter is raised once, not
     * once per source. getJSONTiming calls this method only when noGyroSensor is false.
     */
    private void addGyroTimings(TargetTiming.KeyEvent2 event, JSONArray timings, TimingCounters counters) {
        try {
            // A group label that is ignored sends even fully populated statistics to the no-sample
            // block at the end, whose zero-count test then fails, so nothing is emitted or
            // counted.
            if (TargetTiming.KeyEvent2.getReleaseStats(event).getCount() > 0L
                && TargetTiming.KeyEvent2.getGapStats(event).getCount() > 0L
                && TargetTiming.KeyEvent2.getIntervalStats(event).getCount() > 0L
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c66f),
                    (char) (SplitMix64.nextInt() ^ 0x62e21910)
                )
            )) {
                JSONArray meanTimings = new JSONArray();
                timings.put(meanTimings);
                if (this.compactFormat) {
                    meanTimings.put(8);
                } else {
                    meanTimings.put(
                        StringDecoder.decode(
                            "",
                            (char) (SeedGenerator.getSeed() ^ 0x88fe1034),
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)
                        )
                    );
                }

                try {
                    // The three means go into one sub-array in the fixed order release, gap,
                    // interval, with undefined values written as 0.0.
                    meanTimings.put(this.roundValue(TargetTiming.KeyEvent2.getReleaseStats(event).getMean()));
                    meanTimings.put(this.roundValue(TargetTiming.KeyEvent2.getGapStats(event).getMean()));
                    meanTimings.put(this.roundValue(TargetTiming.KeyEvent2.getIntervalStats(event).getMean()));
                } catch (JSONException e) {
                }

                // All three variances are rounded before the test. For example, vr 0.2, vg
                // 0.00003, vi 1.0 gives vg 0.0, which raises bad count 9 and emits no variance at
                // all.
                double vr = this.roundValue(TargetTiming.KeyEvent2.getReleaseStats(event).getVariance());
                double vg = this.roundValue(TargetTiming.KeyEvent2.getGapStats(event).getVariance());
                double vi = this.roundValue(TargetTiming.KeyEvent2.getIntervalStats(event).getVariance());
                if (!this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (SplitMix64.nextInt() ^ 0x62e21974),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10df),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)
                    )
                ) && vr > 0.0
                    && vg > 0.0
                    && vi > 0.0) {
                    JSONArray varianceTimings = new JSONArray();
                    timings.put(varianceTimings);
                    if (this.compactFormat) {
                        varianceTimings.put(9);
                    } else {
                        varianceTimings.put(
                            StringDecoder.decode(
                                "",
                                (char) (RandomSource.nextInt() ^ 0x277abc2c),
                                (char) (SplitMix64.nextInt() ^ 0x62e219dd),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)
                            )
                        );
                    }

                    try {
                        varianceTimings.put(vr);
                        varianceTimings.put(vg);
                        varianceTimings.put(vi);
                    } catch (JSONException e) {
                    }
                } else if (!this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (SplitMix64.nextInt() ^ 0x62e2193c),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c4)
                    )
                ) && (vr == 0.0 || vg == 0.0 || vi == 0.0)) {
                    // A negative rounded variance with the other two positive satisfies neither
                    // condition, so nothing is counted.
                    counters.getBadCounts()[9]++;
                }

                // The labelled block lets a successful upper emit leave through break upperBlock
                // and skip the missing-count check; every other path falls through to that check.
                upperBlock:
                {
                    if (TargetTiming.KeyEvent2.getReleaseStats(event).getUpperCount() > 0L
                        && TargetTiming.KeyEvent2.getGapStats(event).getUpperCount() > 0L) {
                        long intervalUpperCount = TargetTiming.KeyEvent2.getIntervalStats(event).getUpperCount();
                        int seed = integritySeed;
                        if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                            integritySeed = 4;
                            integrityOffset = getIntegrityEleven();
                        }

                        // The interval count was read into a local above; all three upper counts
                        // must be positive for slot 10.
                        if (intervalUpperCount > 0L
                            && !this.ignoreFeatureSet.contains(
                            StringDecoder.decode(
                                "",
                                (char) (SeedGenerator.getSeed() ^ 0x88fe109b),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)
                            )
                        )) {
                            JSONArray upperTimings = new JSONArray();
                            timings.put(upperTimings);
                            if (this.compactFormat) {
                                upperTimings.put(10);
                            } else {
                                upperTimings.put(
                                    StringDecoder.decode(
                                        "",
                                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c605),
                                        (char) (RandomSource.nextInt() ^ 0x277abca9),
                                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)
                                    )
                                );
                            }

                            try {
                                upperTimings.put(this.roundValue(TargetTiming.KeyEvent2.getReleaseStats(event).getUpperMean()));
                                upperTimings.put(this.roundValue(TargetTiming.KeyEvent2.getGapStats(event).getUpperMean()));
                                upperTimings.put(this.roundValue(TargetTiming.KeyEvent2.getIntervalStats(event).getUpperMean()));
                            } catch (JSONException e) {
                            }
                            // Leaving the block here keeps missing count 10 untouched once slot 10
                            // has been written.
                            break upperBlock;
                        }
                    }

                    // Missing count 10 is raised when any of the three upper counts is zero. When
                    // all three are positive but the label is ignored, nothing is counted.
                    if ((TargetTiming.KeyEvent2.getReleaseStats(event).getUpperCount() == 0L
                        || TargetTiming.KeyEvent2.getGapStats(event).getUpperCount() == 0L
                        || TargetTiming.KeyEvent2.getIntervalStats(event).getUpperCount() == 0L)
                        && !this.ignoreFeatureSet.contains(
                        StringDecoder.decode(
                            "",
                            (char) (SplitMix64.nextInt() ^ 0x62e219dd),
                            (char) (RandomSource.nextInt() ^ 0x277abc82)
                        )
                    )) {
                        counters.getMissingCounts()[10]++;
                    }
                }

                // Slot 11 needs all three lower counts positive and its label not ignored; it is
                // the group's last slot.
                if (TargetTiming.KeyEvent2.getReleaseStats(event).getLowerCount() > 0L
                    && TargetTiming.KeyEvent2.getGapStats(event).getLowerCount() > 0L
                    && TargetTiming.KeyEvent2.getIntervalStats(event).getLowerCount() > 0L
                    && !this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe101a),
                        (char) (SplitMix64.nextInt() ^ 0x62e21915)
                    )
                )) {
                    JSONArray lowerTimings = new JSONArray();
                    timings.put(lowerTimings);
                    if (this.compactFormat) {
                        lowerTimings.put(11);
                    } else {
                        lowerTimings.put(
                            StringDecoder.decode(
                                "",
                                (char) (SeedGenerator.getSeed() ^ 0x88fe1062),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10f1),
                                (char) (SplitMix64.nextInt() ^ 0x62e21910)
                            )
                        );
                    }

                    try {
                        lowerTimings.put(this.roundValue(TargetTiming.KeyEvent2.getReleaseStats(event).getLowerMean()));
                        lowerTimings.put(this.roundValue(TargetTiming.KeyEvent2.getGapStats(event).getLowerMean()));
                        lowerTimings.put(this.roundValue(TargetTiming.KeyEvent2.getIntervalStats(event).getLowerMean()));
                        return;
                    } catch (JSONException e) {
                    }
                    // Both paths return once the lower sub-array is attached, so the closing
                    // missing-count logic never runs for an emitted slot 11.
                    return;
                }

                // This guard is the negation of the missing condition. It returns when every lower
                // count is nonzero or the label is ignored, and otherwise raises missing count 11.
                if (TargetTiming.KeyEvent2.getReleaseStats(event).getLowerCount() != 0L
                    && TargetTiming.KeyEvent2.getGapStats(event).getLowerCount() != 0L
                    && TargetTiming.KeyEvent2.getIntervalStats(event).getLowerCount() != 0L
                    || this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c663),
                        (char) (RandomSource.nextInt() ^ 0x277abc7e),
                        (char) (RandomSource.nextInt() ^ 0x277abc80)
                    )
                )) {
                    return;
                }
                counters.getMissingCounts()[11]++;
                return;
            }

            // Reached when some count is not positive or the group label is ignored. Counters 8 to
            // 11 are raised only if at least one count is exactly zero.
            if ((TargetTiming.KeyEvent2.getReleaseStats(event).getCount() == 0L
                || TargetTiming.KeyEvent2.getGapStats(event).getCount() == 0L
                || TargetTiming.KeyEvent2.getIntervalStats(event).getCount() == 0L)
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe101d),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)
                )
            )) {
                // The incremented value is computed first and written back below. The result
                // equals a plain increment of missing count 8, because nothing in between touches
                // the array.
                int[] missingCounts = counters.getMissingCounts();
                int incremented = missingCounts[8] + 1;
                int seed = integritySeed;
                if ((integrityStep + seed) * seed % integrityModulus != 0) {
                    integritySeed = 45;
                    integrityOffset = 83;
                }
                missingCounts[8] = incremented;
                counters.getMissingCounts()[9]++;
                counters.getMissingCounts()[10]++;
                counters.getMissingCounts()[11]++;
            }
        } catch (Throwable t) {
            // Any throwable passes through rethrow unchanged.
            throw rethrow(t);
        }
    }

    /**
     * Emits a three-source group built from press, duration and size statistics into slots 4 to 7,
     * following the same all-three rule as addGyroTimings. Slot 4 holds the means, slot 5 the
     * variances, slot 6 the upper means and slot 7 the lower means, each in press, duration, size
     * order. Shortfalls raise bad count 5 or missing counts 4 to 7. getJSONTiming calls this
     * method only when noAccSensor is false.
     */
    private void addAccelTimings(TargetTiming.KeyEvent2 event, JSONArray timings, TimingCounters counters) {
        try {
            if (TargetTiming.KeyEvent2.getPressStats(event).getCount() > 0L
                && TargetTiming.KeyEvent2.getDurationStats(event).getCount() > 0L
                && TargetTiming.KeyEvent2.getSizeStats(event).getCount() > 0L
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (RandomSource.nextInt() ^ 0x277abc34),
                    (char) (SplitMix64.nextInt() ^ 0x62e21910)
                )
            )) {
                JSONArray meanTimings = new JSONArray();
                timings.put(meanTimings);
                if (this.compactFormat) {
                    meanTimings.put(4);
                } else {
                    meanTimings.put(
                        StringDecoder.decode(
                            "",
                            (char) (SplitMix64.nextInt() ^ 0x62e219fc),
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c639),
                            (char) (SplitMix64.nextInt() ^ 0x62e21912)
                        )
                    );
                }

                // Undefined means are written as 0.0 through roundValue, so the slot-4 array
                // always has three numbers.
                try {
                    meanTimings.put(this.roundValue(TargetTiming.KeyEvent2.getPressStats(event).getMean()));
                    meanTimings.put(this.roundValue(TargetTiming.KeyEvent2.getDurationStats(event).getMean()));
                    meanTimings.put(this.roundValue(TargetTiming.KeyEvent2.getSizeStats(event).getMean()));
                } catch (JSONException e) {
                }

                // Rounded first, so vp 1.2, vd 0.00001, vs 0.4 makes vd 0.0 and raises bad count 5
                // without emitting any variance.
                double vp = this.roundValue(TargetTiming.KeyEvent2.getPressStats(event).getVariance());
                double vd = this.roundValue(TargetTiming.KeyEvent2.getDurationStats(event).getVariance());
                double vs = this.roundValue(TargetTiming.KeyEvent2.getSizeStats(event).getVariance());
                if (!this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c63b),
                        (char) (SplitMix64.nextInt() ^ 0x62e2193a),
                        (char) (RandomSource.nextInt() ^ 0x277abc84)
                    )
                ) && vp > 0.0
                    && vd > 0.0
                    && vs > 0.0) {
                    JSONArray varianceTimings = new JSONArray();
                    timings.put(varianceTimings);
                    if (this.compactFormat) {
                        varianceTimings.put(5);
                    } else {
                        varianceTimings.put(
                            StringDecoder.decode(
                                "",
                                (char) (RandomSource.nextInt() ^ 0x277abccd),
                                (char) (SplitMix64.nextInt() ^ 0x62e2193c),
                                (char) (RandomSource.nextInt() ^ 0x277abc87)
                            )
                        );
                    }

                    try {
                        varianceTimings.put(vp);
                        varianceTimings.put(vd);
                        varianceTimings.put(vs);
                    } catch (JSONException e) {
                    }
                } else if (!this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6a7),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1008),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)
                    )
                ) && (vp == 0.0 || vd == 0.0 || vs == 0.0)) {
                    // A single zero among the three is enough; the other two positive variances
                    // are not emitted.
                    counters.getBadCounts()[5]++;
                }

                // All three upper counts must be positive and the label not ignored for slot 6.
                if (TargetTiming.KeyEvent2.getPressStats(event).getUpperCount() > 0L
                    && TargetTiming.KeyEvent2.getDurationStats(event).getUpperCount() > 0L
                    && TargetTiming.KeyEvent2.getSizeStats(event).getUpperCount() > 0L
                    && !this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe102d),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe100f),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)
                    )
                )) {
                    JSONArray upperTimings = new JSONArray();
                    timings.put(upperTimings);
                    if (this.compactFormat) {
                        upperTimings.put(6);
                    } else {
                        upperTimings.put(
                            StringDecoder.decode(
                                "",
                                (char) (SplitMix64.nextInt() ^ 0x62e21945),
                                (char) (RandomSource.nextInt() ^ 0x277abc82)
                            )
                        );
                    }

                    try {
                        upperTimings.put(this.roundValue(TargetTiming.KeyEvent2.getPressStats(event).getUpperMean()));
                        upperTimings.put(this.roundValue(TargetTiming.KeyEvent2.getDurationStats(event).getUpperMean()));
                        upperTimings.put(this.roundValue(TargetTiming.KeyEvent2.getSizeStats(event).getUpperMean()));
                    } catch (JSONException e) {
                    }
                } else if ((TargetTiming.KeyEvent2.getPressStats(event).getUpperCount() == 0L
                    || TargetTiming.KeyEvent2.getDurationStats(event).getUpperCount() == 0L
                    || TargetTiming.KeyEvent2.getSizeStats(event).getUpperCount() == 0L)
                    && !this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (RandomSource.nextInt() ^ 0x277abcb0),
                        (char) (RandomSource.nextInt() ^ 0x277abc83)
                    )
                )) {
                    // Raised once when any of the three upper counts is zero; all three positive
                    // with an ignored label raises nothing.
                    counters.getMissingCounts()[6]++;
                }

                // Unlike the upper check, the lower label lookup sits inside this block.
                // All-positive counts with an ignored label fall through to the guard below, which
                // then returns without counting.
                if (TargetTiming.KeyEvent2.getPressStats(event).getLowerCount() > 0L
                    && TargetTiming.KeyEvent2.getDurationStats(event).getLowerCount() > 0L
                    && TargetTiming.KeyEvent2.getSizeStats(event).getLowerCount() > 0L) {
                    HashSet<String> ignoredFeatures = this.ignoreFeatureSet;
                    char first = (char) (SeedGenerator.getSeed() ^ 0x88fe10be);
                    int second = RandomSource.nextInt() ^ 0x277abc87;
                    int seed = integritySeed;
                    if ((getIntegrityOne() + seed) * integritySeed % getIntegrityTwo() != integrityOffset) {
                        integritySeed = getIntegrityEleven();
                        integrityOffset = getIntegrityEleven();
                    }

                    if (!ignoredFeatures.contains(StringDecoder.decode("", first, (char) second))) {
                        JSONArray lowerTimings = new JSONArray();
                        timings.put(lowerTimings);
                        if (this.compactFormat) {
                            lowerTimings.put(7);
                            int current = integritySeed;
                            if ((integrityStep + current) * current % getIntegrityTwo() != 0) {
                                integritySeed = getIntegrityEleven();
                                integrityOffset = 51;
                            }
                        } else {
                            lowerTimings.put(
                                StringDecoder.decode(
                                    "",
                                    (char) (SplitMix64.nextInt() ^ 0x62e219df),
                                    (char) (RandomSource.nextInt() ^ 0x277abc84)
                                )
                            );
                        }

                        try {
                            lowerTimings.put(this.roundValue(TargetTiming.KeyEvent2.getPressStats(event).getLowerMean()));
                            lowerTimings.put(this.roundValue(TargetTiming.KeyEvent2.getDurationStats(event).getLowerMean()));
                            lowerTimings.put(this.roundValue(TargetTiming.KeyEvent2.getSizeStats(event).getLowerMean()));
                            // Slot 7 is the group's last slot, so both paths return here.
                            return;
                        } catch (JSONException e) {
                            return;
                        }
                    }
                }

                // This guard returns when every lower count is nonzero or the label is ignored;
                // otherwise missing count 7 is raised.
                if (TargetTiming.KeyEvent2.getPressStats(event).getLowerCount() != 0L
                    && TargetTiming.KeyEvent2.getDurationStats(event).getLowerCount() != 0L
                    && TargetTiming.KeyEvent2.getSizeStats(event).getLowerCount() != 0L
                    || this.ignoreFeatureSet.contains(
                    StringDecoder.decode(
                        "",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c616),
                        (char) (SplitMix64.nextInt() ^ 0x62e21911)
                    )
                )) {
                    return;
                }
                counters.getMissingCounts()[7]++;
                return;
            }

            // Counters 4 to 7 are raised only if at least one of the three counts is exactly zero.
            // A group label that is ignored with all counts positive raises nothing.
            if ((TargetTiming.KeyEvent2.getPressStats(event).getCount() == 0L
                || TargetTiming.KeyEvent2.getDurationStats(event).getCount() == 0L
                || TargetTiming.KeyEvent2.getSizeStats(event).getCount() == 0L)
                && !this.ignoreFeatureSet.contains(
                StringDecoder.decode(
                    "",
                    (char) (RandomSource.nextInt() ^ 0x277abce7),
                    (char) (SplitMix64.nextInt() ^ 0x62e21957),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)
                )
            )) {
                counters.getMissingCounts()[4]++;
                counters.getMissingCounts()[5]++;
                counters.getMissingCounts()[6]++;
                counters.getMissingCounts()[7]++;
            }
        } catch (Throwable t) {
            // Any throwable passes through rethrow unchanged.
            throw rethrow(t);
        }
    }

    /**
     * Rounds to four decimal places with HALF_UP. BigDecimal.valueOf works from the
     * Double.toString form, so the printed decimal is rounded rather than the exact binary value.
     * For example, 0.12345 gives 0.1235, and -2.00005 gives -2.0001 because ties round away from
     * zero. NaN and both infinities become 0.0, which the callers then treat like a real zero when
     * they test variances.
     */
    private double roundValue(double value) {
        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
            BigDecimal bd = BigDecimal.valueOf(value);
            int k = getIntegrityEleven();
            if ((integrityStep + k) * k % integrityModulus != 0) {
                integritySeed = getIntegrityEleven();
                integrityOffset = getIntegrityEleven();
            }

            // The result is converted back to double, so for example 1.5 is returned as 1.5, not
            // as a padded 1.5000.
            return bd.setScale(4, RoundingMode.HALF_UP).doubleValue();
        }
        return 0.0;
    }

    /**
     * Builds the full payload. Element 0 is the header from createHeader with sensorInfo appended.
     * Then comes one array per target that has events, then the deviceInfo argument, and finally
     * scAppPos and touchInfo when they are non-null. The deviceInfo parameter hides the field of
     * the same name: the field goes into the header and the argument into the tail. Stored events
     * are only read, so repeated calls with unchanged events and flags give the same structure.
     */
    public JSONArray getJSONTiming(JSONArray deviceInfo, JSONArray scAppPos, JSONArray touchInfo) {
        JSONArray root = new JSONArray();
        JSONArray header = this.createHeader();
        JSONObject sensorInfo = new JSONObject();
        JSONArray targetTimings = new JSONArray();
        // Lists the sensor groups switched off by the two flags. In compact mode it uses 4 and 8,
        // the first slot of each disabled group's range.
        JSONArray missingSensors = new JSONArray();
        if (this.noAccSensor) {
            if (this.compactFormat) {
                missingSensors.put(4);
            } else {
                missingSensors.put(
                    StringDecoder.decode(
                        "",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c648),
                        (char) (RandomSource.nextInt() ^ 0x277abc81)
                    )
                );
            }
        }

        if (this.noGyroSensor) {
            if (this.compactFormat) {
                missingSensors.put(8);
            } else {
                missingSensors.put(
                    StringDecoder.decode(
                        "",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c2),
                        (char) (RandomSource.nextInt() ^ 0x277abc86)
                    )
                );
            }
        }

        // The sensor key is added only when something is disabled, so consumers must read its
        // absence as both groups being active.
        if (missingSensors.length() > 0) {
            try {
                sensorInfo.put(
                    StringDecoder.decode(
                        "",
                        (char) (RandomSource.nextInt() ^ 0x277abc70),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe108e),
                        (char) (SplitMix64.nextInt() ^ 0x62e21916)
                    ), missingSensors
                );
            } catch (JSONException e) {
                LogBridge.e(
                    StringDecoder.decode(
                        "",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1007),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c69f),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)
                    ),
                    e.getMessage(),
                    e
                );
            }
        }

        // sensorInfo is attached before the loop below adds the per-target summary key to it, so
        // that key still ends up inside the header.
        header.put(sensorInfo);
        root.put(header);
        // Index order in a SparseArray is ascending key order, so targets come out sorted by
        // targetCode.
        int targetCount = this.targets.size();

        for (int i = 0; i < targetCount; ++i) {
            TargetTiming target = this.targets.valueAt(i);
            // Targets without events produce nothing. After clearTimingData every target is empty,
            // so all of them drop out of the payload until new events arrive.
            if (!target.events.isEmpty()) {
                JSONArray targetObj = new JSONArray();
                // targetObj goes into root right away, so the target's event arrays are included
                // even when its summary is later skipped for being empty.
                root.put(targetObj);
                targetObj.put(TargetTiming.getType(target));
                targetObj.put(TargetTiming.getId(target));
                JSONArray eventTimings = new JSONArray();
                targetObj.put(eventTimings);
                JSONArray targetInfo = new JSONArray();
                targetInfo.put(TargetTiming.getType(target));
                targetInfo.put(TargetTiming.getId(target));
                // A fresh TimingCounters per target keeps counts from other targets, and from
                // earlier calls, out of this target's report.
                TimingCounters tc = new TimingCounters();

                // Each event array starts with event type, key code and timestamp. The feature
                // sub-arrays follow in a fixed call order: slot 12, slots 0 to 3, 13 to 16, 17 to
                // 20, then 4 to 7 and 8 to 11 unless the matching sensor flag is set.
                for (TargetTiming.KeyEvent2 event : target.events) {
                    JSONArray eventTiming = new JSONArray();
                    eventTimings.put(eventTiming);
                    eventTiming.put(TargetTiming.KeyEvent2.getEventType(event));
                    // This is the code stored by registerEvent, which may be the remapped value
                    // rather than the raw key.
                    eventTiming.put(TargetTiming.KeyEvent2.getKeyCode(event));
                    eventTiming.put(TargetTiming.KeyEvent2.getTimestamp(event));
                    this.addVectorTimings(event, eventTiming, tc);
                    this.addTimingsWithFallback(event, eventTiming, tc);
                    this.addIndexedTimings(event, eventTiming, tc);
                    this.addExtendedTimings(event, eventTiming, tc);
                    if (!this.noAccSensor) {
                        this.addAccelTimings(event, eventTiming, tc);
                    }

                    if (!this.noGyroSensor) {
                        this.addGyroTimings(event, eventTiming, tc);
                    }
                }

                int eventCount = target.events.size();
                // Always true at this point because empty targets were skipped above, so
                // buildReport never receives a zero event count.
                if (eventCount > 0) {
                    JSONArray report = tc.buildReport(eventCount, this.compactFormat);
                    int sum = getIntegrityEleven() + integrityStep;
                    if (getIntegrityEleven() * sum % integrityModulus != integrityOffset) {
                        integritySeed = 19;
                        integrityOffset = 22;
                    }

                    try {
                        // A report whose first two arrays are both empty is dropped for this
                        // target. getJSONArray throws JSONException if either element is absent or
                        // is not an array, and the catch below logs that.
                        if (report.getJSONArray(0).length() <= 0 && report.getJSONArray(1).length() <= 0) {
                            continue;
                        }
                        // targetInfo holds type, id and report; only targets with a non-empty
                        // report reach targetTimings.
                        targetInfo.put(report);
                        targetTimings.put(targetInfo);
                        int seed = integritySeed;
                        if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                            integritySeed = getIntegrityEleven();
                            integrityOffset = 93;
                        }

                        // The same targetTimings array is put under the same key after each
                        // qualifying target. After the last one the key holds every qualifying
                        // target, and the key is absent when no target qualifies.
                        sensorInfo.put(
                            StringDecoder.decode(
                                "",
                                (char) (SeedGenerator.getSeed() ^ 0x88fe1050),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c691),
                                (char) (RandomSource.nextInt() ^ 0x277abc81)
                            ), targetTimings
                        );
                    } catch (JSONException e) {
                        LogBridge.e(
                            StringDecoder.decode(
                                "",
                                (char) (SplitMix64.nextInt() ^ 0x62e219d1),
                                (char) (RandomSource.nextInt() ^ 0x277abc6f),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)
                            ),
                            e.getMessage(),
                            e
                        );
                    }
                }
            }
        }

        // This is the method argument, not the field already placed in the header.
        root.put(deviceInfo);
        if (scAppPos != null) {
            root.put(scAppPos);
        }

        if (touchInfo != null) {
            root.put(touchInfo);
        }

        return root;
    }

    /**
     * Drops each target's events and key-mapping state and resets activeCount. It keeps the
     * targets themselves, the registered ids and the counters in targetStates, so registerEvent
     * can continue without a new registerTarget.
     */
    public void clearTimingData() {
        int seed = integritySeed;
        if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
            integritySeed = getIntegrityEleven();
            integrityOffset = 69;
        }

        for (int i = 0; i < this.targets.size(); ++i) {
            TargetTiming target = this.targets.valueAt(i);
            // A new list is assigned instead of clearing the old one, so a list reference taken
            // earlier from target.events keeps its events.
            target.events = new ArrayList<>();
            target.activeCount = 0;
            target.keyStates.clear();
        }
    }

    /**
     * Forgets all targets, registered ids and counters by replacing the three containers.
     * registerTarget must then run again, previously used ids included, before registerEvent
     * accepts events. deviceInfo, ignoreFeatureSet and the format and sensor flags are left
     * unchanged.
     */
    public void clearData() {
        this.targets = new SparseArray<>();
        HashSet<String> registered = new HashSet<>();
        int k = getIntegrityEleven();
        if ((integrityStep + k) * k % integrityModulus != 0) {
            integritySeed = 24;
            integrityOffset = getIntegrityEleven();
        }

        this.registeredTargets = registered;
        this.targetStates = new HashMap<>();
    }

    /**
     * Zeroes every target's counter but keeps the entries, so getFieldName still resolves each
     * registered code.
     */
    public void clearDataIntegrity() {
        for (KeyValue entry : this.targetStates.values()) {
            int seed = integritySeed;
            if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                integritySeed = getIntegrityEleven();
                integrityOffset = getIntegrityEleven();
            }

            entry.value = 0;
        }
    }

    /**
     * Zeroes the counter of one target; a code that was never registered, or was dropped by
     * clearData, is ignored without error.
     */
    public void clearDataIntegrity(int targetCode) {
        KeyValue keyValue = this.targetStates.get(targetCode);
        int sum = getIntegrityEleven() + integrityStep;
        if (getIntegrityEleven() * sum % integrityModulus != integrityOffset) {
            integritySeed = getIntegrityEleven();
            integrityOffset = getIntegrityEleven();
        }

        if (keyValue != null) {
            keyValue.value = 0;
        }
    }

    /**
     * Replaces deviceInfo with a new default object, discarding any keys written into the public
     * field since construction or the last reset.
     */
    public void resetDeviceInfo() {
        int seed = integritySeed;
        if ((getIntegrityOne() + seed) * integritySeed % integrityModulus != integrityOffset) {
            integritySeed = getIntegrityEleven();
            integrityOffset = 7;
        }

        this.deviceInfo = this.createDefaultInfo();
    }

    /**
     * Lowers the target's counter by one, holding it at zero: a counter at 2 goes to 1, then 0,
     * and then stays at 0. Unknown codes are ignored.
     */
    public void registerCharacterDeleteEvent(int targetCode) {
        int seed = integritySeed;
        if ((integrityStep + seed) * seed % integrityModulus != getIntegrityZero()) {
            integritySeed = getIntegrityEleven();
            integrityOffset = getIntegrityEleven();
        }

        KeyValue keyValue = this.targetStates.get(targetCode);
        if (keyValue != null) {
            int value = keyValue.value;
            if (value > 0) {
                value--;
                keyValue.value = value;
            }
        }
    }

    /**
     * Returns the id that registerTarget stored for this code, or null when the code is unknown,
     * including after clearData.
     */
    public String getFieldName(int targetCode) {
        if (this.targetStates.containsKey(targetCode)) {
            KeyValue keyValue = this.targetStates.get(targetCode);
            int seed = integritySeed;
            if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                integritySeed = getIntegrityEleven();
                integrityOffset = getIntegrityEleven();
            }

            return keyValue.key;
        }
        return null;
    }

    /**
     * Returns the type stored for this code, or null for an unregistered code; the lookup runs
     * twice, once for the test and once for the value.
     */
    public String getTargetType(int targetCode) {
        if (this.targets.get(targetCode) != null) {
            TargetTiming target = this.targets.get(targetCode);
            int seed = integritySeed;
            if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                integritySeed = 79;
                integrityOffset = getIntegrityEleven();
            }

            return TargetTiming.getType(target);
        }
        return null;
    }

    /**
     * Affects only later getJSONTiming calls; arrays built earlier keep the format they were built
     * with.
     */
    public void useCompactSensorFormat(boolean compact) {
        this.compactFormat = compact;
        int seed = integritySeed;
        if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
            integritySeed = getIntegrityEleven();
            integrityOffset = 66;
        }
    }

    /**
     * Stores one event for a registered target. First it updates the target's counter; then, for
     * targets of one decoded type, it replaces keyCode with a per-target code tracked in
     * keyStates. Events for unknown codes are logged as warnings and dropped. The
     * RunningStatistics2 arguments are kept as references inside the new KeyEvent2, so changes to
     * those objects afterwards show up when getJSONTiming serializes them.
     */
    public void registerEvent(
        int targetCode,
        int eventType,
        int keyCode,
        long timestamp,
        double sensorX,
        double sensorY,
        double sensorZ,
        double sensorMag,
        RunningStatistics2 holdStats,
        RunningStatistics2 flightStats,
        RunningStatistics2 pressStats,
        RunningStatistics2 releaseStats,
        RunningStatistics2 durationStats,
        RunningStatistics2 gapStats,
        RunningStatistics2 sizeStats,
        RunningStatistics2 intervalStats,
        RunningStatistics2 pressureStats,
        RunningStatistics2 touchStats,
        int nextKeyCode
    ) {
        // The counter uses the raw keyCode, before any remapping. Only eventType 1 counts, and
        // codes 127 and -5 are excluded, so for example type 1 with code 65 raises it while type 1
        // with code 127 does not.
        if (eventType == 1 && keyCode != 127 && keyCode != -5) {
            KeyValue val = this.targetStates.get(targetCode);
            if (val != null) {
                val.value++;
            }
        }

        TargetTiming target = this.targets.get(targetCode);
        if (target == null) {
            // The warning text differs by whether any target is registered; the second form
            // appends targetCode. The counter step above cannot have fired, because targetStates
            // gains and loses entries together with targets.
            String message = this.targets.size() <= 0
                ? StringDecoder.decode(
                    "",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe100c),
                    (char) (RandomSource.nextInt() ^ 0x277abcc4),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)
                )
                : StringBuilders.build(
                    new StringBuilder(),
                    StringDecoder.decode(
                        "",
                        (char) (SplitMix64.nextInt() ^ 0x62e2197c),
                        (char) (SplitMix64.nextInt() ^ 0x62e21916),
                        (char) (RandomSource.nextInt() ^ 0x277abc86)
                    ),
                    targetCode
                );
            char first = (char) (SplitMix64.nextInt() ^ 0x62e21926);
            int second = SplitMix64.nextInt() ^ 0x62e21911;
            int seed = integritySeed;
            if ((integrityStep + seed) * seed % integrityModulus != 0) {
                integritySeed = 88;
                integrityOffset = 8;
            }

            LogBridge.w(StringDecoder.decode("", first, (char) second), message);
            return;
        }

        // Only targets whose type matches this decoded label get key remapping; for others keyCode
        // is stored exactly as supplied.
        if (StringDecoder.decode(
            "",
            (char) (SeedGenerator.getSeed() ^ 0x88fe1045),
            (char) (SeedGenerator.getSeed() ^ 0x88fe10c4)
        ).equals(TargetTiming.getType(target))) {
            // A missing key state makes the unboxing throw; a new state is then recorded.
            try {
                // A key that is already mapped gets its stored code. An event of type 1 also
                // removes the entry, so the next event for that raw key starts a new mapping.
                int position = target.keyStates.get(keyCode).intValue();
                if (eventType == 1) {
                    target.keyStates.remove(Integer.valueOf(keyCode));
                }
                keyCode = position;
            } catch (NullPointerException e) {
                // A nextKeyCode of -1 asks for the target's current activeCount as the base; any
                // other value is used as given.
                if (nextKeyCode == -1) {
                    nextKeyCode = target.activeCount;
                }

                if (StringDecoder.decode(
                    "",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe106e),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10bf),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)
                ).equals(TargetTiming.getType(target))) {
                    // For targets that also match this second label: codes 127 and -5 map to 127,
                    // codes below 32 keep their own value, and other codes take the base plus one,
                    // negated. For example, activeCount 3 with nextKeyCode -1 gives base 3, then
                    // 4, stored as -4.
                    if (keyCode != 127 && keyCode != -5) {
                        if (keyCode < 32) {
                            nextKeyCode = keyCode;
                        } else {
                            nextKeyCode++;
                            nextKeyCode *= -1;
                        }
                    } else {
                        nextKeyCode = 127;
                    }
                }

                // The mapping is stored whatever the event type; only a later lookup by an event
                // of type 1 removes it, so a first event of type 1 leaves an entry behind.
                target.keyStates.put(keyCode, nextKeyCode);
                // activeCount goes down by one for 127, resets to 0 for -5 and otherwise rises by
                // one. No lower bound is applied, so two 127 events from 0 leave it at -2.
                target.activeCount = keyCode == 127 ? target.activeCount - 1
                    : keyCode == -5 ? 0 : target.activeCount + 1;
                // From here on keyCode holds the mapped code, which is what the stored event
                // carries.
                keyCode = nextKeyCode;
            }
        }

        TargetTiming.KeyEvent2 event = new TargetTiming.KeyEvent2(
            eventType,
            keyCode,
            timestamp,
            sensorX,
            sensorY,
            sensorZ,
            sensorMag,
            holdStats,
            flightStats,
            pressStats,
            releaseStats,
            durationStats,
            gapStats,
            sizeStats,
            intervalStats,
            pressureStats,
            touchStats
        );
        // Events are kept in arrival order, and getJSONTiming emits them in that order.
        target.events.add(event);
    }

    /**
     * Registers a target under targetCode with its id and type. It rejects, with a warning each, a
     * reused id, a type other than the two accepted decoded labels, or a code already in use. On
     * success it adds both the TargetTiming and a zeroed KeyValue counter, which the other
     * per-code methods look up.
     */
    public void registerTarget(String id, String targetType, int targetCode) {
        // Set.add returns false for an id seen before. Because the add happens first, a call
        // rejected by the later checks still uses up its id.
        if (!this.registeredTargets.add(id)) {
            String formIdentifier = StringDecoder.decode(
                "",
                (char) (SeedGenerator.getSeed() ^ 0x88fe1039),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)
            );
            StringBuilder builder = new StringBuilder();
            int seed = integritySeed;
            if ((integrityStep + seed) * seed % getIntegrityTwo() != 0) {
                integritySeed = getIntegrityEleven();
                integrityOffset = getIntegrityEleven();
            }

            LogBridge.w(
                formIdentifier,
                builder.append(
                    StringDecoder.decode(
                        "",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c63f),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)
                    )
                ).append(id).toString()
            );
            return;
        }

        // targetType.equals is called on the argument, so a null targetType throws
        // NullPointerException here, after the id was already recorded.
        if (!targetType.equals(
            StringDecoder.decode(
                "",
                (char) (SeedGenerator.getSeed() ^ 0x88fe10d2),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c617),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)
            )
        ) && !targetType.equals(
            StringDecoder.decode(
                "",
                (char) (RandomSource.nextInt() ^ 0x277abc86),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)
            )
        )) {
            LogBridge.w(
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c69c),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe1051),
                    (char) (RandomSource.nextInt() ^ 0x277abc87)
                ),
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c668),
                    (char) (RandomSource.nextInt() ^ 0x277abc8e)
                ) + targetType
            );
            return;
        }

        // A reused code is rejected even when the id is new, and that new id nonetheless stays in
        // registeredTargets.
        if (this.targets.get(targetCode) != null) {
            LogBridge.w(
                StringDecoder.decode(
                    "",
                    (char) (SplitMix64.nextInt() ^ 0x62e21986),
                    (char) (SplitMix64.nextInt() ^ 0x62e219c5),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)
                ),
                StringDecoder.decode(
                    "",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c696),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c8),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)
                ) + targetCode
            );
            return;
        }

        // SparseArray.append is fastest for increasing codes but accepts any order and keeps the
        // keys sorted. The counter entry starts at 0 with the same id.
        this.targets.append(targetCode, new TargetTiming(id, targetType));
        this.targetStates.put(targetCode, new KeyValue(id, 0));
    }

    static {
        // Runs once when the class loads, before any instance exists, and sets the four final keys
        // from decoded characters.
        integritySeed = 87;
        integrityStep = 1;
        timeKey = StringDecoder.decode(
            "",
            (char) (SplitMix64.nextInt() ^ 0x62e21955),
            (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)
        );
        sizeKey = StringDecoder.decode(
            "",
            (char) (RandomSource.nextInt() ^ 0x277abc21),
            (char) (RandomSource.nextInt() ^ 0x277abc85)
        );
        char first = (char) (SeedGenerator.getSeed() ^ 0x88fe1084);
        char second = (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fc);
        int third = SeedGenerator.getSeed();
        int k = getIntegrityEleven();
        if ((integrityStep + k) * k % getIntegrityTwo() != 0) {
            integritySeed = getIntegrityEleven();
            integrityOffset = getIntegrityEleven();
        }
        accelKey = StringDecoder.decode("", first, second, (char) (third ^ 0x88fe10ce));
        gyroKey = StringDecoder.decode(
            "",
            (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ae),
            (char) (SplitMix64.nextInt() ^ 0x62e21916)
        );
    }

    /**
     * Per-target record holding a fixed id and type, the events collected by registerEvent, and
     * the key-mapping state (keyStates and activeCount) that registerEvent updates and
     * clearTimingData resets. Equality and hash code use only targetId, so two records with the
     * same id are equal whatever their type or events.
     */
    public static class TargetTiming {
        public static int integrityOffset;
        public static int integrityModulus = 2;
        public static int integritySeed = 87;
        public static int integrityStep = 1;
        /**
         * Base for new key codes in registerEvent when the caller passes -1; clearTimingData or a
         * -5 key sets it back to 0.
         */
        public int activeCount = 0;
        /**
         * Maps a raw key code to the code already given to it, until an event of type 1 removes
         * the entry.
         */
        public HashMap<Integer, Integer> keyStates = new HashMap<>();
        private final String targetId;
        private final String targetType;
        /**
         * Public and reassignable; clearTimingData replaces it with a new list instead of emptying
         * it.
         */
        public List<KeyEvent2> events;

        /**
         * Starts with an empty event list, zero activeCount and no key mappings.
         */
        public TargetTiming(String id, String targetType) {
            this.targetId = id;
            this.targetType = targetType;
            this.events = new ArrayList<>();
        }

        public static int getIntegrityEightyEight() {
            return 88;
        }

        /**
         * Static accessor taking the target as argument; it returns the id unchanged.
         */
        public static String getId(TargetTiming target) {
            String targetId = target.targetId;
            int seed = TargetTiming.integritySeed;
            if ((integrityStep + seed) * seed % integrityModulus != 0) {
                TargetTiming.integritySeed = 7;
                integrityOffset = 18;
            }
            return targetId;
        }

        /**
         * Static accessor returning the type string given at registration.
         */
        public static String getType(TargetTiming target) {
            String targetType = target.targetType;
            int seed = TargetTiming.integritySeed;
            if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                TargetTiming.integritySeed = 15;
                integrityOffset = 99;
            }
            return targetType;
        }

        /**
         * Compares ids only; a null argument or an object of another class gives false.
         */
        @Override
        public boolean equals(Object other) {
            if (other == null) {
                int seed = TargetTiming.integritySeed;
                if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                    TargetTiming.integritySeed = getIntegrityEightyEight();
                    integrityOffset = 27;
                }
                return false;
            }
            if (!(other instanceof TargetTiming)) {
                return false;
            }
            return this.targetId.equals(((TargetTiming) other).targetId);
        }

        /**
         * Hashes the id alone, matching equals, so records with equal ids share a hash code.
         */
        @Override
        public int hashCode() {
            String targetId = this.targetId;
            int seed = TargetTiming.integritySeed;
            if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                TargetTiming.integritySeed = getIntegrityEightyEight();
                integrityOffset = getIntegrityEightyEight();
            }
            return targetId.hashCode();
        }

        /**
         * Snapshot of one registered event: its type, its possibly remapped key code, a timestamp,
         * four sensor values and references to ten RunningStatistics2 groups. Its fields are read
         * through static accessors that take the event as an argument.
         */
        public static class KeyEvent2 {
            public static int integrityStep = 1;
            public static int integritySeed = 10;
            public static int integrityOffset;
            public static int integrityModulus = 2;
            private int eventType;
            private int keyCode;
            private long timestamp;
            private double sensorX;
            private double sensorY;
            private double sensorZ;
            private double sensorMagnitude;
            private RunningStatistics2 holdStats;
            private RunningStatistics2 flightStats;
            private RunningStatistics2 pressStats;
            private RunningStatistics2 releaseStats;
            private RunningStatistics2 durationStats;
            private RunningStatistics2 gapStats;
            private RunningStatistics2 sizeStats;
            private RunningStatistics2 intervalStats;
            private RunningStatistics2 pressureStats;
            private RunningStatistics2 touchStats;

            /**
             * Assigns every argument directly, without checks. A null statistics object therefore
             * surfaces later as a NullPointerException in whichever add method reads that group.
             */
            public KeyEvent2(int eventType, int keyCode, long timestamp, double sensorX, double sensorY,
                    double sensorZ, double sensorMagnitude, RunningStatistics2 holdStats,
                    RunningStatistics2 flightStats, RunningStatistics2 pressStats, RunningStatistics2 releaseStats,
                    RunningStatistics2 durationStats, RunningStatistics2 gapStats, RunningStatistics2 sizeStats,
                    RunningStatistics2 intervalStats, RunningStatistics2 pressureStats,
                    RunningStatistics2 touchStats) {
                this.eventType = eventType;
                this.keyCode = keyCode;
                this.timestamp = timestamp;
                this.sensorX = sensorX;
                this.sensorY = sensorY;
                this.sensorZ = sensorZ;
                this.sensorMagnitude = sensorMagnitude;
                this.holdStats = holdStats;
                this.flightStats = flightStats;
                this.pressStats = pressStats;
                this.releaseStats = releaseStats;
                this.durationStats = durationStats;
                this.gapStats = gapStats;
                this.sizeStats = sizeStats;
                this.intervalStats = intervalStats;
                this.pressureStats = pressureStats;
                this.touchStats = touchStats;
            }

            public static int getSeedTwo() {
                return 2;
            }

            public static int getSeedEightySix() {
                return 86;
            }

            public static int getSeedOne() {
                return 1;
            }

            public static int getKeyCode(KeyEvent2 event) {
                return event.keyCode;
            }

            public static RunningStatistics2 getTouchStats(KeyEvent2 event) {
                RunningStatistics2 touchStats = event.touchStats;
                int seed = KeyEvent2.integritySeed;
                if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                    KeyEvent2.integritySeed = 34;
                    integrityOffset = getSeedEightySix();
                }
                return touchStats;
            }

            public static RunningStatistics2 getReleaseStats(KeyEvent2 event) {
                RunningStatistics2 releaseStats = event.releaseStats;
                int seed = KeyEvent2.integritySeed;
                if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                    KeyEvent2.integritySeed = 71;
                    integrityOffset = 63;
                }
                return releaseStats;
            }

            public static double getSensorZ(KeyEvent2 event) {
                int sum = getSeedEightySix() + integrityStep;
                if (getSeedEightySix() * sum % getSeedTwo() != integrityOffset) {
                    integritySeed = 10;
                    integrityOffset = getSeedEightySix();
                }
                return event.sensorZ;
            }

            public static RunningStatistics2 getIntervalStats(KeyEvent2 event) {
                int seed = KeyEvent2.integritySeed;
                if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                    KeyEvent2.integritySeed = 10;
                    integrityOffset = getSeedEightySix();
                }
                return event.intervalStats;
            }

            /**
             * Supplies the statistics for slots 0 to 3 when addTimingsWithFallback prefers them
             * over the hold group.
             */
            public static RunningStatistics2 getFlightStats(KeyEvent2 event) {
                RunningStatistics2 flightStats = event.flightStats;
                int seed = KeyEvent2.integritySeed;
                if ((integrityStep + seed) * seed % integrityModulus != integrityOffset) {
                    KeyEvent2.integritySeed = 2;
                    integrityOffset = getSeedEightySix();
                }
                return flightStats;
            }

            /**
             * Supplies slots 0 to 3 in the usual case and the variance that decides between the
             * hold and the flight groups.
             */
            public static RunningStatistics2 getHoldStats(KeyEvent2 event) {
                return event.holdStats;
            }

            public static RunningStatistics2 getDurationStats(KeyEvent2 event) {
                return event.durationStats;
            }

            /**
             * Together with getSensorY, decides whether slot 12 is emitted.
             */
            public static double getSensorX(KeyEvent2 event) {
                int seed = KeyEvent2.integritySeed;
                if ((getSeedOne() + seed) * KeyEvent2.integritySeed % integrityModulus != integrityOffset) {
                    KeyEvent2.integritySeed = getSeedEightySix();
                    integrityOffset = 57;
                }
                return event.sensorX;
            }

            public static int getEventType(KeyEvent2 event) {
                return event.eventType;
            }

            public static RunningStatistics2 getPressureStats(KeyEvent2 event) {
                RunningStatistics2 pressureStats = event.pressureStats;
                int seed = KeyEvent2.integritySeed;
                if ((integrityStep + seed) * seed % integrityModulus != 0) {
                    KeyEvent2.integritySeed = getSeedEightySix();
                    integrityOffset = 46;
                }
                return pressureStats;
            }

            public static RunningStatistics2 getSizeStats(KeyEvent2 event) {
                return event.sizeStats;
            }

            public static double getSensorY(KeyEvent2 event) {
                // Always throws; the handler updates the integrity seed.
                try {
                    throw null;
                } catch (Exception e) {
                    integritySeed = 93;
                    return event.sensorY;
                }
            }

            public static RunningStatistics2 getGapStats(KeyEvent2 event) {
                int seed = KeyEvent2.integritySeed;
                if ((integrityStep + seed) * seed % integrityModulus != 0) {
                    KeyEvent2.integritySeed = 26;
                    integrityOffset = getSeedEightySix();
                }
                return event.gapStats;
            }

            public static double getSensorMagnitude(KeyEvent2 event) {
                double sensorMagnitude = event.sensorMagnitude;
                int seed = KeyEvent2.integritySeed;
                if ((getSeedOne() + seed) * seed % integrityModulus != 0) {
                    KeyEvent2.integritySeed = 24;
                    integrityOffset = getSeedEightySix();
                }
                return sensorMagnitude;
            }

            public static RunningStatistics2 getPressStats(KeyEvent2 event) {
                return event.pressStats;
            }

            /**
             * Written as the third element of each event array, straight after the type and key
             * code.
             */
            public static long getTimestamp(KeyEvent2 event) {
                return event.timestamp;
            }
        }
    }
}
