package com.solretix.crypto;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads a run of JSON scalar values (strings, numbers, true, false, null) separated by commas or
 * white space, one value at a time.
 */
public final class JsonReader {
    private final Reader in;
    private int pending = -2;
    private String text;
    private JsonToken token;
    private int index;

    public JsonReader(Reader in) {
        this.in = in;
    }

    public JsonToken peek() throws IOException {
        if (token == null) {
            fill();
        }
        return token;
    }

    public boolean nextBoolean() throws IOException {
        expect(JsonToken.BOOLEAN);
        return Boolean.parseBoolean(consume());
    }

    /** The text of the next string, number or boolean. */
    public String nextValue() throws IOException {
        JsonToken kind = peek();
        if (kind == JsonToken.NULL || kind == JsonToken.END_DOCUMENT) {
            throw new IllegalStateException("Expected a value but was " + kind + " at path " + getPath(false));
        }
        return consume();
    }

    public void nextNull() throws IOException {
        expect(JsonToken.NULL);
        consume();
    }

    /** The next number or numeric string as an int; a fraction throws NumberFormatException. */
    public int nextInt() throws IOException {
        JsonToken kind = peek();
        if (kind != JsonToken.NUMBER && kind != JsonToken.STRING) {
            throw new IllegalStateException("Expected an int but was " + kind + " at path " + getPath(false));
        }
        int value = Integer.parseInt(text.trim());
        consume();
        return value;
    }

    /** "$" followed by the index of the value at hand; the previous one when previous is true. */
    public String getPath(boolean previous) {
        int at = previous && index > 0 ? index - 1 : index;
        return "$[" + at + "]";
    }

    private void expect(JsonToken kind) throws IOException {
        if (peek() != kind) {
            throw new IllegalStateException("Expected " + kind + " but was " + token + " at path " + getPath(false));
        }
    }

    private String consume() {
        String value = text;
        token = null;
        text = null;
        index++;
        return value;
    }

    private int read() throws IOException {
        if (pending != -2) {
            int c = pending;
            pending = -2;
            return c;
        }
        return in.read();
    }

    private void fill() throws IOException {
        int c = read();
        while (c != -1 && (Character.isWhitespace(c) || c == ',')) {
            c = read();
        }
        if (c == -1) {
            token = JsonToken.END_DOCUMENT;
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (c == '"') {
            while ((c = read()) != '"') {
                if (c == -1) {
                    throw new IOException("Unterminated string at path " + getPath(false));
                }
                if (c == '\\') {
                    c = read();
                    switch (c) {
                        case 'n': sb.append('\n'); break;
                        case 'r': sb.append('\r'); break;
                        case 't': sb.append('\t'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u': {
                            char[] hex = new char[4];
                            for (int i = 0; i < 4; i++) {
                                hex[i] = (char) read();
                            }
                            sb.append((char) Integer.parseInt(new String(hex), 16));
                            break;
                        }
                        default: sb.append((char) c);
                    }
                } else {
                    sb.append((char) c);
                }
            }
            text = sb.toString();
            token = JsonToken.STRING;
            return;
        }
        while (c != -1 && !Character.isWhitespace(c) && c != ',') {
            sb.append((char) c);
            c = read();
        }
        pending = c;
        text = sb.toString();
        if (text.equals("null")) {
            token = JsonToken.NULL;
        } else if (text.equals("true") || text.equals("false")) {
            token = JsonToken.BOOLEAN;
        } else if (text.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?")) {
            token = JsonToken.NUMBER;
        } else {
            throw new IOException("Malformed JSON '" + text + "' at path " + getPath(false));
        }
    }
}
