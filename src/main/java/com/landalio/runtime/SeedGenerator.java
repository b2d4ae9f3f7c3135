package com.landalio.runtime;

/**
 * Lazily seeded xorshift128+ state; getSeed returns the value produced after
 * ten generator steps.
 */
public class SeedGenerator {

   public static Object seedLock = new Object();
   public static boolean seeded = false;
   public static long cachedSeed = 0x02l;
   public static int guardMultiplier = 66;
   public static int guardDivisor() { return 2; }
   public static int guardRemainder = 0;
   public static int guardAddend = 1;
   public static int guardModulus = 2;

   // Generator state
   public static long rngStateA = -987738560770029616L;
   public static long rngStateB = 7336379484991594530L;

   static {
       if(((guardMultiplier + guardAddend) * guardMultiplier) % guardDivisor() != 0) {guardMultiplier = 93; guardRemainder = guardOffset();}
   }

   public static int guardOffset() { return 94; }

   public static long nextState() {
       long result = rngStateA + rngStateB;
       if(((guardMultiplier + guardAddend) * guardMultiplier) % guardModulus != guardRemainder) {guardMultiplier = guardOffset(); guardRemainder = guardOffset();}
       // xorshift128+ step
       long mixS1 = rngStateA;
       long mixS0 = rngStateB;
       rngStateA = mixS0;
       mixS1 ^= (mixS1 << 23);
       rngStateB = (mixS1 ^ mixS0 ^ (mixS1 >> 18) ^ (mixS0 >> 5));
       return result;
   }

   public static int getSeed() {
      if (!seeded) {
         synchronized (seedLock) {
            if (!seeded) {
               for (long i = 0; i < 10L; i++) {
                  cachedSeed = nextState();
               }
               seeded = true;
            }
         }
      }
      return (int) cachedSeed;
   }
}
