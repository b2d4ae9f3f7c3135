package rtsp;

import java.util.ArrayList;
import java.util.List;

/** Reads an SDP body: its "type=value" lines, in order. */
public final class BodyParser {
    private BodyParser() {
    }

    public static List<String[]> parse(String body) {
        List<String[]> lines = new ArrayList<>();
        for (String line : body.split("\r?\n")) {
            int equals = line.indexOf('=');
            if (equals > 0) {
                lines.add(new String[]{line.substring(0, equals), line.substring(equals + 1)});
            }
        }
        return lines;
    }
}
