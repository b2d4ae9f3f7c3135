package com.solretix.crypto;

/** Makes a new, empty instance of one type. */
public interface MapFactory {
    Object getInstance();
}
