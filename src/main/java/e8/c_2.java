package e8;

import android.content.Context;

/**
 * A media clock holder of the given context.
 */
public final class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }
}
