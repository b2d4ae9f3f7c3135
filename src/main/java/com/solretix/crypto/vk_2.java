package com.solretix.crypto;

/**
 * The sizes of a WOTS+ one-time key (Winternitz parameter 16): a, the bytes of each chain value
 * (the digest size); c, how many chains a key has (the message chains plus the checksum chains).
 */
public final class vk_2 {
    public final int a;
    public final int c;

    public vk_2(int digestSize) {
        a = digestSize;
        int w = 16;
        int logW = 4;
        int len1 = (int) Math.ceil((8.0 * digestSize) / logW);
        int len2 = (int) Math.floor(Math.log(len1 * (w - 1)) / Math.log(2) / logW) + 1;
        c = len1 + len2;
    }
}
