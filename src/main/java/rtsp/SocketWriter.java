package rtsp;

import dispatch.TaskDispatcher;

import helpers.Joiner;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;

/** Sends RTSP messages on the connection's output stream, in order, on its own executor. */
public final class SocketWriter {
    public final Object output;
    private final Executor executor;

    public SocketWriter(OutputStream output, Executor executor) {
        this.output = output;
        this.executor = executor;
    }

    /** Sends the message: its lines joined by the delimiter (the empty line ends the headers). */
    public void sendMessage(List lines) {
        String text = new Joiner(RtspUtils.delimiter).join(lines);
        executor.execute(new TaskDispatcher(this, text.getBytes(StandardCharsets.UTF_8), lines));
    }
}
