package app.core;

import io.flutter.plugin.common.MethodChannel;

/**
 * The answer to a method call, as the channel handlers see it.
 */
public interface ResultWrapper extends MethodChannel.Result {
}
