package builder;

/** Collects two parts of a message before it is built; kind names what is being built. */
public final class MessageBuilder {
    public final int kind;
    public final boolean flag;
    public Object first;
    public Object second;

    public MessageBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public MessageBuilder(int kind, Object first, Object second, boolean flag) {
        this(kind, flag);
        this.first = first;
        this.second = second;
    }

    /** An RTSP session's DESCRIBE answer (kind 9: headers and parsed body) reaches the session in second. */
    public void onDescribeResponse(MessageBuilder response) {
        ((rtsp.RtspSession) second).onDescribe(response);
    }

    /** An RTSP session's PAUSE was answered: the session is paused again. */
    public void onPauseResponse() {
        ((rtsp.RtspSession) second).onPaused();
    }
}
