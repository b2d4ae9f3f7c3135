/*
 * Builds fixed lookup tables that turn enum constants into small 1-based case numbers, one int
 * array per enum type. Each array is sized to its enum's values().length and indexed by ordinal(),
 * so a lookup is array[constant.ordinal()] and always stays in range. The first array is created
 * in its field initializer, and every other one is created inside the static block just before it
 * is filled. Static initializers run in source order, so each table is complete once the class has
 * initialized. A constant that no assignment names keeps the default 0 in its slot.
 */
package app.brinolin;

import app.readoptions.d1_2;
import app.readoptions.h2_2;
import app.readoptions.h3_2;
import app.readoptions.j2_2;
import app.readoptions.l1_2;
import app.readoptions.l2_2;
import app.readoptions.q2_2;
import app.readoptions.r0;
import app.readoptions.t3_2;
import app.readoptions.w2_2;

/** Ordinal lookup tables used by switch statements over enum values. */
public abstract class EnumBrinoLin {
    /**
     * Created at its declaration rather than in the static block. Filling it at the first try
     * below works because field initializers run before the static block that follows them.
     */
    public static final int[] $SwitchMap$wi$d1_2 = new int[d1_2.values().length];
    /**
     * This and the remaining tables are blank finals, so each must be assigned exactly once in the
     * static block below or the class does not compile.
     */
    public static final int[] $SwitchMap$wi$h3_2;
    public static final int[] $SwitchMap$wi$j2_2;
    public static final int[] $SwitchMap$wi$l2_2;
    public static final int[] $SwitchMap$rg$m_2;
    public static final int[] $SwitchMap$wi$w2_2;
    public static final int[] $SwitchMap$wi$q2_2;
    public static final int[] $SwitchMap$wi$h2_2;
    public static final int[] $SwitchMap$rg$d_2;
    public static final int[] $SwitchMap$com$google$firebase$firestore$local$QueryPurpose;
    public static final int[] $SwitchMap$wi$r0;
    public static final int[] $SwitchMap$wi$l1_2;
    public static final int[] $SwitchMap$wi$t3_2;

