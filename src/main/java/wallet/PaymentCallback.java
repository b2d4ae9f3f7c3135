package wallet;

import android.os.Binder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.ResultCallback;

/**
 * The binder the wallet service answers on; completes the caller's task with the answer: the
 * payment data on success, an ApiException with the status otherwise.
 */
public class PaymentCallback extends Binder {
    public final int kind;
    public final ResultCallback result;

    public PaymentCallback(int kind, ResultCallback result) {
        this.kind = kind;
        this.result = result;
    }

    public void complete(Status status, Object value) {
        if (status.isSuccess()) {
            result.trySetResult(value);
        } else {
            result.trySetException(new ApiException(status));
        }
    }
}
