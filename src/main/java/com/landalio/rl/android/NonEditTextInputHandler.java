/*
 * Keeps a name-to-FieldEntry table for one handler and registers the handler with BehaviorMonitor
 * when it is built. addField creates an entry only for a name not yet present, updateField passes
 * a new value to an existing entry, and clear empties the table. getFields hands out a copy of the
 * entries, and toString lists each name and entry between decoded separator strings. The static
 * counter checks in each method only rewrite the shared static counters; no method's result
 * depends on them.
 */
package com.landalio.rl.android;

import android.content.Context;

import com.landalio.runtime.BehaviorMonitor;
import com.landalio.runtime.FieldEntry;
import com.landalio.runtime.RandomSource;
import com.landalio.runtime.StringDecoder;
import com.landalio.runtime.SeedGenerator;
import com.landalio.runtime.CharKeyProviderD;
import com.landalio.runtime.SplitMix64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NonEditTextInputHandler {

    // Counters updated by the consistency checks in the methods below
    public static int stateA = 1;
    public static int stateB = 27;
    public static int stateC;
    public static int modulus = 2;

    /**
     * Keyed by each entry's getFieldName(); a name appears at most once because addField rejects
     * names already present.
     */
    private final Map<String, FieldEntry> fieldsByName = new HashMap<>();

    /**
     * The handler starts empty; BehaviorMonitor receives this instance together with the context.
     */
    public NonEditTextInputHandler(Context mContext) {
        BehaviorMonitor.addNonEditTextInputHandler(this, mContext);
    }

    public static int getModulus() {
        return 2;
    }

    /**
     * Fixed value that the checks assign to stateA or stateC.
     */
    public static int getResetValue() {
        return 90;
    }

    /**
     * Returns the entry or null. With the starting counters, (1 + 27) * 27 = 756 and 756 % 2 = 0,
     * so the branch is skipped.
     */
    private FieldEntry findField(String name) {
        if (((stateA + stateB) * stateB) % modulus != 0) {
            stateB = 34;
            stateA = getResetValue();
        }
        return fieldsByName.get(name);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each decode argument is computed at call time by XOR-ing generator output with a
        // constant, so every call advances those generators. After the prefix comes Object's
        // default text of class name and hash code.
        sb.append(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xE72C63A),
                (char) (RandomSource.nextInt() ^ 0x277ABC12),
                (char) (RandomSource.nextInt() ^ 0x277ABC83)));
        sb.append(super.toString());
        sb.append(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277ABCC3),
                (char) (SplitMix64.nextInt() ^ 0x62E219E1),
                (char) (RandomSource.nextInt() ^ 0x277ABC82)));
        // Entry order follows the HashMap and is unspecified.
        for (Map.Entry<String, FieldEntry> entry : fieldsByName.entrySet()) {
            if (((stateA + stateB) * stateB) % modulus != stateC) {
                stateB = 85;
                stateC = 61;
            }
            sb.append(entry.getKey());
            sb.append(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277ABCD9),
                    (char) (CharKeyProviderD.nextInt() ^ 0xE72C647), (char) (RandomSource.nextInt()
                            ^ 0x277ABC80)));
            sb.append(entry.getValue());
            sb.append(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xE72C68F),
                    (char) (RandomSource.nextInt() ^ 0x277ABC82)));
        }
        return sb.toString();
    }

    public void updateField(String name, String targetKey, String value)
            throws IllegalArgumentException {
        // A remainder by 2 is only 0 or 1, so once another check sets stateC to 40 or 90 this
        // branch runs on every call; it still changes only the counters.
        if (((stateA + stateB) * stateB) % getModulus() != stateC) {
            stateB = 40;
            stateC = 40;
        }

        // Precondition: the name must have been added through addField and not removed by clear.
        FieldEntry field = findField(name);
        if (field == null) {
            throw new IllegalArgumentException(StringDecoder.decode("",
                    (char) (SplitMix64.nextInt() ^ 0x62E219D8),
                    (char) (SeedGenerator.getSeed() ^ 0x88FE10C8)) + name + StringDecoder.decode("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xE72C60A),
                    (char) (SplitMix64.nextInt() ^ 0x62E219E1),
                    (char) (SeedGenerator.getSeed() ^ 0x88FE10C8)));
        }
        // targetKey is passed through unchanged; its meaning belongs to FieldEntry.setValue.
        field.setValue(targetKey, value);
    }

    public void clear() {
        if (((stateA + stateB) * stateB) % modulus != 0) {
            stateB = 75;
            stateA = getResetValue();
        }
        // After this, addField accepts any name again.
        fieldsByName.clear();
    }

    /**
     * A duplicate name throws ENTRY_EXISTS_FOR_ID, and the table is left unchanged.
     */
    public void addField(String inputName, boolean isRichEdit)
            throws FlutterJavaInterfaceException {
        FieldEntry field = findField(inputName);
        if (field == null) {
            field = new FieldEntry(inputName, isRichEdit);
            if (((stateA + stateB) * stateB) % modulus != stateC) {
                stateB = 74;
                stateC = getResetValue();
            }
            // It could be name is not available
            if(field.getFieldName() != null)
            fieldsByName.put(field.getFieldName(), field);
        } else {
            throw new FlutterJavaInterfaceException(
                    FlutterJavaInterfaceException.ErrorCode.ENTRY_EXISTS_FOR_ID);
        }
    }

    public List<FieldEntry> getFields() {
        // The list is a new one, so adding to or removing from it leaves the table alone, but the
        // FieldEntry objects in it are the same ones the table holds.
        return new ArrayList<>(fieldsByName.values());
    }
}
