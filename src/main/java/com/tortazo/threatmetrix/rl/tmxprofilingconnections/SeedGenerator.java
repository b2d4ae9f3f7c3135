/*
 * Produces one cached int seed from a 64-bit generator with a fixed start: getSeed, on first use
 * and under the lock, calls nextRandom ten times and then keeps returning the low 32 bits of the
 * last output.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class SeedGenerator {
   public static int stateX = 21;
   public static int stepA = 1;
   public static int stepB = 2;
   public static int stateY = 0;
   public static boolean initialized;
   public static Object lock;
   public static long state;
   public static long cachedSeed = 1L;

   static {
      lock = new Object();
      if ((stepA + stateX) * stateX % stepB != stateY) {
         stateX = 75;
         stateY = getOffset();
      }

      state = -5207414381452920133L;
   }

   // SplitMix64-like step, using signed shifts.
   public static long nextRandom() {
      long next = state + -7046029254386353131L;
      state = next;
      long mixed = -4658895280553007687L * (next ^ next >> 30);
      if ((stepA + stateX) * stateX % stepB != stateY) {
         stateX = 31;
         stateY = 89;
      }

      mixed = -7723592293110705685L * (mixed ^ mixed >> 27);
      return mixed ^ mixed >> 31;
   }

   public static int getOffset() {
      return 67;
   }

   public static int getSeed() {
      if (!initialized) {
         synchronized (lock) {
            // The second check inside the lock stops two first callers from both running the loop,
            // which would advance state twenty times and change the seed.
            if (!initialized) {
               for (long i = 0L; i < 10L; ++i) {
                  cachedSeed = nextRandom();
               }

               initialized = true;
            }
         }
      }

      return (int)cachedSeed;
   }
}
