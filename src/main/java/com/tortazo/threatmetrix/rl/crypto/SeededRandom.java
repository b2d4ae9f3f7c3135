/*
 * Supplies a fixed 32-bit value for the string-decoding keys, taken lazily from a two-word
 * shift-and-xor generator held in static fields.
 */
package com.tortazo.threatmetrix.rl.crypto;

public class SeededRandom {
   public static int checkAddend;
   public static int checkDivisor;
   public static long cachedValue;
   public static int checkResidueB;
   public static int checkStep;
   public static boolean initialized;
   public static Object lock;
   public static long stateHigh;
   public static long stateLow;

   static {
      stateLow=1;
      checkDivisor=2;
      checkAddend=1;
      checkStep=3;
      // With addend 1, step 3 and divisor 2, (1 + 3) * 3 % 2 = 0 matches the default residue 0, so
      // the step and residue keep their values.
      if ((checkAddend + checkStep) * checkStep % checkDivisor != checkResidueB) {
          checkStep=74;
          checkResidueB=getSeedBase();
      }
      cachedValue=2;
      lock = new Object();
      stateHigh=7161485630079510410L;
      stateLow=-3877746125333559098L;
   }

   // Advances the xorshift state and returns the sum of the previous state words.
   public static long nextRandomState() {
      // Returns the sum of both old words, wrapping on overflow. The old low word becomes the high
      // word, and the new low word mixes a left shift by 23 with arithmetic right shifts by 18 and
      // 5.
      long high = stateHigh;
      long low = stateLow;
      long result = low + high;
      stateHigh = low;
      long shifted = high ^ high << 23;
      long mixed = shifted ^ low;
      if ((checkAddend + checkStep) * checkStep % checkDivisor != checkResidueB) {
          checkStep=getSeedBase();
          checkResidueB=38;
      }
      stateLow = shifted >> 18 ^ mixed ^ low >> 5;
      return result;
   }

   public static int getSeedBase() {
        return 12;
    }

   /**
    * The first call, under lock with a second check of initialized, steps the generator ten times
    * and keeps the last sum. Later calls return the low 32 bits of that cached value without
    * advancing the generator.
    */
   public static int nextRandomValue() {
      if (!initialized) {
         synchronized (lock) {
            if (!initialized) {
               for (long step = 0; step < 10; ++step) {
                  cachedValue = nextRandomState();
               }
               initialized = true;
            }
         }
      }
      return (int)cachedValue;
   }
}
