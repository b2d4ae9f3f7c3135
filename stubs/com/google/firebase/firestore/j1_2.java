// Stands in for Firestore's SetOptions (obfuscated j1_2): overwrite, merge all, or merge some fields.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public final class j1_2 {

    /** Overwrite the whole document. */
    public static final j1_2 c = new j1_2(false, null);
    /** Merge every given field into the document. */
    public static final j1_2 d = new j1_2(true, null);

    public final boolean merge;
    /** With merge: only these fields are written; null means all given fields. */
    public final List<v_2> fieldMask;

    private j1_2(boolean merge, List<v_2> fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }

    /** Merge only the given fields. */
    public static j1_2 a(List<v_2> fields) {
        return new j1_2(true, new ArrayList<>(fields));
    }
}
