package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ArithmeticHelper;

public class ReflectionBootstrap {
  private static String label;
  private static boolean enabled;
  private static void reserved1() {}
  private static String tag;
  private static void reserved2() {}
  public static int expected;
  private static void initStage() throws Throwable {
    Method stageMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de056), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f070))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5cd), (char) (SplitMixRandom.nextInt() ^ 0xffd5a360), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f073)));
    try {
      stageMethod.invoke(null);
    } catch (InvocationTargetException exc) {
      Throwable cause = exc.getCause();
      throw cause;
    }
    if ((offset + state) * state % modulus != expected) {
      state = 39;
      Method expectedMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f032), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f073))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea58e), (char) (RandomSeeder.getSeed() ^ 0xbf8ea551), (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)));
      try {
        Object expectedResult = expectedMethod.invoke(null);
        expected = (Integer) expectedResult;
      } catch (InvocationTargetException exc) {
        Throwable cause = exc.getCause();
        throw cause;
      }
    }
  }
  private static void initFallback() throws Throwable {
    if ((offset + state) * state % modulus != expected) {
      Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f023), (char) (SeededRandom.nextRandomValue() ^ 0x890de060), (char) (SplitMixRandom.nextInt() ^ 0xffd5a336))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a343), (char) (SplitMixRandom.nextInt() ^ 0xffd5a340), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f076)));
      try {
        Object stateResult = stateMethod.invoke(null);
        state = (Integer) stateResult;
      } catch (InvocationTargetException exc) {
        Throwable cause = exc.getCause();
        throw cause;
      }
      Method expectedMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f082), (char) (SeededRandom.nextRandomValue() ^ 0x890de09d))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f05b), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f071)));
      try {
        Object expectedResult = expectedMethod.invoke(null);
        expected = (Integer) expectedResult;
      } catch (InvocationTargetException exc) {
        Throwable cause = exc.getCause();
        throw cause;
      }
    }
  }
  public static void runBootstrap() throws Throwable {
    int check = state * (state + offset) % modulus;
    if (ArithmeticHelper.evaluate(state, offset, state, modulus) != expected) {
      Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a319), (char) (SeededRandom.nextRandomValue() ^ 0x890de06f), (char) (SeededRandom.nextRandomValue() ^ 0x890de099))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5d8), (char) (RandomSeeder.getSeed() ^ 0xbf8ea55c), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f071)));
      try {
        Object stateResult = stateMethod.invoke(null);
        state = (Integer) stateResult;
      } catch (InvocationTargetException exc) {
        Throwable cause = exc.getCause();
        throw cause;
      }
      Method expectedMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a369), (char) (SplitMixRandom.nextInt() ^ 0xffd5a3ad), (char) (SeededRandom.nextRandomValue() ^ 0x890de09a))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea57d), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f073)));
      try {
        Object expectedResult = expectedMethod.invoke(null);
        expected = (Integer) expectedResult;
      } catch (InvocationTargetException exc) {
        Throwable cause = exc.getCause();
        throw cause;
      }
    }
    if (check != expected) {
      Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5cc), (char) (SplitMixRandom.nextInt() ^ 0xffd5a34a), (char) (SplitMixRandom.nextInt() ^ 0xffd5a330))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea579), (char) (RandomSeeder.getSeed() ^ 0xbf8ea526), (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)));
      try {
        Object stateResult = stateMethod.invoke(null);
        state = (Integer) stateResult;
      } catch (InvocationTargetException exc) {
        Throwable cause = exc.getCause();
        throw cause;
      }
      Method expectedMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f0c6), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f9))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3af), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f7)));
      try {
        Object expectedResult = expectedMethod.invoke(null);
        expected = (Integer) expectedResult;
      } catch (InvocationTargetException exc) {
        Throwable cause = exc.getCause();
        throw cause;
      }
    }
    Method checkMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f07e), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f6))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de040), (char) (SplitMixRandom.nextInt() ^ 0xffd5a3eb), (char) (SeededRandom.nextRandomValue() ^ 0x890de09d)));
    // Exceptions raised by the invoked calls are passed to the error handler below.
    Exception failure = null;
    try {
      try {
        checkMethod.invoke(null);
      } catch (InvocationTargetException exc) {
        Throwable cause = exc.getCause();
        throw cause;
      }
    } catch (Exception exc) {
      failure = exc;
    }
    if (failure == null) {
      if (enabled) {
        Object[] args = {tag, label, null};
        Method reportMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3e8), (char) (RandomSeeder.getSeed() ^ 0xbf8ea553), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f8))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f069), (char) (SeededRandom.nextRandomValue() ^ 0x890de003), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)), Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea542), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f072))), Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de008), (char) (SplitMixRandom.nextInt() ^ 0xffd5a3c6), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f8))), Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de002), (char) (SplitMixRandom.nextInt() ^ 0xffd5a332))));
        try {
          try {
            reportMethod.invoke(null, args);
          } catch (InvocationTargetException exc) {
            Throwable cause = exc.getCause();
            throw cause;
          }
        } catch (Exception exc) {
          failure = exc;
        }
      } else {
        Method fallbackMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a34b), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f071))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de099), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f070)));
        try {
          try {
            fallbackMethod.invoke(null);
          } catch (InvocationTargetException exc) {
            Throwable cause = exc.getCause();
            throw cause;
          }
        } catch (Exception exc) {
          failure = exc;
        }
      }
    }
    if (failure == null) {
      return;
    }
    Method errorMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de0f4), (char) (SeededRandom.nextRandomValue() ^ 0x890de09c))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de011), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb)), Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f0d6), (char) (RandomSeeder.getSeed() ^ 0xbf8ea546), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb))));
    try {
      errorMethod.invoke(null, failure);
    } catch (InvocationTargetException exc) {
      Throwable cause = exc.getCause();
      throw cause;
    }
  }
  private static void reserved3() {}
  public static void runSecureCheck() {
    try {
      Method flagMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea51a), (char) (SeededRandom.nextRandomValue() ^ 0x890de09a))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de0b3), (char) (SeededRandom.nextRandomValue() ^ 0x890de06c), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f073)));
      Object flagResult;
      try {
        flagResult = flagMethod.invoke(null);
      } catch (InvocationTargetException exc) {
        Throwable cause = exc.getCause();
        throw cause;
      }
      boolean flag = (Boolean) flagResult;
      if (flag) {
        Method primaryMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f088), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f074))).getDeclaredMethod(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3f9), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f7)));
        try {
          primaryMethod.invoke(null);
        } catch (InvocationTargetException exc) {
          Throwable cause = exc.getCause();
          throw cause;
        }
        if ((offset + state) * state % modulus != expected) {
          Method stateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea58f), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de029), (char) (SeededRandom.nextRandomValue() ^ 0x890de03b), (char) (SeededRandom.nextRandomValue() ^ 0x890de09a)));
          try {
            Object stateResult = stateMethod.invoke(null);
            state = (Integer) stateResult;
          } catch (InvocationTargetException exc) {
            Throwable cause = exc.getCause();
            throw cause;
          }
          expected = 81;
          int product = (offset + state) * state;
          Method divisorMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea55e), (char) (SplitMixRandom.nextInt() ^ 0xffd5a333))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5cb), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f076)));
          try {
            Object divisorResult = divisorMethod.invoke(null);
            if (product % ((Integer) divisorResult).intValue() != 0) {
              Method nextStateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ff), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f9))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de0f6), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f075)));
              try {
                Object nextStateResult = nextStateMethod.invoke(null);
                state = (Integer) nextStateResult;
              } catch (InvocationTargetException exc) {
                Throwable cause = exc.getCause();
                throw cause;
              }
              Method expectedMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f0a4), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f6))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de071), (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)));
              try {
                Object expectedResult = expectedMethod.invoke(null);
                expected = (Integer) expectedResult;
              } catch (InvocationTargetException exc) {
                Throwable cause = exc.getCause();
                throw cause;
              }
            }
          } catch (InvocationTargetException exc) {
            Throwable cause = exc.getCause();
            throw cause;
          }
        }
      } else {
        Method alternateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f0c9), (char) (SplitMixRandom.nextInt() ^ 0xffd5a397), (char) (SeededRandom.nextRandomValue() ^ 0x890de098))).getDeclaredMethod(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a37a), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd)));
        try {
          alternateMethod.invoke(null);
        } catch (InvocationTargetException exc) {
          Throwable cause = exc.getCause();
          throw cause;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public static int modulus = 2;
  public static int state;
  
  public static int getDivisor() {
    return 2;
  }
  
  static  {
    try {
      state = 92;
      offset = 1;
      if ((ReflectionBootstrap.offset + state) * state % modulus != 0) {
        Method stateMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5c0), (char) (SplitMixRandom.nextInt() ^ 0xffd5a326), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea520), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f7)));
        try {
          Object stateResult = stateMethod.invoke(null);
          state = (Integer) stateResult;
        } catch (InvocationTargetException exc) {
          Throwable cause = exc.getCause();
          throw cause;
        }
        Method expectedMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de035), (char) (RandomSeeder.getSeed() ^ 0xbf8ea596), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f088), (char) (SeededRandom.nextRandomValue() ^ 0x890de0b9), (char) (SeedWarmer.getWarmedSeed() ^ 0xb5b7f071)));
        try {
          Object expectedResult = expectedMethod.invoke(null);
          expected = (Integer) expectedResult;
        } catch (InvocationTargetException exc) {
          Throwable cause = exc.getCause();
          throw cause;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  public static int offset;
  public static int getMagic() {
    return 35;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
