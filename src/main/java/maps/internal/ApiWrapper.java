/*
 * Holds an ObjectWrapper, checked by Checks.checkNotNull, for MarkerDelegate.setIcon to write into
 * a request.
 */
package maps.internal;

import common.Checks;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ApiWrapper {
    public final ObjectWrapper delegate;

    public ApiWrapper(ObjectWrapper wrapper) {
        Checks.checkNotNull(wrapper);
        this.delegate = wrapper;
    }
}
