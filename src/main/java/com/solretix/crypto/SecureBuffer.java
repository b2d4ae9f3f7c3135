/*
 * Holds a byte buffer with a read position and an error callback. clearBuffer overwrites every
 * byte with zero, resets position to 0, and then notifies the callback.
 */
package com.solretix.crypto;

public class SecureBuffer extends AbstractBuffer {
    public ErrorHandler callback;
    public byte[] buffer;
    public boolean closed;
    public int position;

    public SecureBuffer() {
        super(0);
    }

    public final void clearBuffer() {
        int i = 0;
        while (true) {
            byte[] bArr = this.buffer;
            // Neither buffer nor callback is checked for null, so both must be set before this
            // runs.
            if (i >= bArr.length) {
                this.position = 0;
                this.callback.CardinalError();
                return;
            }
            bArr[i] = 0;
            i++;
        }
    }

    public SecureBuffer(int i) {
        super(0);
    }
}
