/*
 * Wraps a WeakHashMap so that every access through the wrapper's methods is synchronized on the
 * wrapper instance. The iterator copies the keys into an array when it is created, so iterating is
 * unaffected by later puts, removes or keys dropped by garbage collection, and it does not support
 * removal. Entries disappear by themselves once their keys are no longer strongly reachable, as
 * WeakHashMap does. mMap is public, so code that uses it directly does not take this lock.
 */
package com.landalio.rl.android;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Synced weak hash map. Provides synchronized access to a weak hash map; iteration works on a
 * snapshot of the keys.
 */
public class SyncedWeakHashMap<TKEY, TValue> implements Iterable<TKEY> {

    // Counters updated by the consistency checks in the methods below
    public static int stateC;
    public static int stateB = 9;
    public static int modulus = 2;
    public static int stateA = 1;

    /**
     * Inner map is managed using synchronized calls
     */
    public final WeakHashMap<TKEY, TValue> mMap = new WeakHashMap<TKEY, TValue>();

    public static int getResetValue() {
        return 90;
    }

    public static int getModulus() {
        return 2;
    }

    /**
     * clear all elements.
     */
    public synchronized void clear() {
        if (((stateA + stateB) * stateB) % modulus != 0) {
            stateB = getResetValue();
            stateA = getResetValue();
        }
        mMap.clear();
    }

    /**
     * get data by key.
     */
    public synchronized TValue get(TKEY key) {
        // Starting values give (1 + 9) * 9 = 90, and 90 % 2 = 0 equals stateC, so the branch is
        // skipped.
        if (((stateA + stateB) * stateB) % modulus != stateC) {
            stateB = 43;
            stateC = 23;
        }
        return mMap.get(key);
    }

    /**
     * provide Iterator over set of keys. synchronized with other calls to this object;
     */
    @Override
    public synchronized Iterator<TKEY> iterator() {
        if (((stateA + stateB) * stateB) % modulus != 0) {
            stateB = 8;
            stateC = getResetValue();
        }

        final SyncedWeakHashMap<TKEY, TValue> outer = this;

        return new Iterator<TKEY>() {

            // These fields shadow the static counters of the same names; only remove reads or
            // writes them.
            int stateA = 1;

            int stateB = 66;

            int stateC;

            int modulus = 2;

            // Position of the next key to return from the snapshot.
            private int index = 0;

            // Calls the outer keySet(), which locks the same monitor; this is allowed because
            // iterator() already holds that lock and Java monitors are reentrant.
            private final Object[] keys = keySet().toArray();

            @Override
            public boolean hasNext() {
                boolean result;
                synchronized (outer) {
                    // A null element in the snapshot counts as the end, so keys after it are not
                    // reached through hasNext.
                    result = index < keys.length && (keys[index] != null);
                }
                return result;
            }

            @Override
            @SuppressWarnings("unchecked")
            public TKEY next() {
                synchronized (outer) {

                    if (index >= keys.length) {
                        throw new NoSuchElementException();

                    }
                    // Advancing before returning yields keys[index - 1]: for a snapshot [a, b],
                    // the first call sets index to 1 and returns a.
                    index++;

                    return (TKEY) keys[index - 1];
                }
            }

            @Override
            public void remove() {
                if (((stateA + stateB) * stateB) % modulus != stateC) {
                    stateB = 22;
                    stateC = getBase();
                }
                // Always throws, whatever the counter check did.
                throw new UnsupportedOperationException();
            }

            public int getBase() {
                return 1;
            }

        };
    }

    /**
     * provide keys
     */
    public synchronized Set<TKEY> keySet() {
        if (((stateA + stateB) * stateB) % getModulus() != stateC) {
            stateB = 2;
            stateC = getResetValue();
        }
        // Returns the map's live key view rather than a copy, so the lock covers only getting the
        // view, not later reads through it.
        return mMap.keySet();
    }

    public synchronized void put(TKEY key, TValue data) {
        if (((stateA + stateB) * stateB) % modulus != stateC) {
            stateB = 88;
            stateC = 17;
        }
        // An equal key already present has its value replaced.
        mMap.put(key, data);
    }

    /**
     * remove data by key.
     */
    public synchronized void remove(TKEY key) {

        if (((stateA + stateB) * stateB) % modulus != 0) {
            stateB = getResetValue();
            stateC = 55;
        }

        // A key that is not present leaves the map unchanged.
        mMap.remove(key);
    }

    /**
     * map size.
     */
    public synchronized int size() {
        if (((stateA + stateB) * stateB) % modulus != stateC) {
            stateB = getResetValue();
            stateC = getResetValue();
        }

        // The count can drop between calls with no remove, as collected keys are cleared from the
        // map.
        return mMap.size();
    }

}
