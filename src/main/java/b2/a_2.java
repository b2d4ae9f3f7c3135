package b2;

import android.content.Context;
import android.os.Process;

/**
 * The app's (renamed) copy of the support library's permission check.
 */
public final class a_2 {

    private a_2() {
    }

    /** Whether this process holds the permission: PackageManager.PERMISSION_GRANTED (0) or DENIED (-1). */
    public static int a(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
