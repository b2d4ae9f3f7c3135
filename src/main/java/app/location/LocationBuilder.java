/*
 * Builder for Location2 messages that passes its starting default instance to the h0_2 base.
 */
package app.location;

import com.google.protobuf.h0_2;
import com.google.protobuf.k0;

/**
 * Builder for {@link Location2} messages.
 */
public final class LocationBuilder extends h0_2 {
    public LocationBuilder(k0 defaultInstance) {
        super(defaultInstance);
    }
}
