/*
 * Holds a payload buffer, its size and a native handle, each set once by the constructor.
 */
package selnolix;

import java.nio.ByteBuffer;

public final class PlatformMessage {
   public final ByteBuffer payload;
   public final int size;
   public final long nativeHandle;

   public PlatformMessage(long nativeHandle, ByteBuffer payload, int size) {
      this.payload = payload;
      this.size = size;
      this.nativeHandle = nativeHandle;
   }
}
