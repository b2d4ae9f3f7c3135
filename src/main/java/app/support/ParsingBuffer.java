/*
 * Holds shared splitters for ':' and '*', plus a mutable item list, count and offset that a parser
 * fills and advances.
 */
package app.support;

import java.util.ArrayList;

import strings.DelimiterSplitter;

public final class ParsingBuffer {

    public static final DelimiterSplitter COLON_SPLITTER = DelimiterSplitter.on(':');
    public static final DelimiterSplitter ASTERISK_SPLITTER = DelimiterSplitter.on('*');
    public final ArrayList items = new ArrayList<>();
    public int count;
    public int offset = 0;
}
