package zf;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum helpers.
 */
public final class EnumSupport {

    private EnumSupport() {
    }

    /** The entries of an enum, given its values in declaration order. */
    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
