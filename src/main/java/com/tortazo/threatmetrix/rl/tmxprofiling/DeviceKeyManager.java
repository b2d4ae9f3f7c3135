/*
 * Keeps one device signing key pair in the platform key store and uses it to sign profile data.
 * loadOrCreateKeyPair loads the stored private key and drops it if canSignWith rejects it. It then
 * requires isKeyBound to accept the key, or, when no key is left, builds a new pair with
 * generateKeyPair, trying two algorithm, provider and alias sets in turn. The result is cached in
 * the static fields privateKey, publicKey, keyCreationTime and keyAlgorithmName. createProfileData
 * needs that cache: it signs a message built from a random nonce, the profile, the creation time,
 * the algorithm name and keyInfo through signPayload, and fills a ProfileResult. The guard
 * arithmetic spread through the methods only reads and writes the guard fields and never changes a
 * method's result.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Locale;

import javax.security.auth.x500.X500Principal;

/**
 * Holds only static state and static methods, so every caller shares the one cached key pair and
 * the keyUnavailable flag.
 */
public class DeviceKeyManager {

  private static final long keyCutoffMillis = 1656633600000L;

  private static final String sealedLabel = StringDecoder.decode("", ((char)(PrngState.nextInt() ^ 0xc4b59af5)), ((char)(PrngState.nextInt() ^ 0xc4b59af6)));

