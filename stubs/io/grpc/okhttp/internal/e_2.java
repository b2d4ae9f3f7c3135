/*
 * Stand-in for io.grpc.okhttp.internal.e_2, an obfuscated class of the app's build (CameraX's
 * Quirks: the device quirks that apply to a camera) that no published jar holds.
 */
package io.grpc.okhttp.internal;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    private final List<Object> quirks;

    public e_2(List<Object> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /** The quirks that are instances of the class. */
    public <T> ArrayList<T> d(Class<T> quirkClass) {
        ArrayList<T> result = new ArrayList<>();
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                result.add(quirkClass.cast(quirk));
            }
        }
        return result;
    }
}
