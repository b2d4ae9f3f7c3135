/*
 * Stand-in for com.google.android.gms.internal.measurement.s9, an obfuscated interface of the
 * app's build (no published jar has it): a group of measurement flags.
 */
package com.google.android.gms.internal.measurement;

public interface s9 {
}
