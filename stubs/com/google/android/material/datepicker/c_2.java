/*
 * Stand-in for com.google.android.material.datepicker.c_2, an obfuscated class of the app's build
 * into which Firestore's mutation queue was merged (no published jar has it): k gives the queued
 * writes of a user, oldest first. As a state holder (DispatchRunnable kind 9): g is its state, d the
 * handler holder its changes are posted to, listener hears each new state there.
 */
package com.google.android.material.datepicker;

public abstract class c_2 {
    public Object g;
    public Object d;
    public androidx.core.util.Consumer<Object> listener;

    public abstract java.util.ArrayList<Object> k();
}
