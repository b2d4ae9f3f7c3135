/*
 * Converts between hex text and byte arrays. fromHex reads the input two characters at a time,
 * gets each digit's value from a static method located by reflection, with class and method names
 * built at runtime by StringDecoder from seed values XORed with constants, and packs each pair
 * into one byte. toHex maps each byte's two nibbles through the hexDigits table, which the static
 * initializer also builds with StringDecoder. The public static ints one, two, mode and limit are
 * shared state: fromHex, hexDigitValue, toHex and the static initializer each test their parity,
 * and their reflective branches may overwrite mode and limit. Every Throwable, including causes
 * unwrapped from InvocationTargetException, leaves through rethrow as an undeclared exception.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ArithmeticHelper;

public class Hex {

  /**
   * Simple hex decoder.
   * Caller is responsible for ensuring string is hex encoded.
   *
   * @param hexString hex, like 486f7720646f2079
   * @return bytes from a hex string
   */
  public static byte[] fromHex(String hexString) {
    try {
      int l = hexString.length();
      // The output has l / 2 bytes, so a 6-character input gives 3 bytes and an empty string gives
      // an empty array; a null input fails on length() and is rethrown.
      byte[] result = new byte[l / 2];
      for (int i = 0; i < l; i += 2) {
        // digit values are resolved through reflection
        char high = hexString.charAt(i);
        // The class and method names exist only after StringDecoder runs, so a missing class or
        // method surfaces here as ClassNotFoundException or NoSuchMethodException and is rethrown
        // unchecked.
        Class<?> highDigitClass = Class.forName(StringDecoder.decodeByCode("",
            (char) (XorShiftRandom.nextSeed() ^ 0x8da1945),
            (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85873)));
        String highDigitMethodName = StringDecoder.decodeWithTable("",
            (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb858aa),
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b9b0),
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b974));
        Method highDigitMethod = highDigitClass.getDeclaredMethod(highDigitMethodName, char.class);
        Object highDigit;
        try {
          // The receiver is null, so the resolved method must be static; it takes the high
          // character as its single char argument.
          highDigit = highDigitMethod.invoke(null, high);
        } catch (InvocationTargetException e) {
          // Unwrapping lets the caller see the invoked method's own exception instead of the
          // reflection wrapper.
          throw e.getCause();
        }
        // The invoked method must return an int, which arrives boxed; any other return type fails
        // here with ClassCastException.
        int highValue = (Integer) highDigit;

        // refreshes mode and limit through reflection when the check fails
        if (((mode + one) * mode) % two != limit) {
          if (ArithmeticHelper.evaluate(mode, one, mode, two) != limit) {
            Method innerModeGetter = Class.forName(StringDecoder.decodeWithTable("",
                (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85814),
                (char) (SeedGenerator.getSeed() ^ 0xa29fbbae),
                (char) (XorShiftRandom.nextSeed() ^ 0x8da19fd)))
                .getMethod(StringDecoder.decodeWithTable("",
                (char) (XorShiftRandom.nextSeed() ^ 0x8da194d),
                (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b9ab),
                (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9)), null);
            Object innerMode;
            try {
              innerMode = innerModeGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
              throw e.getCause();
            }
            // Writes the shared field, so later checks in this loop and in the other methods use
            // the new value.
            mode = (Integer) innerMode;

            Method innerLimitGetter = Class.forName(StringDecoder.decodeWithTable("",
                (char) (XorShiftRandom.nextSeed() ^ 0x8da1967),
                (char) (SeedGenerator.getSeed() ^ 0xa29fbba9),
                (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b977)))
                .getMethod(StringDecoder.decodeByCode("",
                (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb8581d),
                (char) (XorShiftRandom.nextSeed() ^ 0x8da19fd)), null);
            Object innerLimit;
            try {
              innerLimit = innerLimitGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
              throw e.getCause();
            }
            limit = (Integer) innerLimit;
          }

          Method modeGetter = Class.forName(StringDecoder.decodeByCode("",
              (char) (SeedGenerator.getSeed() ^ 0xa29fbbcd),
              (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85870)))
              .getMethod(StringDecoder.decodeWithTable("",
              (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85827),
              (char) (SeedGenerator.getSeed() ^ 0xa29fbb04),
              (char) (0x8da19f9 ^ XorShiftRandom.nextSeed())), null);
          Object modeValue;
          try {
            modeValue = modeGetter.invoke(null, null);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          mode = (Integer) modeValue;

          Method limitGetter = Class.forName(StringDecoder.decodeWithTable("",
              (char) (XorShiftRandom.nextSeed() ^ 0x8da1999),
              (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85836),
              (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e)))
              .getMethod(StringDecoder.decodeWithTable("",
              (char) (SeedGenerator.getSeed() ^ 0xa29fbb4e),
              (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b912),
              (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc)), null);
          Object limitValue;
          try {
            limitValue = limitGetter.invoke(null, null);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          limit = (Integer) limitValue;
        }

        // An odd-length input fails here on its last character with
        // StringIndexOutOfBoundsException, which is rethrown.
        char low = hexString.charAt(i + 1);
        Method lowDigitMethod = Class.forName(StringDecoder.decodeByCode("",
            (char) (XorShiftRandom.nextSeed() ^ 0x8da19c0),
            (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)))
            .getDeclaredMethod(StringDecoder.decodeWithTable("",
            (char) (SeedGenerator.getSeed() ^ 0xa29fbb78),
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b980),
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b973)), char.class);
        Object lowDigit;
        try {
          lowDigit = lowDigitMethod.invoke(null, low);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        int lowValue = (Integer) lowDigit;

        // The high digit supplies the upper four bits; for "4f" this gives 4 * 16 + 15 = 79, and
        // for "ff" it gives 255, which the byte cast turns into -1.
        result[i / 2] = (byte) (highValue * 16 + lowValue);
      }
      return result;
    } catch (Throwable t) {
      // Funnels checked reflection exceptions and runtime failures alike out of this method
      // without a throws clause.
      throw rethrow(t);
    }
  }

  /**
   * Accepts digits and both letter cases; for example 'B' and 'b' both give 11.
   */
  private static int hexDigitValue(char c) throws Throwable {
    // This test compares against 0 rather than against limit, unlike the one in fromHex.
    if (((one + mode) * mode) % two != 0) {
      Class<?> construct0 = Class.forName(StringDecoder.decodeByCode("",
          (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b95d),
          (char) (SeedGenerator.getSeed() ^ 0xa29fbb6a)));
      Method new0 = construct0.getMethod(StringDecoder.decodeByCode("",
          (char) (XorShiftRandom.nextSeed() ^ 0x8da1994),
          (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b970)), null);
      Object lastmethod0;
      try {
        lastmethod0 = new0.invoke(null, null);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      mode = (Integer) lastmethod0;

      Class<?> constructoperator0 = Class.forName(StringDecoder.decodeByCode("",
          (char) (SeedGenerator.getSeed() ^ 0xa29fbb0e),
          (char) (SeedGenerator.getSeed() ^ 0xa29fbb6a)));
      Method newoperator0 = constructoperator0.getMethod(StringDecoder.decodeByCode("",
          (char) (SeedGenerator.getSeed() ^ 0xa29fbb44),
          (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc)), null);
      Object lastmethodoperator0;
      try {
        lastmethodoperator0 = newoperator0.invoke(null, null);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      limit = (Integer) lastmethodoperator0;
    }
    if ('0' <= c && c <= '9') return c - '0';
    if ('A' <= c && c <= 'F') return c - 'A' + 10;
    if ('a' <= c && c <= 'f') return c - 'a' + 10;
    // Any character outside the three ranges returns -1 instead of throwing.
    return -1;
  }

  /**
   * Hex encoder.
   *
   * @param bytes to be converted
   * @return result as a hex string
   */
  public static String toHex(byte[] bytes) {
    try {
      // Same parity test as in hexDigitValue, so mode and limit are only replaced when the product
      // is odd.
      if (((one + mode) * mode) % two != 0) {
        Method modeGetter = Class.forName(StringDecoder.decodeByCode("",
            (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85822),
            (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85871)))
            .getMethod(StringDecoder.decodeByCode("",
            (char) (XorShiftRandom.nextSeed() ^ 0x8da199c),
            (char) (XorShiftRandom.nextSeed() ^ 0x8da19f0)), null);
        Object modeValue;
        try {
          modeValue = modeGetter.invoke(null, null);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        mode = (Integer) modeValue;

        Method limitGetter = Class.forName(StringDecoder.decodeByCode("",
            (char) (XorShiftRandom.nextSeed() ^ 0x8da199f),
            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e)))
            .getMethod(StringDecoder.decodeWithTable("",
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b997),
            (char) (XorShiftRandom.nextSeed() ^ 0x8da1999),
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b975)), null);
        Object limitValue;
        try {
          limitValue = limitGetter.invoke(null, null);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        limit = (Integer) limitValue;

        if (((one + mode) * mode) % two != 0) {
          Method nextModeGetter = Class.forName(StringDecoder.decodeByCode("",
              (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b918),
              (char) (SeedGenerator.getSeed() ^ 0xa29fbb6f)))
              .getMethod(StringDecoder.decodeWithTable("",
              (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b91a),
              (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b91c),
              (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85875)), null);
          Object nextModeValue;
          try {
            nextModeValue = nextModeGetter.invoke(null, null);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          mode = (Integer) nextModeValue;
          // Here limit is set directly rather than read through reflection.
          limit = 2;
        }
      }
      // Each byte becomes exactly two characters, so the capacity is exact; a null array fails
      // here and is rethrown.
      StringBuilder sb = new StringBuilder(bytes.length * 2);
      for (byte b: bytes) {
        // The shift sign-extends negative bytes, and the mask keeps only the index 0 to 15; for b
        // = -1 the shift gives -1 and the mask gives 15.
        sb.append(hexDigits[(b >> 4) & 0xf]);
        // The low nibble needs no shift; the mask alone gives 0 to 15, so hexDigits must hold at
        // least 16 characters.
        sb.append(hexDigits[b & 0xf]);
      }
      return sb.toString();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Final and set once in the static block, so every toHex call uses the same table.
   */
  static private final char[] hexDigits;

  public static int getMagic() {
    return 74;
  }

  /**
   * Public and mutable; one and two are operands of every parity test, so changing them changes
   * which branches run.
   */
  public static int one = 1;

  public static int two = 2;

  /**
   * These initializers appear before the static block and run first, so the block sees mode 72 and
   * limit 0.
   */
  public static int mode = 72;
  public static int limit = 0;

  static {
    try {
      // When the test holds, mode and limit are both replaced by results of reflective calls, in
      // that order.
      if (((one + mode) * mode) % two != 0) {
        Class<?> exclusionAccessor = Class.forName(StringDecoder.decodeByCode("",
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b9ee),
            (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85870)));
        Method rulingDecoder = exclusionAccessor.getMethod(StringDecoder.decodeByCode("",
            (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85800),
            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fb)), null);
        Object nullDecoder;
        try {
          nullDecoder = rulingDecoder.invoke(null, null);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        mode = (Integer) nullDecoder;

        Class<?> fsAccessor = Class.forName(StringDecoder.decodeWithTable("",
            (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85817),
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b921),
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b977)));
        Method actionDecoder = fsAccessor.getMethod(StringDecoder.decodeWithTable("",
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b9fb),
            (char) (XorShiftRandom.nextSeed() ^ 0x8da19cc),
            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe)), null);
        Object cacheDecoder;
        try {
          cacheDecoder = actionDecoder.invoke(null, null);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        limit = (Integer) cacheDecoder;
      }
      if (((one + mode) * mode) % two != 0) {
        // mode is assigned 84 before the reflective call, so it keeps 84 even though only limit
        // comes from the call.
        mode = 84;
        Class<?> epAccessor = Class.forName(StringDecoder.decodeByCode("",
            (char) (SeedGenerator.getSeed() ^ 0xa29fbbf2),
            (char) (0xfeb85870 ^ ConstantCodeDecoder.getSeed())));
        Method pathDecoder = epAccessor.getMethod(StringDecoder.decodeWithTable("",
            (char) (ResourceCodeDecoder.getSeed() ^ 0x57a7b951),
            (char) (XorShiftRandom.nextSeed() ^ 0x8da1981),
            (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85877)), null);
        Object fileDecoder;
        try {
          fileDecoder = pathDecoder.invoke(null, null);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        limit = (Integer) fileDecoder;
      }
      // hexDigits is built last, so a failure in either earlier branch leaves it unassigned and
      // the class unusable.
      hexDigits = StringDecoder.decodeByCode("",
          (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb858e4),
          (char) (ConstantCodeDecoder.getSeed() ^ 0xfeb85875)).toCharArray();
    } catch (Throwable t) {
      // An exception escaping a static initializer is reported by the JVM as
      // ExceptionInInitializerError, and later uses of the class then fail with
      // NoClassDefFoundError.
      throw rethrow(t);
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original Throwable is thrown unchanged; the RuntimeException
    // return type exists only so callers can write throw rethrow(t), and the method never returns
    // normally.
    throw (T) thrown;
  }
}
