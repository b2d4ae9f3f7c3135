/*
 * Immutable pair of strings with value equality. The first value may be null, but the second must
 * not be, since hashCode and equals dereference it.
 */
package app.pair;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair stringPair = (StringPair) obj;
        String str = this.first;
        // The hash check is only a shortcut: (a, b) and (b, a) both hash to 97 + 98 = 195, so the
        // field comparisons still decide.
        return hashCode() == stringPair.hashCode() && (str != null ? str.equals(stringPair.first) : stringPair.first == null) && this.second.equals(stringPair.second);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.second.hashCode();
        String str = this.first;
        return str != null ? hashCode + str.hashCode() : hashCode;
    }
}
