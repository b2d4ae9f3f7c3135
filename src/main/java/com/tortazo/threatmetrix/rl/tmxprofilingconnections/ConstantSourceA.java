/*
 * Produces one 32-bit value from a two-word generator. nextState returns the sum of the current
 * words, then mixes them with XOR, a left shift by 14 and rotations by 55 and 36. nextInt runs ten
 * such steps on its first call and caches the last sum in output. Every later call returns the low
 * 32 bits of that same cached value.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class ConstantSourceA {
   public static boolean initialized;
   public static Object lock = new Object();
   public static long stateHi = 7272493670744226884L;
   public static long stateLo = -4164419710725551165L;
   public static long output = 2L;
   public static int seedState = 89;
   public static int guard;
   public static int two = 2;
   public static int one = 1;

   // Advances the two-word generator state and returns the sum of the previous words.
   public static long nextState() {
      long lo = stateLo;
      long hi = stateHi;
      long result = lo + hi;
      long mixed = hi ^ lo;
      stateLo = rotateLeft(lo, 55) ^ mixed ^ mixed << 14;
      stateHi = rotateLeft(mixed, 36);
      int seed = seedState;
      if ((one + seed) * seed % getTwo() != 0) {
         seedState = getSeedB();
         guard = getSeedB();
      }
      return result;
   }

   public static long rotateLeft(long x, int amount) {
      long rotated = x >> 64 - amount | x << amount;
      int seed = seedState;
      if ((one + seed) * seed % two != guard) {
         seedState = 10;
         guard = getSeedB();
      }
      return rotated;
   }

   /**
    * The loop runs inside the lock, and initialized is set only after it. A thread that waited on
    * the lock therefore sees true on the inner check and skips a second round of ten steps.
    */
   public static int nextInt() {
      if (!initialized) {
         synchronized (lock) {
            if (!initialized) {
               for (long i = 0L; i < 10L; i += 1L) {
                  output = nextState();
               }
               initialized = true;
            }
         }
      }

      return (int)output;
   }

   public static int getSeedB() {
      return 50;
   }

   public static int getOne() {
      return 1;
   }

   public static int getTwo() {
      return 2;
   }
}
