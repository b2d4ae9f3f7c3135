/*
 * Stand-in for the Flutter engine's PlatformViewFactory (io.flutter.plugin.platform): makes the
 * platform view of one view type; Dart's creation arguments come encoded with the factory's codec.
 */
package io.flutter.plugin.platform;

import android.content.Context;

import messaging.MessageCodec;

public abstract class PlatformViewFactory {
    private final MessageCodec<Object> createArgsCodec;

    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
        this.createArgsCodec = createArgsCodec;
    }

    public abstract PlatformView create(Context context, int viewId, Object args);

    public final MessageCodec<Object> getCreateArgsCodec() {
        return createArgsCodec;
    }
}
