package app.transport;

import buffer.Buffer;

import java.io.IOException;
import java.net.Socket;

/**
 * The writing end of a transport's socket: bytes gather in buffer; closing flushes them to the
 * delegate and closes the delegate and the socket, each failure reported to the transport.
 */
public final class SocketSink {
    public interface Delegate {
        void write(Buffer source, long byteCount) throws IOException;

        void close() throws IOException;
    }

    public interface Transport {
        void onException(Throwable error);
    }

    public final Transport transport;
    public final Buffer buffer = new Buffer();
    public Delegate delegate;
    public Socket socket;

    public SocketSink(Transport transport) {
        this.transport = transport;
    }
}
