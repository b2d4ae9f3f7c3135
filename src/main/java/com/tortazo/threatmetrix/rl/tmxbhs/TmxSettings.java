/*
 * Holds the configuration for one profiling run: loadSettings copies recognized entries from a
 * caller-supplied map into public fields, and isReady then reports whether the fields that must be
 * present have been filled in. Lookup keys are not written as literals; each is rebuilt where it
 * is used by XORing fixed numbers with values from SeedSource, SeedHolder, IntSequence and
 * IntSource and passing the resulting chars to StringDecoder. The static keyConst strings are
 * built the same way during class initialization. A fresh instance has enabled false and its
 * required references null, so isReady returns false until loadSettings has supplied them.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import android.app.Activity;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import com.tortazo.threatmetrix.rl.crypto.StringUtil;

import java.util.Map;
import java.util.Set;

public final class TmxSettings {

    // Operands of the opaque integrity checks below; they never change a result.
    public static int checkAddend = 1;
    public static int checkModulus = 2;
    public static int checkBase = 76;
    /**
     * Starts at Java's default 0, which is what each check's left side yields with the initial
     * operands: for example (1 + 76) * 76 % 2 = 5852 % 2 = 0, so the branches that reassign these
     * fields are skipped.
     */
    public static int checkExpected;

    /**
     * Static field initializers and the static block run in textual order during class
     * initialization, so keyConst01 to keyConst05 are built before the block and keyConst07 onward
     * after it. Moving a declaration changes the order in which the source methods are called, and
     * so changes the keys if those methods return a different value on each call.
     */
    public static final String keyConst01 = StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C90548), (char) (IntSequence.nextInt() ^ 0x6E85B828));
    public static final String keyConst02 = StringDecoder.decodeWithThreeKeys("", (char) (IntSource.nextInt() ^ 0x80928CBD), (char) (IntSequence.nextInt() ^ 0x6E85B8BF), (char) (SeedSource.getSeed() ^ 0x63C9054F));
    public static final String keyConst03 = StringDecoder.decodeWithThreeKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B84D), (char) (SeedSource.getSeed() ^ 0x63C905C4), (char) (SeedHolder.seedOnce() ^ 0xB708D5B6));
    public static final String keyConst04 = StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C905D9), (char) (IntSequence.nextInt() ^ 0x6E85B826));
    public static final String keyConst05 = StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928CC3), (char) (SeedSource.getSeed() ^ 0x63C9054C));
    public static final String keyConst06;

    static {
        // Both SeedHolder values for keyConst06 are read before the check below runs, so the check
        // cannot change which values feed the decoder.
        char firstKey = (char) (SeedHolder.seedOnce() ^ 0xB708D570);
        int seed = SeedHolder.seedOnce();
        int base = checkBase;
        // While checkAddend is 1 and checkModulus is 2, the left side is n * (n + 1), a product of
        // consecutive integers and therefore even, even after int overflow. Its remainder is 0 for
        // any checkBase, so this branch is not taken.
        if ((checkAddend + base) * base % checkModulus != 0) {
            checkBase = 13;
            checkExpected = constantOne();
        }
        keyConst06 = StringDecoder.decodeWithThreeKeys("", firstKey, (char) (seed ^ 0xB708D577), (char) (SeedSource.getSeed() ^ 0x63C90548));
    }

    public static final String keyConst07 = StringDecoder.decodeWithTwoKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D5ED), (char) (SeedSource.getSeed() ^ 0x63C90549));
    public static final String keyConst08 = StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8B0), (char) (SeedSource.getSeed() ^ 0x63C90548));
    public static final String keyConst09 = StringDecoder.decodeWithThreeKeys("", (char) (SeedSource.getSeed() ^ 0x63C9058E), (char) (SeedSource.getSeed() ^ 0x63C90507), (char) (IntSource.nextInt() ^ 0x80928CD9));
    public static final String keyConst10 = StringDecoder.decodeWithThreeKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8D6), (char) (SeedSource.getSeed() ^ 0x63C9052A), (char) (SeedHolder.seedOnce() ^ 0xB708D5B2));
    public static final String keyConst11 = StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C9059F), (char) (IntSource.nextInt() ^ 0x80928CDE));
    public static final String keyConst12 = StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928C1A), (char) (SeedHolder.seedOnce() ^ 0xB708D5B6));
    public static final String keyConst13 = StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928C4D), (char) (IntSequence.nextInt() ^ 0x6E85B82A));
    public static final String keyConst14 = StringDecoder.decodeWithTwoKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D584), (char) (IntSource.nextInt() ^ 0x80928CD5));
    public static final String keyConst15 = StringDecoder.decodeWithThreeKeys("", (char) (SeedSource.getSeed() ^ 0x63C90537), (char) (IntSource.nextInt() ^ 0x80928CC1), (char) (IntSequence.nextInt() ^ 0x6E85B82B));
    public static final String keyConst16 = StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C90553), (char) (SeedHolder.seedOnce() ^ 0xB708D5BA));
    public static final String keyConst17 = StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928CBD), (char) (SeedHolder.seedOnce() ^ 0xB708D5B5));
    public static final String keyConst18 = StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D593), (char) (IntSource.nextInt() ^ 0x80928CC3), (char) (SeedHolder.seedOnce() ^ 0xB708D5B4));
    public static final String keyConst19 = StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C90543), (char) (SeedSource.getSeed() ^ 0x63C9054D));
    public static final String keyConst20 = StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B89D), (char) (SeedHolder.seedOnce() ^ 0xB708D5B6));
    public static final String keyConst21 = StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C90550), (char) (IntSequence.nextInt() ^ 0x6E85B826));
    public static final String keyConst22 = StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C905F2), (char) (IntSource.nextInt() ^ 0x80928CD5));
    public static final String keyConst23 = StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8F8), (char) (IntSequence.nextInt() ^ 0x6E85B829));
    public static final String keyConst24 = StringDecoder.decodeWithThreeKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B806), (char) (SeedSource.getSeed() ^ 0x63C905E4), (char) (IntSource.nextInt() ^ 0x80928CD8));
    public static final String keyConst25 = StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8AF), (char) (IntSequence.nextInt() ^ 0x6E85B827));
    public static final String keyConst26 = StringDecoder.decodeWithThreeKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8B5), (char) (IntSource.nextInt() ^ 0x80928C84), (char) (IntSequence.nextInt() ^ 0x6E85B82C));
    public static final String keyConst27 = StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D5DA), (char) (IntSequence.nextInt() ^ 0x6E85B8D1), (char) (IntSequence.nextInt() ^ 0x6E85B82A));

    /**
     * Both helpers return the fixed operand 1 that the arithmetic checks combine with the static
     * check fields; constantUnit appears only in the check inside loadSettings.
     */
    public static int constantOne() {
        return 1;
    }

    public static int constantUnit() {
        return 1;
    }

    /**
     * Unboxes the value under key only when it is an Integer; any other type, a null value or a
     * missing key gives 0. So a Long 30L or the String "30" stored for a setting replaces its
     * default with 0 instead of keeping it. A null businessMap throws NullPointerException at the
     * get call.
     */
    private int getIntOrZero(final Map<String, Object> businessMap, final String key) {
        final Object obj = businessMap.get(key);
        if (obj instanceof Integer) {
            // Here sum is 1 + 1 = 2 and 1 * 2 % 2 = 0, which matches checkExpected's initial 0, so
            // the reassignment is skipped and the Integer is returned.
            int sum = constantOne() + checkAddend;
            if (constantOne() * sum % checkModulus != checkExpected) {
                checkExpected = constantOne();
            }
            return (Integer) obj;
        }
        return 0;
    }

    /**
     * Decoded again for every new instance, because this is an instance field initializer;
     * loadSettings replaces it only with a String value.
     */
    public String textValue = StringDecoder.decodeWithTwoKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D561), (char) (IntSource.nextInt() ^ 0x80928CDE));

    /**
     * isReady requires enabled to be true. loadSettings sets it to false for any non-Boolean value
     * under its key, whereas secondaryEnabled is not read by any shown method.
     */
    public boolean enabled = false;
    public boolean secondaryEnabled = false;
    public long timestamp = 0;
    public int sessionState = 0;
    /**
     * These defaults (timeout 60, delayMs 500, retryCount 6, maxPort 65535) survive only while
     * their keys are absent from the loaded map. A present key whose value is not an Integer
     * overwrites the default with 0 through getIntOrZero.
     */
    public int timeout = 60;
    public int delayMs = 500;
    public int retryCount = 6;
    public int maxPort = 65535;
    public int intSetting1 = 0;
    public int intSetting2 = 0;
    public int intSetting3 = 0;
    public int intSetting4 = 0;
    public int intSetting5 = 0;
    public int intSetting6 = 0;
    public int intSetting7 = 0;
    public int intSetting8 = 0;
    public int intSetting9 = 0;

    /**
     * Must pass StringUtil.hasText for isReady to succeed; it stays null until a map supplies it.
     */
    public String stringSettingA = null;

    /**
     * Both maps must be non-null and non-empty for isReady, and mapSettingA must also contain one
     * specific decoded key. Because of generic erasure, the String key and value types are not
     * checked when loadSettings assigns them.
     */
    public Map<String, String> mapSettingA = null;
    public Map<String, String> mapSettingB = null;

    public Set<String> setSettingA = null;
    public Set<String> setSettingB = null;

    public boolean boolSetting = false;
    public Activity activity = null;

    /**
     * Required by isReady to be non-null; it is set only from the loaded map.
     */
    public TMXProfilingConnectionsInterface connectionsInterface = null;

    /**
     * All five conditions are joined with short-circuit &&, so later ones run only if earlier ones
     * pass. The containsKey lookup, and the decode that builds its key, happen only after both
     * maps are known to be non-empty. Any failing condition returns false without touching the
     * check fields.
     */
    public boolean isReady() {
        if (enabled &&
            StringUtil.hasText(stringSettingA) &&
            connectionsInterface != null &&
            mapSettingB != null && mapSettingB.size() > 0 &&
            mapSettingA != null && mapSettingA.size() > 0 && mapSettingA.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D54C), (char) (IntSequence.nextInt() ^ 0x6E85B827)))) {
            // Runs only on the success path; true is returned whether or not the branch reassigns
            // the check fields.
            int base = checkBase;
            if ((checkAddend + base) * base % checkModulus != checkExpected) {
                checkBase = 63;
                checkExpected = 18;
            }
            return true;
        }
        return false;
    }

    /**
     * A null map is ignored and leaves every field as it was. Each field is written only when its
     * key is present, so repeated calls merge: settings absent from a later map keep values from
     * an earlier call or the defaults. Fields are public and unsynchronized, so concurrent loads
     * and reads of one instance are not coordinated.
     */
    public void loadSettings(final Map<String, Object> settings) {
        if (settings != null) {
            // Presence is tested with one decoded key and the value is fetched with a separately
            // decoded key at the next line.
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D5BD), (char) (IntSource.nextInt() ^ 0x80928CD5)))) {
                final Object value = settings.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D546), (char) (IntSequence.nextInt() ^ 0x6E85B82E)));
                int base = checkBase;
                if ((checkAddend + base) * base % checkModulus != checkExpected) {
                    checkBase = constantOne();
                    checkExpected = 41;
                }
                // Only a Long is accepted; an Integer 5 or a null value sets timestamp to 0 rather
                // than keeping the previous value.
                timestamp = value instanceof Long ? (Long) value : 0L;
            }

            // timeoutKey is decoded once and used only for the presence test; the value itself is
            // read with another decoded key inside the call below.
            final String timeoutKey = StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8F0), (char) (IntSequence.nextInt() ^ 0x6E85B82C));
            int base = checkBase;
            if ((checkAddend + base) * base % checkModulus != checkExpected) {
                checkBase = constantOne();
                checkExpected = 89;
            }
            // Skipped entirely when the key is absent, so the default 60 is kept; a present but
            // non-Integer value gives 0.
            if (settings.containsKey(timeoutKey)) {
                timeout = getIntOrZero(settings, StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928C45), (char) (SeedSource.getSeed() ^ 0x63C9054A)));
            }
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D58E), (char) (SeedSource.getSeed() ^ 0x63C90562), (char) (SeedHolder.seedOnce() ^ 0xB708D5B1)))) {
                delayMs = getIntOrZero(settings, StringDecoder.decodeWithThreeKeys("", (char) (IntSource.nextInt() ^ 0x80928CB1), (char) (IntSequence.nextInt() ^ 0x6E85B856), (char) (SeedSource.getSeed() ^ 0x63C9054A)));
            }

            // Each following integer setting uses the same pattern: test presence, then overwrite
            // through getIntOrZero, so any type other than Integer yields 0.
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (IntSource.nextInt() ^ 0x80928CBB), (char) (IntSource.nextInt() ^ 0x80928CA3), (char) (IntSequence.nextInt() ^ 0x6E85B82C)))) {
                retryCount = getIntOrZero(settings, StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928C69), (char) (IntSource.nextInt() ^ 0x80928CDC)));
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D573), (char) (SeedHolder.seedOnce() ^ 0xB708D5B5)))) {
                maxPort = getIntOrZero(settings, StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B833), (char) (IntSequence.nextInt() ^ 0x6E85B826)));
            }
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D5CF), (char) (IntSource.nextInt() ^ 0x80928CB1), (char) (SeedSource.getSeed() ^ 0x63C9054B)))) {
                intSetting1 = getIntOrZero(settings, StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B829), (char) (IntSequence.nextInt() ^ 0x6E85B827)));
            }
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D505), (char) (IntSequence.nextInt() ^ 0x6E85B8E3), (char) (IntSequence.nextInt() ^ 0x6E85B82D)))) {
                intSetting2 = getIntOrZero(settings, StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C9051F), (char) (IntSource.nextInt() ^ 0x80928CD9)));
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8BF), (char) (IntSequence.nextInt() ^ 0x6E85B826)))) {
                intSetting3 = getIntOrZero(settings, StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D57D), (char) (SeedSource.getSeed() ^ 0x63C905CA), (char) (IntSource.nextInt() ^ 0x80928CDD)));
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C9051F), (char) (IntSource.nextInt() ^ 0x80928CDB)))) {
                intSetting4 = getIntOrZero(settings, StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D510), (char) (SeedHolder.seedOnce() ^ 0xB708D5A2), (char) (IntSource.nextInt() ^ 0x80928CD9)));
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928CD1), (char) (SeedHolder.seedOnce() ^ 0xB708D5B6)))) {
                // The SeedHolder value is captured before the check so that it, and not a later
                // call, feeds the first key char in the lookup below.
                int seed = SeedHolder.seedOnce();
                int currentBase = checkBase;
                // currentBase and checkBase hold the same value here, so the left side is again (1
                // + n) * n % 2 = 0 and matches checkExpected's 0.
                if ((constantUnit() + currentBase) * checkBase % checkModulus != checkExpected) {
                    checkBase = constantOne();
                    checkExpected = constantOne();
                }
                intSetting5 = getIntOrZero(settings, StringDecoder.decodeWithTwoKeys("", (char) (seed ^ 0xB708D5D1), (char) (IntSequence.nextInt() ^ 0x6E85B826)));
            }
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B815), (char) (SeedHolder.seedOnce() ^ 0xB708D59E), (char) (IntSource.nextInt() ^ 0x80928CDB)))) {
                // A direct cast: a value of another type throws ClassCastException and aborts the
                // rest of the load, leaving later fields unchanged. A null value stores null,
                // which makes isReady fail.
                stringSettingA = (String) settings.get(StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928CB9), (char) (IntSource.nextInt() ^ 0x80928CD5)));
            }
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D5BA), (char) (IntSource.nextInt() ^ 0x80928CE3), (char) (IntSequence.nextInt() ^ 0x6E85B82C)))) {
                final Object value = settings.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C905EE), (char) (IntSource.nextInt() ^ 0x80928CDA)));
                // Unlike the Activity, Boolean and String settings below, a non-Map value here
                // clears any previously loaded map to null rather than keeping it.
                mapSettingB = value instanceof Map ? (Map<String, String>) value : null;
            }
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (SeedSource.getSeed() ^ 0x63C90574), (char) (IntSource.nextInt() ^ 0x80928C24), (char) (SeedHolder.seedOnce() ^ 0xB708D5B7)))) {
                final Object value = settings.get(StringDecoder.decodeWithThreeKeys("", (char) (SeedSource.getSeed() ^ 0x63C90551), (char) (IntSource.nextInt() ^ 0x80928CFD), (char) (IntSequence.nextInt() ^ 0x6E85B829)));
                mapSettingA = value instanceof Map ? (Map<String, String>) value : null;
            }
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8AA), (char) (IntSequence.nextInt() ^ 0x6E85B8CD), (char) (SeedHolder.seedOnce() ^ 0xB708D5B5)))) {
                // A direct cast as well: a wrong type throws ClassCastException, and a null value
                // clears the interface so that isReady returns false.
                connectionsInterface = (TMXProfilingConnectionsInterface) settings.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D5E1), (char) (IntSource.nextInt() ^ 0x80928CDE)));
            }

            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8C2), (char) (IntSource.nextInt() ^ 0x80928CEC), (char) (SeedSource.getSeed() ^ 0x63C90548)))) {
                // sessionState and intSetting6 to intSetting9 follow the same
                // presence-then-getIntOrZero pattern as the settings above.
                intSetting6 = getIntOrZero(settings, StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B875), (char) (IntSource.nextInt() ^ 0x80928CDE)));
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D5CD), (char) (SeedSource.getSeed() ^ 0x63C90548)))) {
                intSetting7 = getIntOrZero(settings, StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8F3), (char) (IntSequence.nextInt() ^ 0x6E85B826)));
            }
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B89B), (char) (IntSource.nextInt() ^ 0x80928C13), (char) (IntSequence.nextInt() ^ 0x6E85B82E)))) {
                intSetting8 = getIntOrZero(settings, StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C905D3), (char) (IntSequence.nextInt() ^ 0x6E85B82B)));
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928C90), (char) (IntSource.nextInt() ^ 0x80928CDF)))) {
                intSetting9 = getIntOrZero(settings, StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B804), (char) (SeedHolder.seedOnce() ^ 0xB708D5BA)));
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C9055B), (char) (SeedHolder.seedOnce() ^ 0xB708D5B0)))) {
                sessionState = getIntOrZero(settings, StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D5C8), (char) (IntSequence.nextInt() ^ 0x6E85B800), (char) (SeedSource.getSeed() ^ 0x63C9054B)));
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8A5), (char) (SeedHolder.seedOnce() ^ 0xB708D5B7)))) {
                final Object value = settings.get(StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8BC), (char) (SeedSource.getSeed() ^ 0x63C90547)));
                // A value of any other type, including null, leaves the previously stored activity
                // in place.
                if (value instanceof Activity) {
                    activity = (Activity) value;
                }
            }
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (IntSource.nextInt() ^ 0x80928C3E), (char) (SeedHolder.seedOnce() ^ 0xB708D53E), (char) (IntSource.nextInt() ^ 0x80928CDE)))) {
                final Object value = settings.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C905FE), (char) (IntSequence.nextInt() ^ 0x6E85B82F)));
                // An empty Set or a non-Set value leaves setSettingA unchanged. The value is then
                // fetched again for the assignment rather than reusing value.
                if ((value instanceof Set) && !((Set<?>) value).isEmpty()) {
                    setSettingA = (Set<String>) settings.get(StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D541), (char) (IntSequence.nextInt() ^ 0x6E85B8A8), (char) (IntSequence.nextInt() ^ 0x6E85B82F)));
                }
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C9059B), (char) (SeedSource.getSeed() ^ 0x63C90549)))) {
                final Object value = settings.get(StringDecoder.decodeWithThreeKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D556), (char) (SeedHolder.seedOnce() ^ 0xB708D5B8), (char) (IntSource.nextInt() ^ 0x80928CD8)));
                // setSettingB is handled the same way as setSettingA: it is replaced only by a
                // non-empty Set, and the stored Set is fetched again with its own decoded key.
                if ((value instanceof Set) && !((Set<?>) value).isEmpty()) {
                    setSettingB = (Set<String>) settings.get(StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8FB), (char) (SeedHolder.seedOnce() ^ 0xB708D5B1)));
                }
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928C59), (char) (SeedSource.getSeed() ^ 0x63C9054A)))) {
                final Object value = settings.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C905EE), (char) (IntSource.nextInt() ^ 0x80928CD8)));
                // Unlike enabled below, a non-Boolean value here keeps the previous boolSetting
                // instead of resetting it to false.
                if (value instanceof Boolean) {
                    boolSetting = (Boolean) value;
                }
            }
            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B823), (char) (IntSource.nextInt() ^ 0x80928CD5)))) {
                final Object value = settings.get(StringDecoder.decodeWithTwoKeys("", (char) (IntSource.nextInt() ^ 0x80928CD9), (char) (IntSource.nextInt() ^ 0x80928CDA)));
                // Only a String replaces the instance's decoded default; a null or other type
                // keeps it.
                if (value instanceof String) {
                    textValue = (String) value;
                }
            }

            if (settings.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.getSeed() ^ 0x63C905A5), (char) (SeedSource.getSeed() ^ 0x63C9054F)))) {
                final Object value = settings.get(StringDecoder.decodeWithThreeKeys("", (char) (IntSequence.nextInt() ^ 0x6E85B8DE), (char) (IntSequence.nextInt() ^ 0x6E85B8BA), (char) (SeedSource.getSeed() ^ 0x63C9054A)));
                // Any non-Boolean, including the String "true", sets enabled to false, which by
                // itself makes isReady return false.
                enabled = value instanceof Boolean ? (Boolean) value : false;
            }
            if (settings.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (IntSource.nextInt() ^ 0x80928C14), (char) (IntSource.nextInt() ^ 0x80928CAF), (char) (IntSequence.nextInt() ^ 0x6E85B82F)))) {
                final Object value = settings.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedHolder.seedOnce() ^ 0xB708D55A), (char) (IntSequence.nextInt() ^ 0x6E85B826)));
                // Follows the same rule as enabled: any value other than a Boolean turns the flag
                // off.
                secondaryEnabled = value instanceof Boolean ? (Boolean) value : false;
            }
        }
    }

}
