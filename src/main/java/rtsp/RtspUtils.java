package rtsp;

import android.net.Uri;

import androidx.recyclerview.widget.c_2;

import credentials.Credentials;

import parsing.RtspException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** RTSP message patterns, method numbers and header values. */
public final class RtspUtils {
    public static final Pattern responsePattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern requestPattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String delimiter = "\r\n";
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern CHALLENGE = Pattern.compile("(Basic|Digest)\\s+(.+)");
    private static final Pattern CHALLENGE_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    private static final long DEFAULT_TIMEOUT_MS = 60000L;

    /** Methods by number (1 ANNOUNCE ... 12 TEARDOWN). */
    private static final String[] METHODS = {null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    /** A WWW-Authenticate challenge: type 1 Basic, 2 Digest. */
    public static final class Challenge {
        public final int type;
        public final String realm;
        public final String nonce;
        public final String opaque;

        public Challenge(int type, String realm, String nonce, String opaque) {
            this.type = type;
            this.realm = realm;
            this.nonce = nonce;
            this.opaque = opaque;
        }
    }

    private RtspUtils() {
    }

    public static String methodName(int method) {
        if (method <= 0 || method >= METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method];
    }

    /** The method's number; an unknown method throws. */
    public static int validateVersion(String method) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(method)) {
                return i;
            }
        }
        throw new IllegalArgumentException();
    }

    /** The methods a Public header lists; none when it is missing. */
    public static List<Integer> parseMethods(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header == null) {
            return methods;
        }
        for (String method : header.split(",\\s?")) {
            methods.add(validateVersion(method.trim()));
        }
        return methods;
    }

    /** A Session header's id (c) and its timeout in ms (b), 60 s when it gives none. */
    public static c_2 parseSession(String header) throws RtspException {
        Matcher m = SESSION.matcher(header);
        if (!m.matches()) {
            throw RtspException.create(header, null);
        }
        String timeout = m.group(2);
        try {
            return new c_2(m.group(1), timeout == null ? DEFAULT_TIMEOUT_MS : Integer.parseInt(timeout) * 1000L);
        } catch (NumberFormatException e) {
            throw RtspException.create(header, e);
        }
    }

    public static Challenge parseChallenge(String header) throws RtspException {
        Matcher m = CHALLENGE.matcher(header);
        if (!m.find()) {
            throw RtspException.create("Invalid WWW-Authenticate header " + header, null);
        }
        String realm = null;
        String nonce = "";
        String opaque = "";
        Matcher param = CHALLENGE_PARAM.matcher(m.group(2));
        while (param.find()) {
            switch (param.group(1)) {
                case "realm":
                    realm = param.group(2);
                    break;
                case "nonce":
                    nonce = param.group(2);
                    break;
                case "opaque":
                    opaque = param.group(2);
                    break;
                default:
                    break;
            }
        }
        if (realm == null) {
            throw RtspException.create("Invalid WWW-Authenticate header " + header, null);
        }
        return new Challenge("Basic".equals(m.group(1)) ? 1 : 2, realm, nonce, opaque);
    }

    /** The user name and password a URI carries ("user:password@"), or null. */
    public static Credentials parseCredentials(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        int colon = userInfo.indexOf(':');
        return new Credentials(userInfo.substring(0, colon), userInfo.substring(colon + 1));
    }
}
