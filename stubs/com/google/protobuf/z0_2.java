// Stand-in for com.google.protobuf.z0_2, an obfuscated class of the app's build (protobuf's invalid-message exception) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

import java.io.IOException;

public class z0_2 extends IOException {
  private static final long serialVersionUID = -1616151763072450476L;

  public z0_2(String description) {
    super(description);
  }
}
