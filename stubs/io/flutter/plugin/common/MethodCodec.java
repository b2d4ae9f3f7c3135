/*
 * Stand-in for the Flutter engine's MethodCodec (io.flutter.plugin.common): encodes method calls
 * and their result envelopes for a method channel.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MethodCodec {

    ByteBuffer encodeMethodCall(MethodCall methodCall);

    MethodCall decodeMethodCall(ByteBuffer methodCall);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

    /** The result of a successful envelope; a FlutterException for an error envelope. */
    Object decodeEnvelope(ByteBuffer envelope);
}
