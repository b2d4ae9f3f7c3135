/*
 * Holds one JSONArray behind synchronized methods and hands callers a deep copy, so they can
 * change the copy freely and build JSON from it later. getJSONArray copies by recursing through
 * deepCopyArray and deepCopyObject, creating a new container for every nested array or object. put
 * and set store what they are given without copying. The static counters are shared by all
 * instances and are also changed by the static copy helpers, which run under whichever instance
 * lock the caller holds.
 */
package com.landalio.rl.android;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Synced JSON array. Provide api to synchronize changes to json array by using deep copy before
 * returning copy source array the caller can work with copy of array and compose JSON object
 * whenever it is convenient
 */
public class SyncedJSONArray {

    // Counters updated by the consistency checks in the methods below
    public static int stateA = 1;
    public static int stateB = 99;
    public static int modulus = 2;
    public static int stateC;

    private JSONArray array = new JSONArray();

    /**
     * Recursion gives fresh containers at every level: [1, [2]] becomes a new outer array holding
     * a new inner array. Strings, numbers and other leaf values are the same objects. A
     * JSONException discards the partial copy and yields an empty array.
     */
    private static JSONArray deepCopyArray(JSONArray array) {
        try {
            JSONArray newArray = new JSONArray();
            int i = 0;
            while (true) {
                // This runs on every pass, including the last one, where i equals the length.
                if (((stateA + stateB) * stateB) % modulus != stateC) {
                    stateB = getSeedValue();
                    stateC = 54;
                }
                if (i >= array.length()) {
                    return newArray;
                }
                Object item = array.get(i);
                if (item instanceof JSONArray) {
                    item = deepCopyArray((JSONArray) item);
                } else if (item instanceof JSONObject) {
                    item = deepCopyObject((JSONObject) item);
                }
                // Appending keeps the source order.
                newArray.put(item);
                i++;
            }
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Copies each key the same way as deepCopyArray, recursing into nested containers; a
     * JSONException returns an empty object and drops every key copied so far.
     */
    private static JSONObject deepCopyObject(JSONObject array) {
        try {
            JSONObject newObject = new JSONObject();
            Iterator<String> keys = array.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object item = array.get(key);
                if (item instanceof JSONArray) {
                    item = deepCopyArray((JSONArray) item);
                } else if (item instanceof JSONObject) {
                    if (((stateA + stateB) * stateB) % modulus != 0) {
                        stateB = getSeedValue();
                        stateC = getSeedValue();
                    }
                    item = deepCopyObject((JSONObject) item);
                }
                newObject.put(key, item);
            }
            return newObject;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static int getSeedValue() {
        return 29;
    }

    public static int getModulus() {
        return 2;
    }

    public static int getBase() {
        return 1;
    }

    /**
     * Replacing the array rather than emptying it leaves alone any array that was handed to set,
     * or any copy a caller already holds.
     */
    public synchronized void clear() {
        stateB = 85;
        this.array = new JSONArray();
    }

    public synchronized JSONArray getJSONArray() {
        if (((stateA + stateB) * stateB) % getModulus() != stateC) {
            stateB = getSeedValue();
            stateC = 1;
        }
        // The copy is built while the lock is held, so it never mixes the state from before and
        // after a concurrent put.
        return deepCopyArray(this.array);
    }

    public synchronized int length() {
        // Uses getBase(), which is 1, in place of stateA: (99 + 1) * 99 = 9900, even, so the
        // branch is skipped at first.
        if (((stateB + getBase()) * stateB) % modulus != stateC) {
            stateB = getSeedValue();
            stateC = 56;
        }
        return this.array.length();
    }

    public synchronized void put(Object value) {
        // A JSONArray or JSONObject passed here stays shared with the caller until it is copied
        // out by getJSONArray.
        this.array.put(value);
        if (((stateA + stateB) * stateB) % getModulus() != stateC) {
            stateB = 59;
            stateC = getSeedValue();
        }
    }

    public synchronized void set(JSONArray array) {
        if (((stateA + stateB) * stateB) % modulus != 0) {
            stateB = 58;
            stateA = getSeedValue();
        }
        // The caller's array is kept by reference, so changes the caller makes to it later show up
        // here without going through the lock.
        this.array = array;
    }

}
