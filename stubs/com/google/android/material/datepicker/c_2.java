/*
 * Stand-in for com.google.android.material.datepicker.c_2, an obfuscated class of the app's build
 * into which Firestore's mutation queue was merged (no published jar has it): k gives the queued
 * writes of a user, oldest first.
 */
package com.google.android.material.datepicker;

public interface c_2 {
    java.util.ArrayList<Object> k();
}
