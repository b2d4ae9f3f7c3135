package collect;

import java.util.ArrayList;
import java.util.List;

/** Collects an RTSP message's lines; build() gives them as a list. */
public final class ResponseBuilder {
    private final List<Object> lines;

    public ResponseBuilder(int capacity) {
        this.lines = new ArrayList<>(capacity);
    }

    public ResponseBuilder add(Object line) {
        lines.add(line);
        return this;
    }

    public RtpInfoList build() {
        return new RtpInfoList(lines.toArray());
    }
}
