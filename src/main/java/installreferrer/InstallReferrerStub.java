/*
 * Abstract Binder base for the service, declaring only a transaction code constant of 0.
 */
package installreferrer;

import android.os.Binder;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerService {
    public static final int transactionCode = 0;
}
