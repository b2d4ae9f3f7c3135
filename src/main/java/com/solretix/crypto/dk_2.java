package com.solretix.crypto;

/** A source a session holder is made from. */
public interface dk_2 {
}
