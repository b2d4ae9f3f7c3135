package bridge;

import io.flutter.plugin.common.StandardMessageCodec;
import messaging.BinaryMessenger2;

/** The messenger over which instances shared with Dart are released, and the codec it uses. */
public class Instances {
    public static final kotlin.Lazy<Object> codec = kotlin.LazyKt.lazy(() -> StandardMessageCodec.INSTANCE);

    public final BinaryMessenger2 messenger;

    public Instances(BinaryMessenger2 messenger) {
        this.messenger = messenger;
    }
}
