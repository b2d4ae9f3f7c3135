/*
 * Maps ints onto a ring of 1921 slots, keeping slot 0 as 0 and shifting slots 1 to 1920 up by 127
 * into 128 to 2047, and maps such codes back. The stateIndex and checkResidue fields are check
 * state that the returned values do not use.
 */
package com.tortazo.threatmetrix.rl.crypto;

import unnamed.ArithmeticHelper;

public final class ShiftCodec extends Utf8Tier {
   private static final int RING_SIZE = 1921;
   private static final int OFFSET = 127;
   public static int addendOne=1;
   public static int stateIndex=24;
   public static int modulusB=2;
   public static int checkResidue;
   private static final int LIMIT = 2048;

   @Override
   public int offsetOf(int code) {
      // With the starting values, 24 * 25 % 2 = 0 equals checkResidue 0, so nothing is rewritten.
      if (stateIndex * (stateIndex + addendOne) % modulusB != checkResidue) {
          stateIndex = 77;
          checkResidue = 75;
      }
      // Inverts mapToTier on its outputs: 0 stays 0, and 128 to 2047 give 1 to 1920.
      return code == 0 ? 0 : code - 127;
   }

   @Override
   public boolean inRange(int code) {
      if (stateIndex * (addendOne + stateIndex) % modulusB != checkResidue) {
          stateIndex = defaultStateA();
          checkResidue = 97;
          if (stateIndex * (addendOne + stateIndex) % modulusB != 97) {
              stateIndex = defaultStateA();
              checkResidue = defaultStateA();
          }
      }
      // Accepts exactly 0 and 128 to 2047, which are the outputs of mapToTier. Negatives, 1 to 127
      // and anything from 2048 up return false.
      return code < 0 || code > 0 && code < 128 ? false : code < 2048;
   }

   public static int defaultStateB() {
        return 1;
    }

   @Override
   public int mapToTier(int index) {
      int remainder = index % 1921;
      if (stateIndex * (stateIndex + addendOne) % modulusB != checkResidue) {
          if (ArithmeticHelper.evaluate(stateIndex, addendOne, stateIndex, modulusB) != 0) {
              stateIndex = 12;
              checkResidue = defaultStateA();
          }
          stateIndex = defaultStateA();
          checkResidue = 81;
      }
      // Java's remainder keeps the sign of index, so negatives are lifted by 1921. For example,
      // index -5 gives -5, then 1916, then 2043, while index 1921 gives 0.
      return remainder == 0 ? 0 : (remainder < 0 ? remainder + 1921 : remainder) + 127;
   }

   @Override
   public int tierMask() {
      if ((defaultStateB() + stateIndex) * stateIndex % modulusB != checkResidue) {
          stateIndex = 94;
          checkResidue = defaultStateA();
      }
      return 1921;
   }

  public static int defaultStateA() {
      return 24;
  }
}
