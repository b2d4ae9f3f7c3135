/*
 * Sends one reply for a platform message back through FlutterJNI under the reply id it was built
 * with; an atomic flag makes it one-shot.
 */
package selnolix;

import messaging.MessageReplyHandler;
import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReplyHandler implements MessageReplyHandler {
   public final FlutterJNI jni;
   public final int replyId;
   public final AtomicBoolean replySubmitted;

   public ReplyHandler(FlutterJNI jni, int replyId) {
      this.replySubmitted = new AtomicBoolean(false);
      this.jni = jni;
      this.replyId = replyId;
   }

   @Override
   public final void reply(ByteBuffer reply) {
      // getAndSet is atomic, so among concurrent calls exactly one proceeds and every later call
      // throws.
      if (this.replySubmitted.getAndSet(true)) {
         throw new IllegalStateException("Reply already submitted");
      } else {
         int id = this.replyId;
         FlutterJNI flutterJni = this.jni;
         if (reply == null) {
            flutterJni.invokePlatformMessageEmptyResponseCallback(id);
         } else {
            // The length sent is reply.position(): 8 bytes put without flip send 8, while a
            // flipped buffer sends 0.
            flutterJni.invokePlatformMessageResponseCallback(id, reply, reply.position());
         }

      }
   }
}
