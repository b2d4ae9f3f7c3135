package selnolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;

import org.junit.Test;

import io.flutter.embedding.engine.FlutterJNI;

public class SelnolixTest {

    @Test
    public void entrypointsDifferingOnlyInLibraryAreEqual() {
        DartEntrypoint a = new DartEntrypoint("assets", "lib/a.dart", "main");
        DartEntrypoint b = new DartEntrypoint("assets", "lib/b.dart", "main");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new DartEntrypoint("assets", "other"));
        assertEquals("DartEntrypoint( bundle path: assets, function: main )", a.toString());
    }

    @Test
    public void aReplyIsSentOnlyOnce() {
        FlutterJNI jni = new FlutterJNI();
        jni.setPlatformMessageHandler(null);
        ReplyHandler reply = new ReplyHandler(jni, 7);
        reply.reply(ByteBuffer.allocate(0));
        assertThrows(IllegalStateException.class, () -> reply.reply(null));
    }
}
