package http2;

import app.referrer.InstallReferrerClient;

import buffer.Buffer;

import java.io.IOException;

import session.SessionConfig;

/**
 * The outbound flow-control state of a stream (or of the whole connection): its send window, the
 * bytes queued for when the window allows, and the share given to it in the current round. The
 * owner's connection field holds the connection's state, its service field the frame writer.
 */
public final class Http2Stream {
    public final int id;
    public final InstallReferrerClient owner;
    public final Buffer buffer = new Buffer();
    public int window;
    public int pending;
    public boolean endStreamPending;

    public Http2Stream(int id, int window, InstallReferrerClient owner) {
        this.id = id;
        this.window = window;
        this.owner = owner;
    }

    /** Adds delta to the send window (a window update); a window past Integer.MAX_VALUE is refused. */
    public int markError(int delta) {
        if (delta > 0 && window > Integer.MAX_VALUE - delta) {
            throw new IllegalArgumentException("Window size overflow for stream: " + id);
        }
        window += delta;
        return window;
    }

    /** What may be sent now: the smaller of this window and the connection's. */
    public int writableWindow() {
        return Math.min(window, ((Http2Stream) owner.connection).window);
    }

    /**
     * Sends up to bytes of the queued data, within the windows; each frame sent counts in
     * counter. The end of the stream goes with the last queued byte.
     */
    public int write(int bytes, SessionConfig counter) {
        int attempted = 0;
        int maxBytes = Math.min(bytes, writableWindow());
        while (buffer.size > 0 && maxBytes > 0) {
            if (maxBytes >= buffer.size) {
                attempted += (int) buffer.size;
                writeData((int) buffer.size, buffer, endStreamPending);
            } else {
                attempted += maxBytes;
                writeData(maxBytes, buffer, false);
            }
            counter.size++;
            maxBytes = Math.min(bytes - attempted, writableWindow());
        }
        return attempted;
    }

    /** Sends size bytes of source as one DATA frame; both windows shrink by size. */
    public void writeData(int size, Buffer source, boolean endOfStream) {
        Http2Stream connection = (Http2Stream) owner.connection;
        window -= size;
        if (connection != this) {
            connection.window -= size;
        }
        try {
            ((FrameWriter) owner.service).data(endOfStream, id, source, size);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
