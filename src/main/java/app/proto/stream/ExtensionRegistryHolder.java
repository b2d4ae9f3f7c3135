package app.proto.stream;

import com.google.protobuf.y_2;

/**
 * Holds a shared protobuf extension registry.
 */
public abstract class ExtensionRegistryHolder {
    public volatile static y_2 extensionRegistry =
            y_2.a();
}
