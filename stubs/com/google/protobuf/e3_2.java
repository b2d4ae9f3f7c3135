// Stand-in for com.google.protobuf.e3_2, an obfuscated class of the app's build (protobuf's UTF-8 codec) that no
// published jar holds. Only the members the app's code calls.
package com.google.protobuf;

public final class e3_2 {
  private e3_2() {}

  /** Returns the number of UTF-8 bytes that encode {@code s}; throws d3_2 on an unpaired surrogate. */
  public static int c(String s) {
    int n = s.length();
    int size = 0;
    for (int i = 0; i < n; i++) {
      char ch = s.charAt(i);
      if (ch < 0x80) {
        size += 1;
      } else if (ch < 0x800) {
        size += 2;
      } else if (Character.isSurrogate(ch)) {
        if (!Character.isHighSurrogate(ch) || i + 1 >= n || !Character.isLowSurrogate(s.charAt(i + 1))) {
          throw new d3_2(i, n);
        }
        size += 4;
        i++;
      } else {
        size += 3;
      }
    }
    return size;
  }
}
