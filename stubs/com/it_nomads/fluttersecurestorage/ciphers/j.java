/*
 * Stand-in for com.it_nomads.fluttersecurestorage.ciphers.j, an obfuscated type of the app's
 * build of the flutter_secure_storage plugin: the common type of the cipher factories it keeps
 * per algorithm (no member is called on it).
 */
package com.it_nomads.fluttersecurestorage.ciphers;

public interface j {
}
