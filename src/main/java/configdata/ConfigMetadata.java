package configdata;

import java.util.Date;

/** What the realtime stream keeps between runs: its failed streams and how long it backs off. */
public final class ConfigMetadata {
    public static final class BackoffMetadata {
        public final int failedStreams;
        public final Date backoffEnd;

        public BackoffMetadata(int failedStreams, Date backoffEnd) {
            this.failedStreams = failedStreams;
            this.backoffEnd = backoffEnd;
        }
    }

    private final BackoffMetadata backoff = new BackoffMetadata(0, new Date(0L));

    public synchronized BackoffMetadata backoffMetadata() {
        return backoff;
    }
}
