package dispatch;

import builder.MessageBuilder;

import java.util.concurrent.Executor;

/**
 * A capture's callbacks, run on executor. recipient holds the output file (first) and the
 * handler told of the outcome (second).
 */
public final class QueueItEngineSupport {
    public final Executor executor;
    public MessageBuilder recipient;

    public QueueItEngineSupport(Executor executor, MessageBuilder recipient) {
        this.executor = executor;
        this.recipient = recipient;
    }
}
