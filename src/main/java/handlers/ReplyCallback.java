package handlers;

import helpers.TileRequest;

import java.util.List;

/** Dart's answer to a pigeon call (kind 18: a tile request), kept on the request. */
public final class ReplyCallback implements messaging.MessageReply {
    private final int kind;
    private final TileRequest request;
    private final String channelName;

    public ReplyCallback(int kind, TileRequest request, String channelName) {
        this.kind = kind;
        this.request = request;
        this.channelName = channelName;
    }

    @Override
    public void onReply(Object reply) {
        if (!(reply instanceof List)) {
            throw new IllegalStateException("Unable to establish connection on channel: " + channelName);
        }
        List<?> list = (List<?>) reply;
        if (list.size() > 1) {
            throw new IllegalStateException(list.get(0) + ": " + list.get(1));
        }
        request.tile = list.get(0);
    }
}
