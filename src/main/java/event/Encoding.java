/*
 * Wraps a required, non-null name as a value object. Two instances are equal exactly when their
 * names are equal, and the hash depends on the name alone. A null name throws NullPointerException
 * at construction.
 */
package event;

import com.solretix.crypto.ck_2;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("name is null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // Example: name "a" has hashCode 97, and 97 ^ 1000003 gives 999970 for every instance
        // holding that name.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return ck_2.n(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
