package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.nio.charset.StandardCharsets;

/**
 * Turns a response body into text: UTF-8, cut to what lies between the start and end markers
 * when both are given and found.
 */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decodeBytes(byte[] bytes, String start, String end) {
        if (bytes == null) {
            return null;
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (StringChecks.isNullOrEmpty(start) || StringChecks.isNullOrEmpty(end)) {
            return text;
        }
        int from = text.indexOf(start);
        int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
        return to < 0 ? text : text.substring(from + start.length(), to);
    }
}
