// Stands in for google_maps_flutter_android's obfuscated pigeon codec holder (b0_2): d is the
// codec its Dart callbacks use. No registry serves the plugin.
package io.flutter.plugins.googlemaps;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;

public final class b0_2 {
    public static final messaging.MessageCodec<Object> d = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof o1_2) {
                stream.write(128);
                writeValue(stream, ((o1_2) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }
    };

    private b0_2() {
    }
}
