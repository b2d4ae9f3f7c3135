package helpers;

import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.y3_2;

import java.util.Collections;
import java.util.List;

/** Small helpers: one-element lists and a script statement's value. */
public final class Helpers {
    private Helpers() {
    }

    public static <T> List<T> singleton(T item) {
        return Collections.singletonList(item);
    }

    public static n_2 toValue(y3_2 statement) {
        return statement.a == null ? n_2.H1 : statement.a;
    }
}
