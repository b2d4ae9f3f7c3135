package collect;

/** An RTSP message's lines, or an RTP-Info header's track entries. */
public final class RtpInfoList extends ImmutableList {
    public static final RtpInfoList EMPTY = new RtpInfoList(new Object[0]);

    RtpInfoList(Object[] items) {
        super(items);
    }
}
