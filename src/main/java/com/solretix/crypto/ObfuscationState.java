/*
 * Holds two shared static integers, state starting at 0 and counter at 1.
 */
package com.solretix.crypto;

public class ObfuscationState {
    public static int state = 0;
    public static int counter = 1;

    public ObfuscationState() {}

    public ObfuscationState(int i) {}
}
