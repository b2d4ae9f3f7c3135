package app.proto.stream;

import com.google.protobuf.a_2;
import com.google.protobuf.k0;
import com.google.protobuf.s_2;
import com.google.protobuf.v_2;
import com.google.protobuf.z1_2;

import rpc.KnownLength;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * An InputStream implementation which reads from a Proto message.
 */
public final class ProtoInputStream extends InputStream implements KnownLength {
    public final z1_2 parser;

    /**
     * Buffer the message lazily.  Once bufferedStream is non-null, this is set to null.
     */
    public a_2 message;

    /**
     * After the message has been serialized by a read, bufferedStream is set.
     */
    public ByteArrayInputStream bufferedStream;

    /**
     * Construct an instance with parameters to be used to buffer and parse.
     *
     * @param message buffer this.
     * @param parser  parses to this type.
     */
    public ProtoInputStream(a_2 message, z1_2 parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int available() {
        if (message != null) {
            // The serialized size of the message is known without serializing it.
            return ((k0) message).i(null);
        } else if (bufferedStream != null) {
            // Normally, InputStream.available always returns 0 but ByteArrayInputStream
            // overrides this to return the length of the bytes remaining in the buffer.
            return bufferedStream.available();
        } else {
            // The message data have been fully consumed, thus remaining is 0.
            return 0;
        }
    }

    @Override
    public int read() {
        if (message != null) {
            byte[] array = message.j();
            bufferedStream = new ByteArrayInputStream(array);
            message = null;
        }

        if (bufferedStream != null) {
            int value = bufferedStream.read();
            return value;
        }

        // The message is null and bufferedStream is null: EOF is reached.
        return -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int bytesCopied = -1;
        if (message != null) {
            int size = ((k0) message).i(null);
            if (size == 0) {
                // The message is empty so there is nothing to read.
                message = null;
                bufferedStream = null;
                return -1;
            }

            if (len >= size) {
                // The buffer is large enough: write the serialized message straight into it.
                // Reading this field makes sure the encoder class is initialized first.
                Logger logger = v_2.d;
                s_2 stream = new s_2(off, b, size);
                message.k(stream);
                if (stream.a0() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                message = null;
                bufferedStream = null;
                bytesCopied = size;
            } else {
                // The buffer is too small: serialize the whole message to an array and read
                // from that copy.
                byte[] array = message.j();
                bufferedStream = new ByteArrayInputStream(array);
                message = null;
            }
        }

        if (bufferedStream != null) {
            bytesCopied = bufferedStream.read(b, off, len);
        }

        return bytesCopied;
    }


}
