/*
 * Builds JCE ciphers from a raw key and IV and runs them over a byte array, or wraps one around an
 * input stream; decryptAes initialises its cipher in mode 1 (encrypt), while decryptAesChecked and
 * openDecryptingStream use mode 2 (decrypt). Algorithm and transformation names come from
 * StringDecoder, keyed by chars drawn from the SeededRandom, SplitMixRandom, SeedWarmer and
 * RandomSeeder generators. Each of the three cipher methods also tests and may rewrite the public
 * static check fields, sometimes with ints returned by static no-argument methods found by
 * reflection. The returned bytes or stream do not use those fields. In the byte-array methods, any
 * failure passes out unchanged through rethrow.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import com.solretix.crypto.ck_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ArithmeticHelper;

public class AesDecryptor {
   /**
    * Shared, mutable check state that the three cipher methods read or rewrite. With the starting
    * values 2, 0, 1 and 90, (checkSeed + checkTarget) * checkTarget % checkModulus is (1 + 90) *
    * 90 % 2 = 8190 % 2 = 0, which matches checkResult.
    */
   public static int checkModulus=2;
   public static int checkResult;
   public static int checkSeed=1;
   public static int checkTarget=90;

   // Encrypts the data with the given key and IV.
   public static byte[] decryptAes(byte[] data, byte[] key, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
      try {
         IvParameterSpec ivSpec = new IvParameterSpec(iv);
         // The key's algorithm name is decoded from a literal and two chars, each one a generator
         // output XORed with a constant. Only the low 16 bits of each XOR survive the char cast.
         SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decodeOneKeyInterned("", (char)(SeededRandom.nextRandomValue() ^ 0x890de0ee), (char)(SeededRandom.nextRandomValue() ^ 0x890de09a)));
         int target = checkTarget;
         int expected = (checkSeed + target) * target % checkModulus;
         // Resolves a class and a public method by names decoded at run time, then calls the
         // method as static with no arguments. The result is cast to Integer, so any other return
         // type fails with ClassCastException.
         Method method = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char)(SplitMixRandom.nextInt() ^ 0xffd5a36f), (char)(SplitMixRandom.nextInt() ^ 0xffd5a3e0), (char)(SplitMixRandom.nextInt() ^ 0xffd5a333)))
               .getMethod(StringDecoder.decodeOneKeyInterned("", (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f06c), (char)(RandomSeeder.getSeed() ^ 0xbf8ea5ff)), (Class[])null);
         Object value;
         try {
            value = method.invoke((Object)null, (Object[])null);
         } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so that the invoked method's own exception reaches
            // the outer catch and is rethrown as it is.
            throw e.getCause();
         }
         // Updates the check state only; the result does not depend on it.
         if (expected != (Integer)value) {
            Method stateMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char)(SplitMixRandom.nextInt() ^ 0xffd5a344), (char)(SeededRandom.nextRandomValue() ^ 0x890de09a)))
                  .getMethod(StringDecoder.decodeTwoKeyInterned("", (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f073), (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f0a7), (char)(SeededRandom.nextRandomValue() ^ 0x890de09b)), (Class[])null);
            Object stateValue;
            try {
               stateValue = stateMethod.invoke((Object)null, (Object[])null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            checkTarget = (Integer)stateValue;
            checkResult = 69;
         }
         // The transformation name is decoded the same way. The cipher's output does not depend on
         // the check that follows.
         Cipher cipher = Cipher.getInstance(StringDecoder.decodeTwoKeyInterned("", (char)(SplitMixRandom.nextInt() ^ 0xffd5a336), (char)(RandomSeeder.getSeed() ^ 0xbf8ea52c), (char)(0x890de09b ^ SeededRandom.nextRandomValue())));
         // Mode 1 is Cipher.ENCRYPT_MODE, so doFinal returns data transformed under the given key
         // and IV in that mode.
         cipher.init(1, keySpec, ivSpec);
         int updatedTarget = checkTarget;
         if ((checkSeed + updatedTarget) * updatedTarget % checkModulus != 0) {
            checkTarget = 34;
            checkResult = 0;
         }
         return cipher.doFinal(data);
      } catch (Throwable thrown) {
         // rethrow throws thrown itself, so checked JCE exceptions, reflection failures such as
         // ClassNotFoundException and the invoked method's exceptions all leave here unwrapped.
         // The throw keyword only satisfies the compiler.
         throw rethrow(thrown);
      }
   }

   // Wraps the stream so that it is decrypted with the given key and IV.
   public static InputStream openDecryptingStream(InputStream stream, byte[] key, byte[] iv) throws IOException {
      IvParameterSpec ivSpec;
      SecretKeySpec keySpec;
      // Any exception from building the specs, such as IllegalArgumentException for a null or
      // empty key, becomes an IOException carrying only its message. Its original type and stack
      // trace are lost.
      try {
         ivSpec = new IvParameterSpec(iv);
         keySpec = new SecretKeySpec(key, StringDecoder.decodeTwoKeyInterned("", (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f02a), (char)(SeededRandom.nextRandomValue() ^ 0x890de04a), (char)(RandomSeeder.getSeed() ^ 0xbf8ea5fd)));
      } catch (Exception e) {
         throw new IOException(e.getMessage());
      }

      int target = checkTarget;
      int seed = checkSeed;
      int modulus = checkModulus;
      // With the starting values the left side is 0 and checkResult is 0, so no fields change. The
      // branch assigns only check fields and has no effect on the returned stream.
      if ((target + seed) * target % modulus != checkResult) {
         checkTarget = 64;
         checkResult = 97;
         if (ArithmeticHelper.evaluate(64, seed, 64, modulus) != 97) {
            checkTarget = 37;
            checkResult = 41;
         }
      }

      try {
         Cipher cipher = Cipher.getInstance(StringDecoder.decodeOneKeyInterned("", (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f06c), (char)(SeededRandom.nextRandomValue() ^ 0x890de09b)));
         // Mode 2 is Cipher.DECRYPT_MODE. The cipher is local, so the DecryptingInputStream built
         // around it is its only holder once this method returns.
         cipher.init(2, keySpec, ivSpec);
         return new DecryptingInputStream(stream, cipher);
      } catch (Exception e) {
         throw new IOException(e.getMessage());
      }
   }

   // Decrypts the data with the given key and IV.
   public static byte[] decryptAesChecked(byte[] data, byte[] key, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
      try {
         IvParameterSpec ivSpec = new IvParameterSpec(iv);
         SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decodeOneKeyInterned("", (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f077), (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f076)));
         int target = checkTarget;
         // Updates the check state only; the result does not depend on it.
         if ((checkSeed + target) * target % checkModulus != checkResult) {
            // Both check fields are replaced with ints returned by two reflectively found static
            // methods, target first and result second.
            Method targetMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char)(SplitMixRandom.nextInt() ^ 0xffd5a300), (char)(SplitMixRandom.nextInt() ^ 0xffd5a337)))
                  .getMethod(StringDecoder.decodeTwoKeyInterned("", (char)(SeededRandom.nextRandomValue() ^ 0x890de009), (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f00a), (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f070)), (Class[])null);
            Object targetValue;
            try {
               targetValue = targetMethod.invoke((Object)null, (Object[])null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            checkTarget = (Integer)targetValue;
            Method resultMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char)(RandomSeeder.getSeed() ^ 0xbf8ea50c), (char)(SeededRandom.nextRandomValue() ^ 0x890de0e5), (char)(SeededRandom.nextRandomValue() ^ 0x890de098)))
                  .getMethod(StringDecoder.decodeOneKeyInterned("", (char)(SeededRandom.nextRandomValue() ^ 0x890de0fa), (char)(RandomSeeder.getSeed() ^ 0xbf8ea5fb)), (Class[])null);
            Object resultValue;
            try {
               resultValue = resultMethod.invoke((Object)null, (Object[])null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            checkResult = (Integer)resultValue;
         }
         Cipher cipher = Cipher.getInstance(StringDecoder.decodeTwoKeyInterned("", (char)(SplitMixRandom.nextInt() ^ 0xffd5a37b), (char)(SplitMixRandom.nextInt() ^ 0xffd5a369), (char)(SplitMixRandom.nextInt() ^ 0xffd5a331)));
         // The target is captured before the reflective call, so the test below uses the value
         // left by the first check, not one written during the call.
         int currentTarget = checkTarget;
         Method method = Class.forName(StringDecoder.decodeOneKeyInterned("", (char)(SplitMixRandom.nextInt() ^ 0xffd5a332), (char)(0xb5b7f076 ^ SeedWarmer.getWarmedSeed())))
               .getMethod(StringDecoder.decodeTwoKeyInterned("", (char)(RandomSeeder.getSeed() ^ 0xbf8ea5b5), (char)(0xffd5a369 ^ SplitMixRandom.nextInt()), (char)(0xffd5a331 ^ SplitMixRandom.nextInt())), (Class[])null);
         Object value;
         try {
            value = method.invoke((Object)null, (Object[])null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         // The reflected int is passed to ck_2.d together with the captured target, which is
         // passed twice. The remainder of that result by checkModulus decides whether both check
         // fields are reloaded by reflection.
         if (ck_2.d((Integer)value, currentTarget, currentTarget) % checkModulus != 0) {
            Method targetMethod = Class.forName(StringDecoder.decodeOneKeyInterned("", (char)(SplitMixRandom.nextInt() ^ 0xffd5a325), (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f071)))
                  .getMethod(StringDecoder.decodeTwoKeyInterned("", (char)(SplitMixRandom.nextInt() ^ 0xffd5a3f2), (char)(SplitMixRandom.nextInt() ^ 0xffd5a3e4), (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f073)), (Class[])null);
            Object targetValue;
            try {
               targetValue = targetMethod.invoke((Object)null, (Object[])null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            checkTarget = (Integer)targetValue;
            Method resultMethod = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char)(SplitMixRandom.nextInt() ^ 0xffd5a38b), (char)(SeededRandom.nextRandomValue() ^ 0x890de04b), (char)(SeededRandom.nextRandomValue() ^ 0x890de09f)))
                  .getMethod(StringDecoder.decodeOneKeyInterned("", (char)(SeedWarmer.getWarmedSeed() ^ 0xb5b7f0fa), (char)(0xb5b7f077 ^ SeedWarmer.getWarmedSeed())), (Class[])null);
            Object resultValue;
            try {
               resultValue = resultMethod.invoke((Object)null, (Object[])null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            checkResult = (Integer)resultValue;
         }
         // Mode 2 is Cipher.DECRYPT_MODE. A bad key or IV length throws from init, bad input
         // throws from doFinal, and both leave through rethrow unchanged.
         cipher.init(2, keySpec, ivSpec);
         return cipher.doFinal(data);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static int getPadCode() {
      return 83;
   }

   public static int getUnitCode() {
      return 1;
   }

   public static int getZeroCode() {
      return 0;
   }

   // Throws the given throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At a call site T is inferred as RuntimeException, and the cast to a type variable is
      // erased. No check takes place, so the original throwable, checked or not, is thrown, and no
      // RuntimeException is ever returned.
      throw (T) thrown;
   }
}