    static {
        // Each assignment sits in its own try. If the enum at run time lacks a named constant, the
        // NoSuchFieldError leaves only that slot at 0, and the rest of the table and class
        // initialization still complete.
        try {
            // For example, whatever ordinal TARGET_CHANGE has, its slot gets 1 and
            // DOCUMENT_CHANGE's slot gets 2. A reader therefore sees 1 to 6 for the six listed
            // constants and 0 for any other constant d1_2 may have.
            $SwitchMap$wi$d1_2[d1_2.TARGET_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$d1_2[d1_2.DOCUMENT_CHANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$d1_2[d1_2.DOCUMENT_DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$d1_2[d1_2.DOCUMENT_REMOVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$d1_2[d1_2.FILTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$d1_2[d1_2.RESPONSETYPE_NOT_SET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Numbers restart at 1 in every table, so a number means something only together with the
        // table it came from.
        $SwitchMap$wi$h3_2 = new int[h3_2.values().length];
        try {
            $SwitchMap$wi$h3_2[h3_2.NO_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$h3_2[h3_2.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$h3_2[h3_2.REMOVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$h3_2[h3_2.CURRENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$h3_2[h3_2.RESET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$h3_2[h3_2.UNRECOGNIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wi$j2_2 = new int[j2_2.values().length];
        try {
            $SwitchMap$wi$j2_2[j2_2.ASCENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$j2_2[j2_2.DESCENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The ten comparison constants are numbered 1 to 10 in the order they are listed here.
        $SwitchMap$wi$l2_2 = new int[l2_2.values().length];
        try {
            $SwitchMap$wi$l2_2[l2_2.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l2_2[l2_2.LESS_THAN_OR_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l2_2[l2_2.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l2_2[l2_2.NOT_EQUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l2_2[l2_2.GREATER_THAN_OR_EQUAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l2_2[l2_2.GREATER_THAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l2_2[l2_2.ARRAY_CONTAINS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l2_2[l2_2.IN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l2_2[l2_2.ARRAY_CONTAINS_ANY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l2_2[l2_2.NOT_IN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Uses the same constant names as the l2_2 table but not the same numbering. Here
        // GREATER_THAN reads 5 and GREATER_THAN_OR_EQUAL reads 6, while the l2_2 table gives them
        // 6 and 5. A number taken from one table cannot stand for the same constant in the other.
        $SwitchMap$rg$m_2 = new int[rg.m_2.values().length];
        try {
            $SwitchMap$rg$m_2[rg.m_2.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rg$m_2[rg.m_2.LESS_THAN_OR_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rg$m_2[rg.m_2.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rg$m_2[rg.m_2.NOT_EQUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rg$m_2[rg.m_2.GREATER_THAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rg$m_2[rg.m_2.GREATER_THAN_OR_EQUAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rg$m_2[rg.m_2.ARRAY_CONTAINS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rg$m_2[rg.m_2.IN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rg$m_2[rg.m_2.ARRAY_CONTAINS_ANY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rg$m_2[rg.m_2.NOT_IN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The four checks are numbered 1 to 4 in listed order, which alternates NaN and null
        // checks rather than grouping them.
        $SwitchMap$wi$w2_2 = new int[w2_2.values().length];
        try {
            $SwitchMap$wi$w2_2[w2_2.IS_NAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$w2_2[w2_2.IS_NULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$w2_2[w2_2.IS_NOT_NAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$w2_2[w2_2.IS_NOT_NULL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wi$q2_2 = new int[q2_2.values().length];
        try {
            $SwitchMap$wi$q2_2[q2_2.COMPOSITE_FILTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$q2_2[q2_2.FIELD_FILTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$q2_2[q2_2.UNARY_FILTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wi$h2_2 = new int[h2_2.values().length];
        try {
            $SwitchMap$wi$h2_2[h2_2.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$h2_2[h2_2.OR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Uses the same AND/OR numbering as the h2_2 table, 1 and 2, but has its own array because
        // rg.d_2 is a separate enum with its own ordinals.
        $SwitchMap$rg$d_2 = new int[rg.d_2.values().length];
        try {
            $SwitchMap$rg$d_2[rg.d_2.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rg$d_2[rg.d_2.OR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Indexed by the ordinals of the Firestore QueryPurpose enum, so its slots follow whatever
        // constant order that enum defines at run time. Four of its constants are numbered 1 to 4.
        $SwitchMap$com$google$firebase$firestore$local$QueryPurpose = new int[com.google.firebase.firestore.local.QueryPurpose.values().length];
        try {
            $SwitchMap$com$google$firebase$firestore$local$QueryPurpose[com.google.firebase.firestore.local.QueryPurpose.LISTEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$local$QueryPurpose[com.google.firebase.firestore.local.QueryPurpose.EXISTENCE_FILTER_MISMATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$local$QueryPurpose[com.google.firebase.firestore.local.QueryPurpose.EXISTENCE_FILTER_MISMATCH_BLOOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$local$QueryPurpose[com.google.firebase.firestore.local.QueryPurpose.LIMBO_RESOLUTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wi$r0 = new int[r0.values().length];
        try {
            $SwitchMap$wi$r0[r0.SET_TO_SERVER_VALUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$r0[r0.APPEND_MISSING_ELEMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$r0[r0.REMOVE_ALL_FROM_ARRAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$r0[r0.INCREMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // CONDITIONTYPE_NOT_SET gets its own number, 3, so an unset condition is told apart from
        // the 0 that an unlisted constant would read.
        $SwitchMap$wi$l1_2 = new int[l1_2.values().length];
        try {
            $SwitchMap$wi$l1_2[l1_2.UPDATE_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l1_2[l1_2.EXISTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$l1_2[l1_2.CONDITIONTYPE_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wi$t3_2 = new int[t3_2.values().length];
        try {
            $SwitchMap$wi$t3_2[t3_2.UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wi$t3_2[t3_2.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Last assignment of the initializer; after it every table has been assigned.
        try {
            $SwitchMap$wi$t3_2[t3_2.VERIFY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
