package errors

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status

/** Turns a failed Status into the exception a task fails with. */
object StatusErrors {
    @JvmStatic
    fun toException(status: Status): Exception {
        // A status that carries a resolution can be resolved by the user.
        return if (status.hasResolution()) ResolvableApiException(status) else ApiException(status)
    }
}
