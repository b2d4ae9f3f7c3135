/*
 * Wraps an input stream so that reads return bytes passed through the given Cipher, while
 * availability is taken from the source.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class EncryptedInputStream extends CipherInputStream {
    public static int bufferSize = 0;

    public static int getDefaultLimit() {
        return 21;
    }

    public static int getFlagTwo() {
        return 2;
    }

    public static int maskBits = 63;
    public static int chunkCount = 1;
    public static int blockSize = 2;

    public EncryptedInputStream(InputStream inputStream, Cipher cipher) {
        super(inputStream, cipher);
    }

    // Reports the underlying stream's availability instead of the processed buffer's
    @Override
    public int available() throws IOException {
        // in is the wrapped source, so the count covers raw bytes not yet run through the cipher
        // and may differ from what read returns.
        return in.available();
    }
}
