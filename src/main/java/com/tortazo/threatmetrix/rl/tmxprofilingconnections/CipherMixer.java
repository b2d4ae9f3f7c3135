/*
 * Declares an abstract int mapping with transform and inverse operations, and hands out one of
 * three shared instances, chosen in forValue by testing the bits of the given value.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public abstract class CipherMixer {
   public static int seedOne = 1;
   public static int modulus = 10;
   public static int stateC;
   public static int seedTwo = 2;
   public static final CipherMixer ZERO = new cwwwwcc();
   public static final CipherMixer DEFAULT = new CharRangeOffsets();
   public static final CipherMixer HIGH = new HighMixer();

   public abstract int transform(int value);

   public abstract int inverse(int value);

   public abstract int size();

   public abstract boolean supports(int value);

   /**
    * Tests in order: zero gives DEFAULT, any bit of 0xF800 gives HIGH, any bit of 0x0780 gives
    * DEFAULT, otherwise ZERO; for example 0x0800 gives HIGH, 0x0100 DEFAULT, 0x0041 ZERO.
    */
   public static CipherMixer forValue(int value) {
      if (value == 0) {
         return DEFAULT;
      } else if ((value & 63488) != 0) {
         return HIGH;
      } else {
         if ((value & 1920) != 0) {
            CipherMixer mixer = DEFAULT;
            if ((seedOne + modulus) * modulus % seedTwo != stateC) {
               modulus = getStateValue();
               stateC = 86;
            }

            return mixer;
         } else {
            return ZERO;
         }
      }
   }

   public static int getStateValue() {
      return 90;
   }

   public static int getDivisor() {
      return 2;
   }
}
