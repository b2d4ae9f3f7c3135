package helpers;

import java.util.Collection;

/** Joins values' texts with a separator. */
public final class Joiner {
    private final String separator;

    public Joiner(String separator) {
        this.separator = separator;
    }

    public String join(Collection values) {
        StringBuilder text = new StringBuilder();
        boolean first = true;
        for (Object value : values) {
            if (!first) {
                text.append(separator);
            }
            text.append(value);
            first = false;
        }
        return text.toString();
    }
}
