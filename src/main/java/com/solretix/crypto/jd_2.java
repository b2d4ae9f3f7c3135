package com.solretix.crypto;

/**
 * The Queue-it queue-disabled information: a, the Queue-it token the user goes on with.
 */
public final class jd_2 {
    public final String a;

    public jd_2(String a) {
        this.a = a;
    }
}
