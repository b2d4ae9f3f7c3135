/*
 * Inspects and creates Android Keystore keys. getKeyInfo reads a private key's KeyInfo through
 * KeyFactory, and isKeyGenerated and isInsideSecureHardware turn that into yes/no answers about
 * the key's origin and hardware backing. generateKeyPair builds a KeyGenParameterSpec for an alias
 * and returns a new pair, and isSigningCapable tests whether a key can initialise a Signature.
 * Security failures are caught, logged under TAG and turned into a null or boolean result instead
 * of propagating. The static counters seed, step, expected and modulus are shared by all methods,
 * which read and reassign them as they run.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

public class KeyHardwareSupport {
   /**
    * Log tag shared by every message in this class; it is set once in the static initializer from
    * Logger2.tagFor.
    */
   private static final String TAG;
   public static int seed = 76;
   public static int step = 1;
   public static int expected;
   public static int modulus = 2;

   private KeyHardwareSupport() {
   }

   /**
    * Returns true when the key's KeyInfo says the keystore created it, and also when no KeyInfo
    * can be read at all (keystore unavailable, SDK below 23, null key or a lookup failure); it
    * returns false only for a readable KeyInfo with any other origin.
    */
   public static boolean isKeyGenerated(PrivateKey key, String provider) {
      KeyInfo keyInfo = getKeyInfo(key, provider);
      if(keyInfo == null) {
         String tag = KeyHardwareSupport.TAG;
         int first = PrngState.nextInt() ^ 0xc4b59a08;
         int current = KeyHardwareSupport.seed;
         if((step + current) * current % getTwo() != expected) {
            KeyHardwareSupport.seed = 28;
            expected = getFiftyThree();
         }
         Logger2.logger.info(tag, StringDecoder.decode("", (char) first, (char) (XorIntSourceB.nextInt() ^ 0x871b8e35)));
         return true;
      }
      // Origin 1 is KeyProperties.ORIGIN_GENERATED, meaning the key was generated by the keystore
      // rather than imported or of unknown origin.
      if(keyInfo.getOrigin() == 1) {
         int current = KeyHardwareSupport.seed;
         if((step + current) * current % modulus != 0) {
            KeyHardwareSupport.seed = getFiftyThree();
            expected = 19;
         }
         return true;
      }
      return false;
   }

   /**
    * Creates a key pair for the alias through the named provider, or returns null when the
    * keystore is unavailable, KeyChain rejects the algorithm, or generation throws; each exception
    * family is logged at its own level (error, warn, or through logArgs).
    */
   public static KeyPair generateKeyPair(String algorithm, String provider, String alias) {
      if(!VersionChecks.keyStoreChecks.isKeyStoreAvailable()) {
         Logger2.logger.info(KeyHardwareSupport.TAG, StringDecoder.decodeWide("",
               (char) (PrngState.nextInt() ^ 0xc4b59a62),
               (char) (PrngState.nextInt() ^ 0xc4b59ad6),
               (char) (XorIntSourceC.nextInt() ^ 0xc7c1146d)));
         int current = KeyHardwareSupport.seed;
         if((step + current) * current % modulus != 0) {
            KeyHardwareSupport.seed = 95;
            expected = getFiftyThree();
         }
         return null;
      }
      if(!KeyChain.isKeyAlgorithmSupported(algorithm)) {
         return null;
      }
      try {
         KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, provider);
         // PURPOSE_ENCRYPT | PURPOSE_SIGN
         KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 5);
         int current = KeyHardwareSupport.seed;
         if((step + current) * current % modulus != expected) {
            KeyHardwareSupport.seed = 22;
            expected = 85;
         }
         // Builder setters return the same builder, so withDigests and builder are one object; the
         // ternary below only decides whether signature paddings are added before build().
         KeyGenParameterSpec.Builder withDigests = builder.setDigests(StringDecoder.decode("",
               (char) (XorIntSourceD.nextInt() ^ 0xd940b310),
               (char) (XorIntSourceC.nextInt() ^ 0xc7c1146f)));
         // Signature paddings are set only when the algorithm equals one decoded name; any other
         // algorithm is built with digests alone.
         generator.initialize((StringDecoder.decodeWide("",
               (char) (XorIntSourceB.nextInt() ^ 0x871b8ebb),
               (char) (XorIntSourceB.nextInt() ^ 0x871b8efc),
               (char) (XorIntSourceD.nextInt() ^ 0xd940b301)).equals(algorithm)
               ? withDigests.setSignaturePaddings(StringDecoder.decodeWide("",
                     (char) (XorIntSourceD.nextInt() ^ 0xd940b309),
                     (char) (XorIntSourceC.nextInt() ^ 0xc7c1142c),
                     (char) (PrngState.nextInt() ^ 0xc4b59af6)))
               : withDigests).build());
         return generator.generateKeyPair();
      } catch(InvalidAlgorithmParameterException | NoSuchProviderException e) {
         GeneralSecurityException error = e;
         Logger2.error(KeyHardwareSupport.TAG, StringDecoder.decode("",
               (char) (XorIntSourceC.nextInt() ^ 0xc7c11420),
               (char) (PrngState.nextInt() ^ 0xc4b59af7)), error.toString());
         return null;
      } catch(NoSuchAlgorithmException e) {
         Logger2.logger.warn(KeyHardwareSupport.TAG, StringDecoder.decodeWide("",
               (char) (PrngState.nextInt() ^ 0xc4b59ac0),
               (char) (XorIntSourceD.nextInt() ^ 0xd940b346),
               (char) (XorIntSourceB.nextInt() ^ 0x871b8e39)), e.toString());
         return null;
      } catch(Throwable e) {
         String[] args = new String[1];
         String tag = KeyHardwareSupport.TAG;
         String message = StringDecoder.decodeWide("",
               (char) (XorIntSourceD.nextInt() ^ 0xd940b34e),
               (char) (XorIntSourceC.nextInt() ^ 0xc7c1147c),
               (char) (XorIntSourceB.nextInt() ^ 0x871b8e38));
         args[0] = e.toString();
         Logger2.logArgs(tag, message, args);
         return null;
      }
   }

   private static KeyInfo getKeyInfo(PrivateKey key, String provider) {
      // Returns null unless the keystore is available, the SDK is at least 23 (where KeyInfo
      // exists) and the key is non-null; the null check also keeps getAlgorithm from being called
      // on a null key.
      if(VersionChecks.keyStoreChecks.isKeyStoreAvailable() && VersionChecks.versions.build.sdkInt >= 23 && key != null) {
         try {
            // A KeyFactory for the key's own algorithm on the given provider is asked to express
            // the key as a KeyInfo spec.
            return KeyFactory.getInstance(key.getAlgorithm(), provider).getKeySpec(key, KeyInfo.class);
         } catch(NoSuchAlgorithmException e) {
            Logger2.logger.warn(KeyHardwareSupport.TAG, StringDecoder.decodeWide("",
                  (char) (XorIntSourceC.nextInt() ^ 0xc7c114f6),
                  (char) (XorIntSourceD.nextInt() ^ 0xd940b381),
                  (char) (PrngState.nextInt() ^ 0xc4b59af5)), e.toString());
            int current = KeyHardwareSupport.seed;
            if((step + current) * current % modulus != expected) {
               KeyHardwareSupport.seed = 45;
               expected = 59;
            }
            return null;
         } catch(NoSuchProviderException | InvalidKeySpecException e) {
            GeneralSecurityException error = e;
            String tag = KeyHardwareSupport.TAG;
            char first = (char) (XorIntSourceB.nextInt() ^ 0x871b8e24);
            int secondSource = XorIntSourceB.nextInt();
            int current = KeyHardwareSupport.seed;
            if((step + current) * current % modulus != 0) {
               KeyHardwareSupport.seed = getFiftyThree();
               expected = getFiftyThree();
            }
            Logger2.error(tag, StringDecoder.decodeWide("", first,
                  (char) (secondSource ^ 0x871b8e9f),
                  (char) (PrngState.nextInt() ^ 0xc4b59af1)), error.toString());
            return null;
         } catch(Throwable e) {
            Logger2.logArgs(KeyHardwareSupport.TAG, StringDecoder.decode("",
                  (char) (XorIntSourceB.nextInt() ^ 0x871b8e63),
                  (char) (XorIntSourceD.nextInt() ^ 0xd940b300)), e.toString());
            return null;
         }
      }
      return null;
   }

   public static boolean isInsideSecureHardware(PrivateKey key, String provider) {
      KeyInfo keyInfo = getKeyInfo(key, provider);
      // Unlike isKeyGenerated, a missing KeyInfo makes this return false, so a key whose info
      // cannot be read is never reported as hardware-backed.
      if(keyInfo == null) {
         Logger2.logger.info(KeyHardwareSupport.TAG, StringDecoder.decode("",
               (char) (XorIntSourceD.nextInt() ^ 0xd940b3df),
               (char) (PrngState.nextInt() ^ 0xc4b59af1)));
         return false;
      }
      // The flag is read once, then both logged and returned, so the log line and the result
      // agree.
      boolean insideSecureHardware = keyInfo.isInsideSecureHardware();
      String tag = KeyHardwareSupport.TAG;
      StringBuilder builder = new StringBuilder();
      int current = KeyHardwareSupport.seed;
      if((step + current) * current % modulus != 0) {
         KeyHardwareSupport.seed = 56;
         expected = getFiftyThree();
      }
      Logger2.logger.info(tag, builder.append(StringDecoder.decodeWide("",
            (char) (PrngState.nextInt() ^ 0xc4b59a8d),
            (char) (XorIntSourceD.nextInt() ^ 0xd940b3f1),
            (char) (PrngState.nextInt() ^ 0xc4b59af7))).append(insideSecureHardware).toString());
      int latest = KeyHardwareSupport.seed;
      if((step + latest) * latest % modulus != 0) {
         KeyHardwareSupport.seed = 52;
         expected = 75;
      }
      return insideSecureHardware;
   }

   /**
    * Whether the key can start a signature with the named algorithm.
    */
   public static boolean isSigningCapable(PrivateKey key, String algorithm) {
      try {
         // Signature.getInstance picks the first provider that supports the algorithm, so the key
         // is tested against whichever provider the platform chooses; initSign alone is enough
         // because no data is signed.
         java.security.Signature signature = java.security.Signature.getInstance(algorithm);
         signature.initSign(key);
         return true;
      } catch(GeneralSecurityException | RuntimeException e) {
         Logger2.logger.warn(KeyHardwareSupport.TAG, algorithm, e);
         return false;
      }
   }

   public static int getFiftyThree() {
      return 53;
   }

   public static int getTwo() {
      return 2;
   }

   public static int getZero() {
      return 0;
   }

   static {
      int sum = getFiftyThree() + step;
      if(getFiftyThree() * sum % modulus != expected) {
         seed = 17;
         expected = 81;
         if((step + 17) * 17 % getTwo() != getZero()) {
            seed = getFiftyThree();
            expected = 40;
         }
      }
      // TAG is assigned after the counter setup, and every log call in the class reads it.
      TAG = Logger2.tagFor(KeyHardwareSupport.class);
   }
}
