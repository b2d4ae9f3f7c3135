/*
 * Keeps one PropertyStore per device string, so key/value pairs for a device build up in the same
 * store across calls. addEntry creates and registers a store the first time a device is seen, and
 * getSession and getSessions read what it has stored.
 */
package com.landalio.runtime;

import java.util.HashMap;

public class SessionRegistry {

    private final HashMap<String, PropertyStore> sessions = new HashMap<String, PropertyStore>();

    public static int guardOne = 1;

    public static int guardModulus = 2;

    public static int guardSeed = 73;

    public void addEntry(String device, String key, String value){
        // For a known device the pair goes into the store it already has; otherwise a new store is
        // filled and registered under the device.
        if (sessions.containsKey(device)){

            if((guardOne + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = 34;
                guardOne = guardBaseValue();
            }
            this.sessions.get(device).put(key, value);
        }
        else{
        PropertyStore store = new PropertyStore();
            if((guardOne + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = guardBaseValue();
                guardOne = 73;
            }
        store.put(key, value);
        this.sessions.put(device, store);
        }
    }

    public PropertyStore getSession(String device){
        if((guardOne + guardSeed) * guardSeed % guardModulus != 0) {
            guardSeed = 83;
            guardOne = guardBaseValue();
            if((guardOne + guardSeed) * guardSeed % guardModulus != 0) {
                guardSeed = 42;
                guardOne = 38;
            }
        }
        // A device that has never been passed to addEntry yields null.
        return this.sessions.get(device);
    }

    public HashMap<String, PropertyStore> getSessions() {

        if((guardOne + guardSeed) * guardSeed % guardModulus != guardCheck) {
            guardSeed = guardBaseValue();
            guardCheck = guardBaseValue();
        }

        int sum = guardBaseValue() + guardOne;
        if(guardBaseValue() * sum % guardModulus != guardCheck) {
            guardSeed = 3;
            guardCheck = 39;
        }

        // This is the live internal map, not a copy, so changes made through it show up in later
        // lookups.
        return this.sessions;
    }

    public static int guardCheck;

    public static int guardBaseValue() {
        return 81;
    }
}
