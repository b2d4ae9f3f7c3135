/*
 * Returns the shared RemoteConfigSerializer instance on every serializer() call.
 */
package remoteconfig;

import serialization.Serializer;

public final class SerializerHolder {
   public final Serializer serializer() {
      return RemoteConfigSerializer.INSTANCE;
   }
}
