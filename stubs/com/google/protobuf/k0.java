// Stand-in for com.google.protobuf.k0, an obfuscated class of the app's build (protobuf's generated lite message base) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class k0 extends a_2 {
  private static final Map<Class<?>, k0> defaultInstances = new ConcurrentHashMap<>();

  /** Registers the default instance of a generated message class. */
  public static void x(Class<?> type, k0 defaultInstance) {
    defaultInstances.put(type, defaultInstance);
  }

  /** Answers the runtime's requests for instances, builders, schema and parser. */
  public abstract Object n(j0_2 method);

  /** A new builder for this message type. */
  public final h0_2 m() {
    return (h0_2) n(j0_2.NEW_BUILDER);
  }

  /** The message's schema, built from the info its class gives. */
  final h2_2 schema() {
    return (h2_2) n(j0_2.BUILD_MESSAGE_INFO);
  }

  /** The serialized size, measured with {@code schema} (this message's own when null). */
  public int i(h2_2 schema) {
    return (schema != null ? schema : schema()).a(this);
  }

  @Override
  public byte[] j() {
    byte[] result = new byte[i(null)];
    s_2 output = new s_2(0, result, result.length);
    try {
      k(output);
    } catch (IOException e) {
      throw new RuntimeException("Serializing to a byte array threw an IOException", e);
    }
    if (output.a0() != 0) {
      throw new IllegalStateException("Did not write as much data as expected.");
    }
    return result;
  }

  @Override
  public void k(v_2 output) throws IOException {
    schema().b(this, output);
  }
}
