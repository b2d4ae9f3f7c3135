package com.solretix.crypto;

/** An elliptic curve's endomorphism, used to speed up point multiplication. */
public interface i5_2 {
}
