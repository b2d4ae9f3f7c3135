package handlers;

import android.net.Uri;
import android.util.Base64;

import collect.ResponseBuilder;

import core.RequestBuilder;

import credentials.Credentials;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import rtsp.Headers;
import rtsp.PendingRequest;
import rtsp.RtspSession;
import rtsp.RtspUtils;

/**
 * An RTSP message. As a session's sender (data: the session) number is the next CSeq; as a reply
 * number is its status, headers its headers and data its body.
 */
public final class StreamHandler {
    public int number;
    public final Object headers;
    public final Object data;
    private PendingRequest last;

    public StreamHandler(int status, Headers headers, String body) {
        this.number = status;
        this.headers = headers;
        this.data = body;
    }

    public StreamHandler(RtspSession session) {
        this.number = 0;
        this.headers = null;
        this.data = session;
    }

    /** A request of the method, with the session's headers, the extra ones, and auth when asked for. */
    public PendingRequest createRequest(int method, String sessionId, Map<?, ?> extra, Uri uri) {
        RtspSession session = (RtspSession) data;
        RequestBuilder builder = new RequestBuilder(session.userAgent, sessionId, number++);
        for (Map.Entry<?, ?> entry : extra.entrySet()) {
            builder.add((String) entry.getKey(), (String) entry.getValue());
        }
        if (session.challenge != null && session.auth != null) {
            builder.add("Authorization", authorization(session.challenge, session.auth, uri, method));
        }
        return new PendingRequest(method, new Headers(builder), uri);
    }

    /** Sends the request and keeps it until its reply (by CSeq). */
    public void send(PendingRequest request) {
        RtspSession session = (RtspSession) data;
        int cseq = Integer.parseInt(request.headers.get("CSeq"));
        session.pending.put(cseq, request);
        last = request;
        ResponseBuilder lines = new ResponseBuilder(8);
        lines.add(RtspUtils.methodName(request.method) + " " + request.uri + " RTSP/1.0");
        java.util.Iterator<String> names = request.headers.map.values.keySet().unmodifiableIterator();
        while (names.hasNext()) {
            String name = names.next();
            for (Object value : request.headers.map.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add("");
        session.connection.sendMessage(lines.build());
    }

    /** Sends the last request again, with a new CSeq and the session's credentials. */
    public void retry() {
        RtspSession session = (RtspSession) data;
        send(createRequest(last.method, session.sessionId, java.util.Collections.emptyMap(), last.uri));
    }

    private static String authorization(RtspUtils.Challenge challenge, Credentials auth, Uri uri, int method) {
        if (challenge.type == 1) {
            return "Basic " + Base64.encodeToString((auth.username + ":" + auth.password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        String ha1 = md5(auth.username + ":" + challenge.realm + ":" + auth.password);
        String ha2 = md5(RtspUtils.methodName(method) + ":" + uri);
        String response = md5(ha1 + ":" + challenge.nonce + ":" + ha2);
        String header = "Digest username=\"" + auth.username + "\", realm=\"" + challenge.realm + "\", nonce=\"" + challenge.nonce
                + "\", uri=\"" + uri + "\", response=\"" + response + "\"";
        return challenge.opaque.isEmpty() ? header : header + ", opaque=\"" + challenge.opaque + "\"";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
