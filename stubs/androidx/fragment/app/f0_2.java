// Stand-in for androidx.fragment.app.f0_2, an obfuscated class of the app's build that no served
// artifact holds: the unchecked exception that carries a RemoteException out of a binder call.
package androidx.fragment.app;

import android.os.RemoteException;

public class f0_2 extends RuntimeException {
    public f0_2() {
        super();
    }

    public f0_2(RemoteException cause) {
        super(cause);
    }
}
