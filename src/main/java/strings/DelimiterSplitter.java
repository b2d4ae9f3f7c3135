package strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits text on one delimiter character; empty pieces are kept.
 */
public final class DelimiterSplitter {
    public final char delimiter;

    private DelimiterSplitter(char delimiter) {
        this.delimiter = delimiter;
    }

    public static DelimiterSplitter on(char delimiter) {
        return new DelimiterSplitter(delimiter);
    }

    public List<String> split(CharSequence text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == this.delimiter) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }
}
