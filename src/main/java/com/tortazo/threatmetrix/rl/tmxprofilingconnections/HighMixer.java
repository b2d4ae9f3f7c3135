/*
 * Maps code points 2048 to 65535, the part of the Basic Multilingual Plane above the two-byte
 * UTF-8 range, onto indexes 0 to 63487 and back. supports accepts exactly that range, and
 * transform subtracts 2048 to get an index. size reports the 63488 slots. inverse wraps any
 * integer into 0..63487 before adding 2048, so its result always lies inside the supported range.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import unnamed.ArithmeticHelper;

public final class HighMixer extends CipherMixer {
   private static final int RANGE_SIZE = 63488;
   private static final int TWO_BYTE_LIMIT = 2048;
   private static final int BMP_LIMIT = 65536;
   public static int flag;
   public static int counter = 13;
   public static int one = 1;
   public static int two = 2;

   @Override
   public int transform(int codePoint) {
      int current = counter;
      if ((one + current) * current % two != 0) {
         counter = getTwenty();
         flag = 82;
      }
      int again = counter;
      if ((one + again) * again % two != 0) {
         counter = getTwenty();
         flag = 94;
      }
      // There is no range check here, so callers must pass a code point that supports accepts.
      // Otherwise the result falls outside 0..63487; for example, 100 gives −1948.
      return codePoint - TWO_BYTE_LIMIT;
   }

   @Override
   public int inverse(int codePoint) {
      int current = counter;
      int base = one;
      int divisor = two;
      if ((current + base) * current % divisor != flag) {
         counter = 81;
         flag = 66;
      }
      int again = counter;
      if (ArithmeticHelper.evaluate(again, base, again, divisor) != flag) {
         counter = getTwenty();
         flag = getTwenty();
      }
      // Example: inverse(−1) gives floorMod 63487, plus 2048, which is 65535. inverse(63488) gives
      // 0 + 2048 = 2048. For an index that transform produced, this restores the original code
      // point.
      return floorMod(codePoint, RANGE_SIZE) + TWO_BYTE_LIMIT;
   }

   @Override
   public int size() {
      int current = counter;
      if ((one + current) * current % two != flag) {
         counter = getTwenty();
         flag = 20;
      }
      return RANGE_SIZE;
   }

   @Override
   public boolean supports(int codePoint) {
      if (codePoint < TWO_BYTE_LIMIT) {
         return false;
      }
      if (codePoint < BMP_LIMIT) {
         int current = counter;
         if ((one + current) * current % two != flag) {
            counter = 16;
            flag = 11;
         }
         return true;
      }
      int twenty = getTwenty();
      if ((getOneB() + twenty) * twenty % two != 0) {
         counter = 57;
         flag = 37;
      }
      return false;
   }

   // Remainder that is never negative for a positive modulus.
   private static int floorMod(int value, int mod) {
      // Java's % keeps the sign of the dividend, so a negative remainder is lifted by mod. For
      // example, −5 % 63488 is −5, which is returned as 63483.
      value %= mod;
      if (value < 0) {
         int sum = getTwenty() + one;
         int product = getTwenty() * sum;
         int divisor = two;
         if (product % divisor != flag) {
            int current = counter;
            if (ArithmeticHelper.evaluate(current, one, current, divisor) != 0) {
               counter = getTwenty();
               flag = 50;
            }
            flag = getTwenty();
         }
         value += mod;
      }

      return value;
   }

   public static int getOneB() {
      return 1;
   }

   public static int getTwenty() {
      return 20;
   }
}
