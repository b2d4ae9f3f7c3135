// Stand-in for Firebase's com.google.firebase.datatransport.TransportRegistrar as the app's build
// holds it (a, b and c, its component factories, are not in the published jar): each makes the
// factory of transports to one log back end for the app's context. No back end is reached here:
// a factory only names its destination.
package com.google.firebase.datatransport;

import android.content.Context;

import components.ComponentLookup;

public final class TransportRegistrar {

    /** The transport factory of one destination, bound to the app's context. */
    public static final class TransportFactory {
        public final Context context;
        public final String destination;

        TransportFactory(Context context, String destination) {
            this.context = context;
            this.destination = destination;
        }
    }

    private TransportRegistrar() {
    }

    /** The default factory: the legacy log back end. */
    public static Object a(ComponentLookup lookup) {
        return new TransportFactory((Context) lookup.get(Context.class), "cct-legacy");
    }

    /** The factory qualified as the legacy back end. */
    public static Object b(ComponentLookup lookup) {
        return new TransportFactory((Context) lookup.get(Context.class), "cct-legacy");
    }

    /** The factory qualified as the current back end. */
    public static Object c(ComponentLookup lookup) {
        return new TransportFactory((Context) lookup.get(Context.class), "cct");
    }
}
