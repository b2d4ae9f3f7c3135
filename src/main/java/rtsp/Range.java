package rtsp;

import parsing.RtspException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A Range header's play range, in ms ("npt=start-[end]"). */
public final class Range {
    public static final Range DEFAULT = new Range(0L, -9223372036854775807L);
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long start;
    public final long end;

    public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static Range parse(String header) throws RtspException {
        Matcher m = NPT.matcher(header);
        if (!m.matches()) {
            throw RtspException.create(header, null);
        }
        String startText = m.group(1);
        long start = "now".equals(startText) ? 0L : (long) (Float.parseFloat(startText) * 1000);
        String endText = m.group(2);
        long end = endText == null ? -9223372036854775807L : (long) (Float.parseFloat(endText) * 1000);
        if (endText != null && end < start) {
            throw RtspException.create("Invalid range: " + header, null);
        }
        return new Range(start, end);
    }
}
