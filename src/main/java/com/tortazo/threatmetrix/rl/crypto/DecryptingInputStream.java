/*
 * Decrypts an underlying input stream through a Cipher by way of CipherInputStream, and overrides
 * only available(). Because available() asks the wrapped stream, its count can differ from the
 * number of bytes a read returns after decryption or padding removal.
 */
package com.tortazo.threatmetrix.rl.crypto;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class DecryptingInputStream extends CipherInputStream {
    public static int sizeTwo = 2;
    public static int stepOne = 1;
    public static int sizeTwoB = 2;
    public static int pending;

    public static int fallbackSize() {
        return 2;
    }

    public static int minSize() {
        return 1;
    }

    public static int defaultSize() {
        return 91;
    }

    /**
     * Neither argument is checked here; both are passed straight to the superclass.
     */
    public DecryptingInputStream(InputStream inputStream, Cipher cipher) {
        super(inputStream, cipher);
    }

    // Reports what the underlying stream has, not the decrypted buffer.
    @Override
    public int available() throws IOException {
        return in.available();
    }
}
