/*
 * Random-access list whose c takes a capacity and returns another such list.
 */
package com.google.protobuf;

import java.util.List;
import java.util.RandomAccess;

public interface w0_2 extends List, RandomAccess  {
  w0_2 c(int newCapacity);
}