  private static final String sealedAlias = StringDecoder.decode("", ((char)(PrngState.nextInt() ^ 0xc4b59a23)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b30e)));

  private static final String sealedTag;

  private static final String logTag;

  /**
   * Milliseconds taken from the key store entry's creation date, capped by loadOrCreateKeyPair; it
   * stays 0 until a key has been loaded or generated.
   */
  public static long keyCreationTime;

  /**
   * Lower-cased algorithm label built after a key is loaded; createProfileData refuses to sign
   * while it is null.
   */
  private static String keyAlgorithmName;

  private static PublicKey publicKey;

  /**
   * Cached signing key; signPayload refills it from the key store entry when it is null.
   */
  public static PrivateKey privateKey;

  /**
   * Sticky failure flag, set when a stored key is not hardware-bound or both generation attempts
   * fail; no shown code clears it, so later calls fail at once.
   */
  private static boolean keyUnavailable;

  // Set when a stored key could not sign and its entry was deleted.
  private static boolean keyStoreEntryCreated;

  static {
    sealedTag = StringDecoder.decodeWide("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b39f)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e2d)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3a)));
    // Tag passed to every log call in this class.
    logTag = Logger2.tagOf(DeviceKeyManager.class);

    // Static state starts empty: no key cached, no creation time, and not marked unavailable.
    keyCreationTime = 0L;

    keyAlgorithmName = null;

    publicKey = null;

    privateKey = null;

    keyUnavailable = false;

    keyStoreEntryCreated = false;
  }

  /**
   * Private constructor, so the class is never instantiated and is used only through its static
   * members.
   */
  private DeviceKeyManager() {
  }

  /**
   * Returns false at once when keyUnavailable is set; otherwise the first call may open the key
   * store and generate a pair, and later calls return the cached result quickly.
   */
  public static boolean isAvailable(final Context context) {
    if (DeviceKeyManager.keyUnavailable) {
      // With guardSeed 69 and guardFactorOne 1, 69 * 70 = 4830 and 4830 % 2 = 0, so this resets
      // the guard fields only when guardRemainder is not 0.
      if (guardSeed() * (guardFactorOne() + guardSeed()) % DeviceKeyManager.guardDivisor != DeviceKeyManager.guardRemainder) {
        DeviceKeyManager.guardValue = guardSeed();
        DeviceKeyManager.guardRemainder = 1;
      }
      return false;
    } else {
      // While guardOne is 1 and guardDivisor is 2, (1 + v) * v multiplies two consecutive integers
      // and is always even; for the starting v = 57, 58 * 57 = 3306 gives remainder 0.
      if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != DeviceKeyManager.guardRemainder) {
        DeviceKeyManager.guardValue = guardSeed();
        DeviceKeyManager.guardRemainder = guardSeed();
      }
      return DeviceKeyManager.loadOrCreateKeyPair(context);
    }
  }

  /**
   * A null key store is ignored. A KeyStoreException is only logged and not rethrown, so the
   * caller still goes on to generate a new pair.
   */
  private static void deleteKeyEntry(final KeyStore keyStore) {
    if (keyStore == null) {
      return;
    }

    try {
      keyStore.deleteEntry(StringDecoder.decode("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c11499)), ((char)(PrngState.nextInt() ^ 0xc4b59af0))));
    } catch (final KeyStoreException error) {
      if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != guardZero()) {
        if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != DeviceKeyManager.guardRemainder) {
          DeviceKeyManager.guardValue = guardSeed();
          DeviceKeyManager.guardRemainder = 99;
        }
        DeviceKeyManager.guardValue = guardSeed();
        DeviceKeyManager.guardRemainder = 0;
      }
      Logger2.Sink.warn(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(PrngState.nextInt() ^ 0xc4b59a4b)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b302))), error.toString());
    }
  }

  /**
   * Checks run in a fixed order: key store readiness, then the sticky keyUnavailable flag, then
   * the cache. Only after these does it touch the key store, so repeated calls after success cost
   * nothing.
   */
  private static boolean loadOrCreateKeyPair(final Context context) {
    if (!PlatformChecks.Checks.isKeyStoreReady()) {
      Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b37b)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3a))));
      return false;
    }

    if (DeviceKeyManager.keyUnavailable) {
      Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decodeWide("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b3e8)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c114c7)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3c))));
      return false;
    }

    // Both halves must be cached; a lone private key, such as one set by signPayload, still goes
    // through the full load path.
    if ((DeviceKeyManager.privateKey != null) && (DeviceKeyManager.publicKey != null)) {
      Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decodeWide("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c114ce)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8ec9)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b304))));
      return true;
    }

    try {
      final KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeWide("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c114e0)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e85)), ((char)(PrngState.nextInt() ^ 0xc4b59af1))));
      // Loads the key store with no parameters; getKey below passes a null password, as for
      // platform-managed keys.
      keyStore.load(null);
      Key key = keyStore.getKey(StringDecoder.decode("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8e59)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c11468))), null);
      // Anything other than a PrivateKey under that alias, including null when no entry exists, is
      // treated as "no key" and leads to generation.
      if (key instanceof PrivateKey) {
        final PrivateKey privateKey = (PrivateKey)key;
        if ((DeviceKeyManager.guardValue + DeviceKeyManager.guardOne) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != 0) {
          DeviceKeyManager.guardValue = guardSeed();
          DeviceKeyManager.guardRemainder = 90;
        }
        // A stored key that cannot sign is dropped so that a new pair gets generated.
        if (!DeviceKeyManager.canSignWith(privateKey, StringDecoder.decodeWide("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8ef0)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b3f5)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3d))))) {
          if ((guardFactorOne() + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != 0) {
            DeviceKeyManager.guardValue = 61;
            DeviceKeyManager.guardRemainder = guardSeed();
          }
          Logger2.Sink.debug(DeviceKeyManager.logTag, StringDecoder.decodeWide("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c1146b)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b349)), ((char)(PrngState.nextInt() ^ 0xc4b59af6))));
          // Set before the delete, so the flag is on even when deleteEntry fails;
          // createProfileData later reports it through createdFlag.
          DeviceKeyManager.keyStoreEntryCreated = true;
          DeviceKeyManager.deleteKeyEntry(keyStore);
          // Clearing key sends control to the generation branch below instead of the reuse branch.
          key = null;
        }
      }
      if (key instanceof PrivateKey) {
        Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c1145e)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3b))));
        final PrivateKey privateKey = (PrivateKey)key;
        final String certificateAlias = StringDecoder.decode("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c11415)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c11468)));
        // A stored key that signs but is not hardware-bound is not regenerated: the whole manager
        // is marked unavailable instead.
        if (!DeviceKeyManager.isKeyBound(privateKey, certificateAlias)) {
          Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c11444)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b30f))));
          DeviceKeyManager.keyUnavailable = true;
          return false;
        }
        // The public key comes from the certificate stored with the entry; a null certificate
        // raises a NullPointerException that the Throwable handler logs, and the method returns
        // false.
        DeviceKeyManager.publicKey = keyStore.getCertificate(StringDecoder.decodeWide("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b36e)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c11439)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c1146d)))).getPublicKey();
        DeviceKeyManager.privateKey = privateKey;
      } else {
        Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decodeWide("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b3d9)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e96)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3d))));
        // First generation attempt, with its own algorithm, provider and alias; a pair counts only
        // if its private key also passes canSignWith.
        String keyAlgorithm = StringDecoder.decode("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b3e7)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c1146e)));
        String provider = StringDecoder.decode("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b3bf)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c1146f)));
        String alias = StringDecoder.decodeWide("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8e5c)), ((char)(PrngState.nextInt() ^ 0xc4b59afd)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c1146a)));
        KeyPair keyPair = DeviceKeyManager.generateKeyPair(keyAlgorithm, context, provider, alias);
        if ((keyPair == null) || (!DeviceKeyManager.canSignWith(keyPair.getPrivate(), StringDecoder.decode("", ((char)(PrngState.nextInt() ^ 0xc4b59aef)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c11462)))))) {
          Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3c)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c1146d))));
          // Second attempt with a different algorithm, provider and alias, tried only when the
          // first gave no pair or an unusable one.
          keyAlgorithm = StringDecoder.decode("", ((char)(PrngState.nextInt() ^ 0xc4b59a92)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3d)));
          provider = StringDecoder.decode("", ((char)(PrngState.nextInt() ^ 0xc4b59a63)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3f)));
          alias = StringDecoder.decodeWide("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8e19)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c114b8)), ((char)(PrngState.nextInt() ^ 0xc4b59af3)));
          keyPair = DeviceKeyManager.generateKeyPair(keyAlgorithm, context, provider, alias);
          if ((keyPair == null) || (!DeviceKeyManager.canSignWith(keyPair.getPrivate(), StringDecoder.decode("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8e4c)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c11463)))))) {
            Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decodeWide("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b3cc)), ((char)(PrngState.nextInt() ^ 0xc4b59ad6)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c1146f))));
            // Both attempts failed, so the flag is set and no later call tries again.
            DeviceKeyManager.keyUnavailable = true;
            return false;
          }
        }
        DeviceKeyManager.privateKey = keyPair.getPrivate();
        DeviceKeyManager.publicKey = keyPair.getPublic();
      }
      // A guard against an empty cache before the creation date and algorithm name are derived
      // from it.
      if (DeviceKeyManager.privateKey == null) {
        return false;
      }
      if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != DeviceKeyManager.guardRemainder) {
        DeviceKeyManager.guardValue = 23;
        DeviceKeyManager.guardRemainder = 56;
      }
      // Math.min caps the stored time at 1656633600000 ms, the same value as keyCutoffMillis. For
      // example, a creation date of 1700000000000 is stored as 1656633600000, while 1600000000000
      // is kept as it is. A null creation date throws, and the Throwable handler turns that into
      // false.
      DeviceKeyManager.keyCreationTime = Math.min(keyStore.getCreationDate(StringDecoder.decode("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c1149f)), ((char)(PrngState.nextInt() ^ 0xc4b59af1)))).getTime(), 1656633600000L);
      // A fixed prefix is joined with either a fixed replacement, when the key's algorithm matches
      // a given name ignoring case, or the key's own algorithm name. The result is lower-cased
      // with Locale.US, so it does not depend on the device locale.
      DeviceKeyManager.keyAlgorithmName = StringDecoder.decodeWide("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b336)), ((char)(PrngState.nextInt() ^ 0xc4b59a9b)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b301))).concat(StringDecoder.decodeWide("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c114a6)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c1147c)), ((char)(PrngState.nextInt() ^ 0xc4b59af1))).equalsIgnoreCase(DeviceKeyManager.privateKey.getAlgorithm()) ? StringDecoder.decodeWide("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c1149b)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b3e9)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c1146b))) : DeviceKeyManager.privateKey.getAlgorithm()).toLowerCase(Locale.US);
      return true;
    } catch (final IOException | CertificateException error) {
      Logger2.warn(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b37c)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b30e))), error.toString());
    } catch (final NoSuchAlgorithmException | KeyStoreException error) {
      Logger2.warn(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8ed9)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b30e))), error.toString());
    } catch (final UnrecoverableEntryException error) {
      Logger2.warn(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c1143a)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e34))), error.toString());
      if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != 0) {
        DeviceKeyManager.guardValue = guardSeed();
        DeviceKeyManager.guardRemainder = 54;
      }
    } catch (final Throwable error) {
      final String message = StringDecoder.decode("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b3a7)), ((char)(PrngState.nextInt() ^ 0xc4b59aff)));
      if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != guardZero()) {
        DeviceKeyManager.guardValue = guardSeed();
        DeviceKeyManager.guardRemainder = guardSeed();
      }
      Logger2.error(DeviceKeyManager.logTag, message, error.toString());
    }
    return false;
  }

  /**
   * On platforms without the newer key store support this returns true with no check, so callers
   * accept any key there.
   */
  public static boolean canSignWith(final PrivateKey key, final String signer) {
    if (PlatformChecks.Checks.hasKeyStoreSupport()) {
      if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != 0) {
        DeviceKeyManager.guardValue = guardSeed();
        DeviceKeyManager.guardRemainder = guardSeed();
      }
      if (guardSeed() * (guardSeed() + DeviceKeyManager.guardOne) % DeviceKeyManager.guardDivisor != DeviceKeyManager.guardRemainder) {
        DeviceKeyManager.guardValue = guardSeed();
        DeviceKeyManager.guardRemainder = guardSeed();
      }
      return KeyHardwareSupport.isSigningCapable(key, signer);
    }
    return true;
  }

  /**
   * Every outcome is a ProfileResult: on failure only error is set, and on success error is null
   * and the signature, encoded fields and public key are filled.
   */
  public static ProfileResult createProfileData(final String profile, final ProfileRequest profileRequest, final String keyInfo) {
    final ProfileResult result = new ProfileResult();
    // A null request or empty profile fails before any key store access.
    if ((profileRequest == null) || StringChecks.isEmpty(profile)) {
      result.error = StringDecoder.decode("", ((char)(PrngState.nextInt() ^ 0xc4b59ac5)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e35)));
      return result;
    }

    // The flag is checked first so a known failure skips loadOrCreateKeyPair; a successful load
    // fills the cache that the next check reads.
    if (DeviceKeyManager.keyUnavailable || !DeviceKeyManager.loadOrCreateKeyPair(profileRequest.context)) {
      Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decodeWide("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c114c6)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e11)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b305))));
      result.error = StringDecoder.decodeWide("", ((char)(PrngState.nextInt() ^ 0xc4b59a22)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c114d0)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3b)));
      return result;
    }

    if ((DeviceKeyManager.privateKey != null) && (DeviceKeyManager.publicKey != null) && (DeviceKeyManager.keyAlgorithmName != null)) {
      // The nonce is returned as salt, so a verifier can rebuild the signed message.
      final String nonce = StringChecks.randomToken(10);
      // The parts are joined in a fixed order with no separators, for example nonce "n", profile
      // "p", time 1656633600000, algorithm "a" and keyInfo "k" give "np1656633600000ak". keyInfo
      // must be non-null, since String.concat throws NullPointerException on null.
      String message = nonce.concat(profile).concat(String.valueOf(DeviceKeyManager.keyCreationTime)).concat(DeviceKeyManager.keyAlgorithmName).concat(keyInfo);
      // A null return covers every signing failure, including missing secure storage or a missing
      // key store entry.
      final byte[] sigBytes = DeviceKeyManager.signPayload(message);
      if (sigBytes == null) {
        result.error = StringDecoder.decodeWide("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c11423)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b359)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e39)));
        return result;
      }
      // The raw signature bytes are hex-encoded for transport.
      final String signature = StringChecks.toHex(sigBytes);
      final String logMessage = (StringDecoder.decode("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b36f)), ((char)(PrngState.nextInt() ^ 0xc4b59af0))) + message) + StringDecoder.decode("", ((char)(PrngState.nextInt() ^ 0xc4b59a51)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3d))) + signature;
      if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % guardFactorTwo() != DeviceKeyManager.guardRemainder) {
        DeviceKeyManager.guardValue = 27;
        DeviceKeyManager.guardRemainder = guardSeed();
      }
      Logger2.Sink.info(DeviceKeyManager.logTag, logMessage);
      result.signature = signature;
      // salt, creationTime and algorithm carry the same nonce, time and name that went into the
      // signed message, encoded by StringChecks.encode.
      result.salt = StringChecks.encode(nonce);
      result.creationTime = StringChecks.encode(String.valueOf(DeviceKeyManager.keyCreationTime));
      result.algorithm = StringChecks.encode(DeviceKeyManager.keyAlgorithmName);
      result.publicKeyBytes = StringChecks.toHex(DeviceKeyManager.publicKey.getEncoded());
      // An empty string, rather than null, means no stored key was discarded during loading.
      result.createdFlag = DeviceKeyManager.keyStoreEntryCreated ? StringDecoder.decodeWide("", ((char)(PrngState.nextInt() ^ 0xc4b59aaa)), ((char)(PrngState.nextInt() ^ 0xc4b59a7f)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b307))) : "";
      result.error = null;
      return result;
    }

    // Reached when loading reported success but one of the three cached values is still null.
    Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decodeWide("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b32c)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8eba)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b305))));
    result.error = StringDecoder.decodeWide("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8e53)), ((char)(PrngState.nextInt() ^ 0xc4b59a4e)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3b)));
    return result;
  }

  /**
   * A null key is never bound. The newer key store path asks KeyHardwareSupport. The older path
   * with KeyChain asks whether the algorithm is hardware-bound, not the key itself. Any other
   * platform, or any thrown error, gives false.
   */
  public static boolean isKeyBound(final PrivateKey key, final String aliasHint) {
    if (key == null) {
      return false;
    }
    try {
      if (PlatformChecks.Checks.hasKeyStoreSupport()) {
        return KeyHardwareSupport.isInsideSecureHardware(key, aliasHint);
      }
      if ((PlatformChecks.Versions.Current.level < PlatformChecks.Versions.Minimum.required) && PlatformChecks.Checks.hasKeyChain()) {
        return KeyChain.isBoundKeyAlgorithm(key.getAlgorithm());
      }
    } catch (final Throwable error) {
      Logger2.error(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8eb7)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b305))), error.toString());
      if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != 0) {
        DeviceKeyManager.guardValue = 46;
        DeviceKeyManager.guardRemainder = 94;
      }
    }
    return false;
  }

  /**
   * Returns the raw signature bytes, or null when secure storage is missing, the key store entry
   * is absent or not a private key entry, or any exception occurs.
   */
  private static byte[] signPayload(final String message) {
    try {
      if (!PlatformChecks.Checks.hasSecureStorage()) {
        Logger2.Sink.info(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c11461)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e35))));
        return null;
      }
      // A null cache makes it reload the key from the key store entry and store it back into
      // privateKey before signing.
      final PrivateKey currentKey = DeviceKeyManager.privateKey;
      if (guardSeed() * (guardSeed() + DeviceKeyManager.guardOne) % DeviceKeyManager.guardDivisor != DeviceKeyManager.guardRemainder) {
        DeviceKeyManager.guardValue = guardSeed();
        DeviceKeyManager.guardRemainder = 31;
      }
      if (currentKey == null) {
        final KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeWide("", ((char)(XorIntSourceC.nextValue() ^ 0xc7c11435)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e34)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3e))));
        keyStore.load(null);
        if (guardSeed() * (guardSeed() + DeviceKeyManager.guardOne) % guardFactorTwo() != DeviceKeyManager.guardRemainder) {
          DeviceKeyManager.guardValue = guardSeed();
          DeviceKeyManager.guardRemainder = 86;
        }
        final KeyStore.Entry keyEntry = keyStore.getEntry(StringDecoder.decodeWide("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8ef7)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b39b)), ((char)(PrngState.nextInt() ^ 0xc4b59af6))), null);
        if (!(keyEntry instanceof KeyStore.PrivateKeyEntry)) {
          return null;
        }
        DeviceKeyManager.privateKey = ((KeyStore.PrivateKeyEntry)keyEntry).getPrivateKey();
      }
      // The signature algorithm is chosen by comparing the private key's algorithm, ignoring case,
      // with a fixed name, so each key type gets its matching scheme.
      final Signature signature = Signature.getInstance(StringDecoder.decodeWide("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b34d)), ((char)(PrngState.nextInt() ^ 0xc4b59a9d)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b301))).equalsIgnoreCase(DeviceKeyManager.privateKey.getAlgorithm()) ? StringDecoder.decodeWide("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b37f)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c1145e)), ((char)(PrngState.nextInt() ^ 0xc4b59af1))) : StringDecoder.decodeWide("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8ea1)), ((char)(PrngState.nextInt() ^ 0xc4b59a11)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b306))));
      signature.initSign(DeviceKeyManager.privateKey);
      // getBytes uses the platform default charset, so a verifier must encode the message the same
      // way.
      signature.update(message.getBytes());
      return signature.sign();
    } catch (final NoSuchAlgorithmException | SignatureException | InvalidKeyException | CertificateException | KeyStoreException | IOException | UnrecoverableEntryException error) {
      Logger2.warn(DeviceKeyManager.logTag, StringDecoder.decodeWide("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8e7a)), ((char)(PrngState.nextInt() ^ 0xc4b59aee)), ((char)(PrngState.nextInt() ^ 0xc4b59af1))), error.toString());
    } catch (final Throwable error) {
      Logger2.error(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3a)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b303))), error.toString());
    }
    return null;
  }

  /**
   * Returns null when KeyChain does not support the algorithm, when neither platform path applies,
   * or when generation throws; errors are logged, not propagated.
   */
  public static KeyPair generateKeyPair(final String keyAlgorithm, final Context context, final String provider, final String alias) {
    if (!KeyChain.isKeyAlgorithmSupported(keyAlgorithm)) {
      return null;
    }

    try {
      if (PlatformChecks.Checks.hasKeyStoreSupport()) {
        if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != DeviceKeyManager.guardRemainder) {
          DeviceKeyManager.guardValue = guardSeed();
          DeviceKeyManager.guardRemainder = guardSeed();
        }
        // Newer platforms delegate to KeyHardwareSupport with the given provider and alias.
        return KeyHardwareSupport.generateKeyPair(keyAlgorithm, provider, alias);
      }
      // Older platforms generate the pair through KeyPairGeneratorSpec.
      if ((PlatformChecks.Versions.Current.level < PlatformChecks.Versions.Minimum.required) && PlatformChecks.Checks.hasKeyChain()) {
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        // The self-signed certificate is valid from now until 99 years later, with serial number
        // 10 from BigInteger.TEN.
        endDate.add(Calendar.YEAR, 99);
        final KeyPairGeneratorSpec.Builder specBuilder = new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSubject(new X500Principal(StringDecoder.decode("", ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3b)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3d))))).setSerialNumber(BigInteger.TEN).setStartDate(startDate.getTime()).setEndDate(endDate.getTime())
            .setKeyType(keyAlgorithm);
        // Generation goes through the named provider, so the pair lands in that provider's store
        // under the alias set in the spec.
        final KeyPairGenerator generator = KeyPairGenerator.getInstance(keyAlgorithm, provider);
        generator.initialize(specBuilder.build());
        return generator.generateKeyPair();
      }
    } catch (final InvalidAlgorithmParameterException | NoSuchProviderException error) {
      Logger2.warn(DeviceKeyManager.logTag, StringDecoder.decodeWide("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b377)), ((char)(XorIntSourceD.nextValue() ^ 0xd940b3e7)), ((char)(XorIntSourceC.nextValue() ^ 0xc7c11469))), error.toString());
    } catch (final NoSuchAlgorithmException error) {
      final int sourceValue = XorIntSourceB.nextValue();
      if ((DeviceKeyManager.guardOne + DeviceKeyManager.guardValue) * DeviceKeyManager.guardValue % DeviceKeyManager.guardDivisor != DeviceKeyManager.guardRemainder) {
        DeviceKeyManager.guardValue = guardSeed();
        DeviceKeyManager.guardRemainder = 59;
      }
      Logger2.Sink.error(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(sourceValue ^ 0x871b8e26)), ((char)(PrngState.nextInt() ^ 0xc4b59af4))), error.toString());
    } catch (final Throwable error) {
      Logger2.error(DeviceKeyManager.logTag, StringDecoder.decode("", ((char)(XorIntSourceD.nextValue() ^ 0xd940b330)), ((char)(XorIntSourceB.nextValue() ^ 0x871b8e3a))), error.toString());
    }
    return null;
  }

  /**
   * Constant helpers used only in the guard expressions: 0, 2, 1 and 69.
   */
  public static int guardZero() {
    return 0;
  }

  public static int guardFactorTwo() {
    return 2;
  }

  public static int guardFactorOne() {
    return 1;
  }

  public static int guardSeed() {
    return 69;
  }

  // Counters for the arithmetic guard checks spread through this class.
  public static int guardOne = 1;

  /**
   * Divisor of the guard expressions; with guardOne at 1 the product (1 + v) * v is even, so the
   * remainder is 0.
   */
  public static int guardDivisor = 2;

  public static int guardValue = 57;

  /**
   * Defaults to 0, so the first guard comparisons match; the branches above set it to values such
   * as 99, 90 or 56, and later comparisons then reset it.
   */
  public static int guardRemainder;
}
