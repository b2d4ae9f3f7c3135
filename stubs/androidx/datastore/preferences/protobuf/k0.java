// Stand-in for androidx.datastore.preferences.protobuf.k0, an obfuscated class of the app's build
// (DataStore's shaded protobuf: the exception for bytes that are no valid message, such as malformed
// UTF-8) that no published jar holds.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class k0 extends IOException {
    public k0(String message) {
        super(message);
    }
}
