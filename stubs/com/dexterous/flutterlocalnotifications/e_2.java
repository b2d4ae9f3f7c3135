/*
 * Stand-in for com.dexterous.flutterlocalnotifications.e_2, an obfuscated interface of the
 * flutter_local_notifications plugin's build (not in the tree, no registry serves it): told how a
 * notification permission request ended. q: the user's answer; fail: a request was already running.
 */
package com.dexterous.flutterlocalnotifications;

public interface e_2 {
    void q(boolean granted);

    void fail();
}
