/*
 * Registers per-user key pairs in a platform key store, reports whether a user is registered,
 * deletes registrations, and builds signed authentication blobs for a session. Each key store
 * alias is a decoded prefix followed by the hex digest of the lower-cased user key. Registration
 * and authentication both ask checkAuthStatus first, and only go on to touch keys when it returns
 * TMX_STRONG_AUTH_OK. authenticate sends TMX_USER_PRESENCE to a stored key and TMX_DEVICE_PRESENCE
 * to a caller key or the TmxAuthenticator; both end in buildAuthResponse. That method DER-encodes
 * signed attributes, signs them through a Signer and returns the nested structure hex-encoded.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import com.tortazo.threatmetrix.rl.tmxprofiling.Logger2;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.security.auth.x500.X500Principal;

/**
 * Provides a set of helper functions to implement key pair management and auth parameter generation.
 */
public class AuthParamFactory {
    /**
     * Class responsible for signing data using the provided key credential.
     */
    public static class KeyCredential implements AuthParamFactory.Signer {
        public static int checkModulus = 2;
        public static int checkTarget;
        public static int checkValue = 90;
        public static int checkStep = 1;
        /**
         * The signing key and the issuer-and-serial values placed in signerInfo. They are set once
         * by the constructor and never replaced.
         */
        public final PrivateKey privateKey;
        public final BigInteger serialNumber;
        public final byte[] subjectBytes;

        /**
         * Constructor for the class.
         * @param privateKey  The private key to be used for signing.
         * @param serialNumber  The serial number of the key.
         * @param subjectBytes  The subject of the key.
         */
        public KeyCredential(PrivateKey privateKey, BigInteger serialNumber, byte[] subjectBytes) {
            this.privateKey = privateKey;
            this.serialNumber = serialNumber;
            this.subjectBytes = subjectBytes;
        }

        public static int checkReset() {
            return 10;
        }

        /**
         * Returns the OID of the key.
         * @return The OID of the key.
         */
        @Override
        public byte[] getOid() {
            // The result comes from getKeyOid. That gives ecPublicKeyOid for one key algorithm
            // name and sha256WithRsaOid for any other.
            byte[] oid = AuthParamFactory.getKeyOid(this.privateKey);
            if ((checkStep + checkValue) * checkValue % checkModulus != checkTarget) {
                checkValue = 88;
                checkTarget = checkReset();
            }
            return oid;
        }

        /**
         * Returns the serial number of the key.
         * @return The serial number of the key.
         */
        @Override
        public BigInteger getSerialNumber() {
            if ((checkStep + checkValue) * checkValue % checkModulus != 0) {
                checkValue = 46;
                checkTarget = 37;
            }
            return this.serialNumber;
        }

        /**
         * Returns the subject of the key.
         * @return The subject of the key.
         */
        @Override
        public byte[] getSubject() {
            byte[] subject = this.subjectBytes;
            if ((checkStep + checkValue) * checkValue % checkModulus != checkTarget) {
                checkValue = 86;
                checkTarget = checkReset();
            }
            return subject;
        }

        /**
         * Signs the provided data using the private key.
         * @param data  The data to be signed.
         * @return  The signature as a byte array, or null if signing fails.
         */
        @Override
        public byte[] signData(byte[] data) {
            if ((checkStep + checkValue) * checkValue % checkModulus != 0) {
                checkValue = checkReset();
                checkStep = 75;
            }
            // Signs through signData2, which calls signWithKey. The result is null when
            // AuthFeatureFlags.debugFlag is false or the platform Signature fails, and
            // buildAuthResponse then reports STEPUP_FAILED.
            return AuthParamFactory.signData2(this.privateKey, data);
        }
    }

    private final static String aliasPrefix = StringDecoder.decodeByCode("", (char)(0xa29fbb7b ^ SeedGenerator.getSeed()), (char)(0xa29fbb6c ^ SeedGenerator.getSeed()));
    public static int constantOne() {
        return 1;
    }

    public static int guardValue = 84;
    public static int constantTwo() {
        return 2;
    }

    public static int spareCounter;
    public static int constantFiftyNine() {
        return 59;
    }

    public static int modulusDivisor = constantTwo();

    public static int constantZero() {
        return 0;
    }

    private final static String aliasSuffix;
    public static int stepCounter = constantOne();
    private final static String logTag;
    
    static {
        int divided = 0;
        try {
            // Division by zero always throws, so the handler below always runs.
            while (true) {
                divided /= 0;
            }
        } catch (Exception exception) {
            AuthParamFactory.guardValue = constantFiftyNine();
            aliasSuffix = StringDecoder.decodeByCode("", (char)(0x8da191a ^ XorShiftRandom.nextSeed()), (char)(0xa29fbb6d ^ SeedGenerator.getSeed()));
            // logTag is final and is assigned only inside this handler. Every log call in the
            // class uses it.
            logTag = Logger2.tagOf(AuthParamFactory.class);
        }
    }
    
    /**
     * Builds the authentication response for one session. It digests the session text and collects
     * four signed attributes: that digest, the nonce, the content type and the method name. It
     * DER-encodes them and has the signer sign those exact bytes. It then places the attributes
     * and signature in a signerInfo inside a SignedData-shaped list and wraps that in an outer
     * content with signedDataOid. The returned result carries STEPUP_COMPLETE and the hex of the
     * outer bytes, or an error result with no payload.
     */
    private static TMXStrongAuth.AuthParamResult buildAuthResponse(String sessionId, byte[] nonce, TMXStrongAuth.AuthMethod authMethod, Signer signer) {
        Integer version = 1;
        String digestAlgorithm = StringDecoder.decodeWithTable("", (char)(0x8da191e ^ XorShiftRandom.nextSeed()), (char)(0x8da19be ^ XorShiftRandom.nextSeed()), (char)(0x8da19fc ^ XorShiftRandom.nextSeed()));
        MessageDigest messageDigest;
        try {
            // If the platform has no provider for the decoded digest name, the call ends with
            // NOT_SUPPORTED before any signing.
            messageDigest = MessageDigest.getInstance(digestAlgorithm);
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
        }
        byte[] sessionBytes;
        byte[] sessionDigest;
        try {
            // The session text is hashed as UTF-8, and the same bytes are embedded again as the
            // encapsulated content further down. A null sessionId throws NullPointerException
            // here, which this handler does not catch.
            sessionBytes = sessionId.getBytes(StandardCharsets.UTF_8);
            messageDigest.update(sessionBytes);
            sessionDigest = messageDigest.digest();
            messageDigest.reset();
        } catch (IllegalArgumentException illegalArgumentException) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }
        // Each attribute is a two-element list of an OID and a one-value set. The HashSet holds
        // four entries even though its initial capacity is 3, and it simply grows.
        HashSet<Object> signedAttributes = new HashSet<>(3);
        signedAttributes.add(Arrays.asList(new Object[]{DerEncoder.messageDigestOid, new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(sessionDigest)))}));
        signedAttributes.add(Arrays.asList(new Object[]{DerEncoder.pkcs9ExtensionOid, new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(nonce)))}));
        signedAttributes.add(Arrays.asList(new Object[]{DerEncoder.contentTypeOid, new HashSet<>(Collections.singletonList(DerEncoder.dataContentOid))}));
        int seedSum = constantFiftyNine() + stepCounter;
        if (constantFiftyNine() * seedSum % modulusDivisor != constantZero()) {
            guardValue = 70;
            spareCounter = constantFiftyNine();
        }
        // methodName is turned into bytes with the platform default charset, unlike the session
        // text above, which uses UTF-8.
        signedAttributes.add(Arrays.asList(new Object[]{DerEncoder.signingOid, new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(authMethod.methodName.getBytes())))}));
        // These encoded bytes are both what gets signed and what is embedded, tagged, as
        // signerInfo[3]. Both uses must see the same array, or the signature would not match the
        // embedded attributes.
        byte[] encodedAttributes = DerEncoder.encodeValue(signedAttributes);
        Logger2.Log.debug(logTag, StringDecoder.decodeByCode("", (char)(0x57a7b97b ^ RandomSeedSource.getSeed()), (char)(0x8da19f0 ^ XorShiftRandom.nextSeed())) + DigestUtil.toHexString(encodedAttributes));
        // Only the Signer is asked to sign, so a KeyCredential, a caller-supplied key and the
        // TmxAuthenticator all go through this one path. A null result ends the call with
        // STEPUP_FAILED.
        byte[] signature = signer.signData(encodedAttributes);
        if (signature == null) {
            Logger2.Log.error(logTag, StringDecoder.decodeByCode("", (char)(0x8da19cd ^ XorShiftRandom.nextSeed()), (char)(0xa29fbb61 ^ SeedGenerator.getSeed())));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
        }
        // The four slots are version 1, a set holding one digest algorithm identifier, the
        // encapsulated content and a set holding one signerInfo.
        Object[] signedData = new Object[4];
        signedData[0] = version;
        byte[][] digestAlgorithmId = new byte[2][];
        digestAlgorithmId[0] = DerEncoder.sha256Oid;
        digestAlgorithmId[1] = null;
        signedData[1] = new HashSet<>(Collections.singletonList(Arrays.asList(digestAlgorithmId)));
        // The encapsulated content pairs dataContentOid with the session bytes as an octet string.
        // These are wrapped by DerEncoder.encodeTagged with the same (2, 0) arguments used for the
        // other wrappers in this method.
        signedData[2] = Arrays.asList(new byte[][]{DerEncoder.dataContentOid, DerEncoder.encodeTagged(Collections.singletonList(DerEncoder.encodeOctetString(sessionBytes)), (byte)2, (byte)0)});
        // The six slots are version, issuer subject with serial, digest algorithm, tagged signed
        // attributes, signature algorithm OID and signature octet string.
        Object[] signerInfo = new Object[6];
        signerInfo[0] = version;
        byte[][] signerDigestAlgorithm = {DerEncoder.sha256Oid, null};
        // The subject bytes and serial come from the signer. For a stored key these are the
        // certificate's subject and serial. For a caller key they are the encoded CN and the given
        // serial, and for the authenticator path they are the encoded CN and zero.
        List<Serializable> issuerAndSerial = Arrays.asList(new Serializable[]{signer.getSubject(), signer.getSerialNumber()});
        List<byte[]> signerDigestList = Arrays.asList(signerDigestAlgorithm);
        byte[] taggedAttributes = DerEncoder.encodeTagged(encodedAttributes, (byte)2, (byte)0);
        List<byte[]> signatureAlgorithm = Arrays.asList(new byte[][]{signer.getOid()});
        byte[] encodedSignature = DerEncoder.encodeOctetString(signature);
        signerInfo[1] = issuerAndSerial;
        signerInfo[2] = signerDigestList;
        signerInfo[3] = taggedAttributes;
        signerInfo[4] = signatureAlgorithm;
        signerInfo[5] = encodedSignature;
        signedData[3] = new HashSet<>(Collections.singletonList(Arrays.asList(signerInfo)));
        List<Object> signedDataList = Arrays.asList(signedData);
        // The SignedData list is tagged and paired with signedDataOid into one encoded value. The
        // hex text of that value is the payload of the successful result.
        byte[] contentInfo = DerEncoder.encodeValue(Arrays.asList(new byte[][]{DerEncoder.signedDataOid, DerEncoder.encodeTagged(Collections.singletonList(signedDataList), (byte)2, (byte)0)}));
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_COMPLETE, DigestUtil.toHexString(contentInfo));
    }
    
    /**
     * Produces a DER name holding a single set that contains one [commonNameOid, subject] pair.
     * For subject "abc" the input to encodeValue is a list of one set holding the list
     * [commonNameOid, "abc"].
     */
    private static byte[] encodeSubject(String subject) {
        HashSet<?>[] subjectSets = new HashSet<?>[1];
        if ((guardValue + stepCounter) * guardValue % modulusDivisor != 0) {
            guardValue = 48;
            spareCounter = 42;
        }
        subjectSets[0] = new HashSet<>(Arrays.asList(Arrays.asList(new Serializable[]{DerEncoder.commonNameOid, subject})));
        return DerEncoder.encodeValue(Arrays.asList(subjectSets));
    }
    
    /**
     * Creates a key pair for the user, or reports why it could not. The checks run in order: the
     * key must be present, it must hash, no private key may already exist for it, and the user
     * check must succeed. Only then are keys generated, with up to three algorithm and provider
     * attempts. On success the result is REGISTERED with hex certificate data, either a re-signed
     * single certificate or the whole chain. Any failure after the checks returns
     * REGISTRATION_FAILED.
     */
    public static TMXStrongAuth.AuthParamResult registerKey(Context context, String promptTitle, String promptText, String authUserKey, byte[] specificData, TMXStrongAuth.StrongAuthCallback strongAuthCallback) {
        if (DigestUtil.isNullOrEmpty(authUserKey)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }
        // Lower-casing before hashing gives keys that differ only in letter case the same alias.
        // Both toLowerCase and getBytes use the platform defaults.
        String hashedKey = DigestUtil.digestHex(authUserKey.toLowerCase().getBytes());
        if (hashedKey == null) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
        }
        // An existing private key entry stops registration before any prompt is shown, so an
        // existing key is never overwritten.
        if (AuthParamFactory.getKeyEntry(hashedKey) instanceof KeyStore.PrivateKeyEntry) {
            Logger2.info(logTag, StringDecoder.decodeByCode("", (char)(0xfeb85825 ^ RandomStateGenerator.nextValue()), (char)(0x57a7b97b ^ RandomSeedSource.getSeed())));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.ALREADY_REGISTERED, null);
        }
        // promptTitle and promptText are passed to the prompt. Each status other than OK maps to
        // its own result: NOT_POSSIBLE to NOT_SUPPORTED, CANCELLED to REGISTRATION_CANCELLED, and
        // anything else to REGISTRATION_FAILED.
        TMXStrongAuth.AuthenticationStatus status = AuthParamFactory.checkAuthStatus(context, promptTitle, promptText, strongAuthCallback);
        if (status == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE) {
            Logger2.info(logTag, StringDecoder.decodeByCode("", (char)(0xa29fbbd1 ^ SeedGenerator.getSeed()), (char)(0xa29fbb6d ^ SeedGenerator.getSeed())));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
        }
        if (status == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED) {
            Logger2.info(logTag, StringDecoder.decodeByCode("", (char)(0x57a7b968 ^ RandomSeedSource.getSeed()), (char)(0xa29fbb61 ^ SeedGenerator.getSeed())));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_CANCELLED, null);
        }
        if (status != TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK) {
            Logger2.info(logTag, StringDecoder.decodeByCode("", (char)(0xfeb85819 ^ RandomStateGenerator.nextValue()), (char)(0x8da19fe ^ XorShiftRandom.nextSeed())));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
        }
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(StringDecoder.decodeWithTable("", (char)(0xa29fbbef ^ SeedGenerator.getSeed()), (char)(0xa29fbb26 ^ SeedGenerator.getSeed()), (char)(0x8da19fd ^ XorShiftRandom.nextSeed())));
            // load(null) opens the key store without an input stream. The store is needed later to
            // read back the certificate chain for the new alias.
            keyStore.load(null);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException exception) {
            Logger2.Log.debug(logTag, StringDecoder.decodeByCode("", (char)(0x57a7b9c3 ^ RandomSeedSource.getSeed()), (char)(0xa29fbb6a ^ SeedGenerator.getSeed())));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
        }
        // The serial is a random non-negative number of at most 32 bits, so it lies between 0 and
        // 4294967295.
        BigInteger serialNumber = new BigInteger(32, new SecureRandom());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so the certificate is valid from now until five years from
        // now.
        endDate.add(1, 5);
        // The same alias is passed to key generation and, after it, to getCertificateChain. It
        // must not change between the two calls.
        String alias = StringDecoder.decodeByCode("", (char)(0x8da196a ^ XorShiftRandom.nextSeed()), (char)(0xa29fbb6d ^ SeedGenerator.getSeed())).concat(hashedKey);
        // This is the first of up to three attempts. Each later attempt runs only if the one
        // before returned null.
        KeyPair keyPair = AuthParamFactory.generateKeyPair(StringDecoder.decodeWithTable("", (char)(0xfeb85802 ^ RandomStateGenerator.nextValue()), (char)(0x57a7b9e9 ^ RandomSeedSource.getSeed()), (char)(0xa29fbb6e ^ SeedGenerator.getSeed())), context, StringDecoder.decodeWithTable("", (char)(0xfeb85843 ^ RandomStateGenerator.nextValue()), (char)(0x57a7b91a ^ RandomSeedSource.getSeed()), (char)(0xfeb85870 ^ RandomStateGenerator.nextValue())), alias, hashedKey, serialNumber, startDate, endDate, true, true, specificData);
        if (keyPair == null) {
            char firstChar = (char)(0xfeb858d2 ^ RandomStateGenerator.nextValue());
            char secondChar = (char)(0x57a7b9b3 ^ RandomSeedSource.getSeed());
            int seed = XorShiftRandom.nextSeed();
            if ((guardValue + stepCounter) * guardValue % modulusDivisor != 0) {
                guardValue = 3;
                spareCounter = 41;
            }
            keyPair = AuthParamFactory.generateKeyPair(StringDecoder.decodeWithTable("", firstChar, secondChar, (char)(seed ^ 0x8da19fe)), context, StringDecoder.decodeByCode("", (char)(0xa29fbb2a ^ SeedGenerator.getSeed()), (char)(0xa29fbb6e ^ SeedGenerator.getSeed())), alias, hashedKey, serialNumber, startDate, endDate, true, true, specificData);
        }
        if (keyPair == null) {
            // The last attempt passes false for strictKeyValidation, so generateKeyPair skips its
            // isBoundKeyAlgorithm check for this algorithm.
            keyPair = AuthParamFactory.generateKeyPair(StringDecoder.decodeByCode("", (char)(0x57a7b9c5 ^ RandomSeedSource.getSeed()), (char)(0x57a7b975 ^ RandomSeedSource.getSeed())), context, StringDecoder.decodeByCode("", (char)(0xa29fbbbf ^ SeedGenerator.getSeed()), (char)(0x57a7b971 ^ RandomSeedSource.getSeed())), alias, hashedKey, serialNumber, startDate, endDate, true, false, specificData);
        }
        // A pair with either half missing counts as a failure, just as a null pair does.
        if (keyPair != null && keyPair.getPrivate() != null && keyPair.getPublic() != null) {
            try {
                Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                if (certificateChain.length == 0) {
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                }
                // This branch applies only to a single X.509 certificate whose signature is null
                // or at most 2 bytes long. Such a certificate is replaced by one signed here.
                if (certificateChain.length == 1 && certificateChain[0] instanceof X509Certificate) {
                    X509Certificate certificate = (X509Certificate) certificateChain[0];
                    byte[] certificateSignature = certificate.getSignature();
                    // Without a real signature the certificate is signed here with the new key.
                    if (certificateSignature == null || certificateSignature.length <= 2) {
                        byte[] tbsCertificate = certificate.getTBSCertificate();
                        // signWithKey returns null when AuthFeatureFlags.debugFlag is false, so in
                        // that setting this branch always ends with REGISTRATION_FAILED.
                        byte[] tbsSignature = AuthParamFactory.signWithKey(keyPair.getPrivate(), tbsCertificate);
                        if (tbsSignature == null) {
                            Logger2.Log.error(logTag, StringDecoder.decodeWithTable("", (char)(0x8da195e ^ XorShiftRandom.nextSeed()), (char)(0xa29fbb77 ^ SeedGenerator.getSeed()), (char)(0xa29fbb6c ^ SeedGenerator.getSeed())));
                            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                        }
                        // The rebuilt certificate has three parts: the original to-be-signed
                        // bytes, a list holding the algorithm OID for the key, and the new
                        // signature as a bit string.
                        Object[] signedCertificate = new Object[3];
                        signedCertificate[0] = tbsCertificate;
                        signedCertificate[1] = Collections.singletonList(AuthParamFactory.getKeyAlgorithmOid(keyPair.getPrivate()));
                        signedCertificate[2] = DerEncoder.encodeBitString(tbsSignature);
                        byte[] encodedCertificate = DerEncoder.encodeValue(Arrays.asList(signedCertificate));
                        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTERED, DigestUtil.toHexString(encodedCertificate));
                    }
                }
                byte[] firstEncoded = certificateChain[0].getEncoded();
                // The capacity assumes every certificate is as long as the first. For example, a
                // 500-byte first certificate in a chain of 3 gives (1000 + 1) * 3 = 3003
                // characters. The builder grows if later certificates are longer.
                StringBuilder stringBuilder = new StringBuilder((firstEncoded.length * 2 + 1) * certificateChain.length);
                stringBuilder.append(DigestUtil.toHexString(firstEncoded));
                int n = 1;
                // Certificates after the first are added in chain order, each preceded by the
                // decoded separator. A chain of one therefore yields only the first certificate's
                // hex.
                while (n < certificateChain.length) {
                    stringBuilder.append(StringDecoder.decodeByCode("", (char)(0x8da19c2 ^ XorShiftRandom.nextSeed()), (char)(0xfeb85875 ^ RandomStateGenerator.nextValue())));
                    stringBuilder.append(DigestUtil.toHexString(certificateChain[n].getEncoded()));
                    n++;
                    if ((guardValue + stepCounter) * guardValue % modulusDivisor == spareCounter) continue;
                    guardValue = constantFiftyNine();
                    spareCounter = constantFiftyNine();
                }
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTERED, stringBuilder.toString());
            } catch (KeyStoreException | CertificateException keyStoreException) {
                // falls through to the failure result
            }
        }
        // This is reached when no usable key pair was made or when reading the chain threw
        // KeyStoreException or CertificateException.
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
    }
    
    /**
     * Takes the hashed user key; getKeyEntry adds its own prefix. Returns null when there is no
     * entry or the entry is not a private key entry. For an X.509 certificate it uses that
     * certificate's serial and encoded subject principal. Otherwise the serial is zero and the
     * subject is a CN built from the hashed key itself.
     */
    private static KeyCredential loadKeyCredential(String alias) {
        KeyStore.Entry entry = AuthParamFactory.getKeyEntry(alias);
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            return null;
        }
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
        PrivateKey privateKey = privateKeyEntry.getPrivateKey();
        Certificate certificate = privateKeyEntry.getCertificate();
        BigInteger bigInteger;
        byte[] subjectBytes;
        if (certificate instanceof X509Certificate) {
            bigInteger = ((X509Certificate) certificate).getSerialNumber();
            if ((guardValue + stepCounter) * guardValue % modulusDivisor != 0) {
                guardValue = 69;
                spareCounter = constantFiftyNine();
            }
            subjectBytes = ((X509Certificate) certificate).getSubjectX500Principal().getEncoded();
        } else {
            bigInteger = BigInteger.ZERO;
            subjectBytes = AuthParamFactory.encodeSubject(alias);
        }
        return new KeyCredential(privateKey, bigInteger, subjectBytes);
    }
    
    /**
     * Signs data with a Signature algorithm chosen by the key's algorithm name, matched without
     * regard to case. It returns null without trying when AuthFeatureFlags.debugFlag is false. It
     * also returns null, after logging, when the algorithm is missing, the key is rejected or
     * signing fails.
     */
    private static byte[] signWithKey(PrivateKey privateKey, byte[] data) {
        if (!AuthFeatureFlags.debugFlag) {
            Logger2.Log.debug(logTag, StringDecoder.decodeByCode("", (char)(0xa29fbb7b ^ SeedGenerator.getSeed()), (char)(0xfeb8587c ^ RandomStateGenerator.nextValue())));
            return null;
        }
        String algorithm;
        boolean equals = StringDecoder.decodeWithTable("", (char)(0x8da1937 ^ XorShiftRandom.nextSeed()), (char)(0xa29fbb93 ^ SeedGenerator.getSeed()), (char)(0x57a7b972 ^ RandomSeedSource.getSeed())).equalsIgnoreCase(privateKey.getAlgorithm());
        if (equals) {
            if ((guardValue + stepCounter) * guardValue % modulusDivisor != constantZero()) {
                guardValue = constantFiftyNine();
                spareCounter = 85;
            }
            algorithm = StringDecoder.decodeWithTable("", (char)(0x8da1943 ^ XorShiftRandom.nextSeed()), (char)(0xfeb858ae ^ RandomStateGenerator.nextValue()), (char)(0x8da19f8 ^ XorShiftRandom.nextSeed()));
        } else {
            algorithm = StringDecoder.decodeByCode("", (char)(0xfeb85857 ^ RandomStateGenerator.nextValue()), (char)(0xa29fbb6a ^ SeedGenerator.getSeed()));
        }
        try {
            Signature signature = Signature.getInstance(algorithm);
            signature.initSign(privateKey);
            signature.update(data);
            return signature.sign();
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException exception) {
            Logger2.info(logTag, StringDecoder.decodeByCode("", (char)(0xa29fbb76 ^ SeedGenerator.getSeed()), (char)(0xa29fbb6f ^ SeedGenerator.getSeed())), exception.toString());
            return null;
        }
    }

    /**
     * Reports ALREADY_REGISTERED when the alias exists and CONTEXT_NOT_FOUND when it does not. An
     * empty key, a failed hash and any key store error all fall through to MISSING_PARAMETER. Key
     * store errors are logged with the alias first.
     */
    public static TMXStrongAuth.AuthParamResult checkRegistration(String authUserKey) {
        if (!DigestUtil.isNullOrEmpty(authUserKey)) {
            String sha256Key = DigestUtil.digestHex(authUserKey.toLowerCase().getBytes());
            if (!DigestUtil.isNullOrEmpty(sha256Key)) {
                String fullAlias = StringDecoder.decodeByCode("", (char)(0x8da19ca ^ XorShiftRandom.nextSeed()), (char)(0x57a7b971 ^ RandomSeedSource.getSeed())).concat(sha256Key);
                try {
                    KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeByCode("", (char)(0xfeb858cb ^ RandomStateGenerator.nextValue()), (char)(0xfeb8587c ^ RandomStateGenerator.nextValue())));
                    keyStore.load(null);
                    // Only the alias is tested. An entry of any kind, not just a private key,
                    // counts as registered.
                    return TMXStrongAuth.generateAuthParamResult(!keyStore.containsAlias(fullAlias)
                            ? TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND : TMXStrongAuth.AuthResult.ALREADY_REGISTERED, null);
                } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                    if ((guardValue + stepCounter) * guardValue % modulusDivisor != constantZero()) {
                        guardValue = constantFiftyNine();
                        spareCounter = constantFiftyNine();
                    }
                    Logger2.Log.debug(logTag, StringDecoder.decodeWithTable("", (char)(0x57a7b93e ^ RandomSeedSource.getSeed()), (char)(0x57a7b9ff ^ RandomSeedSource.getSeed()), (char)(0x8da19f9 ^ XorShiftRandom.nextSeed())) + fullAlias);
                }
            }
        }
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
    }

    /**
     * Runs the user check, using sessionId and authUserValue as the prompt texts, before any
     * device-key signing. OK goes on to authenticateDeviceKey. NOT_POSSIBLE breaks out of the
     * switch and yields NOT_SUPPORTED. CANCELLED yields STEPUP_CANCELLED, and any other status is
     * logged and yields STEPUP_FAILED.
     */
    private static TMXStrongAuth.AuthParamResult authenticateWithStatus(Context context, String alias, String sessionId, String authUserValue, byte[] nonce, TMXStrongAuth.AuthMethod authMethod, TMXStrongAuth.StrongAuthCallback strongAuthCallback, boolean boolParam, PrivateKey privateKeyParam, long longParam) {
        TMXStrongAuth.AuthenticationStatus authStatus = AuthParamFactory.checkAuthStatus(context, sessionId, authUserValue, strongAuthCallback);
        switch (authStatus) {
            case TMX_STRONG_AUTH_OK: {
                // authUserValue is passed in the sessionId position, so it is the text that is
                // digested and embedded in the response.
                return AuthParamFactory.authenticateDeviceKey(context, alias, authUserValue, nonce, authMethod, boolParam, privateKeyParam, longParam);
            }
            case TMX_STRONG_AUTH_NOT_POSSIBLE: {
                Logger2.info(AuthParamFactory.logTag, StringDecoder.decodeByCode("", (char)(0x57a7b948 ^ RandomSeedSource.getSeed()), (char)(0x8da19fa ^ XorShiftRandom.nextSeed())));
                if ((guardValue + stepCounter) * guardValue % modulusDivisor == spareCounter) break;
                guardValue = constantFiftyNine();
                spareCounter = constantFiftyNine();
                break;
            }
            case TMX_STRONG_AUTH_CANCELLED: {
                Logger2.info(AuthParamFactory.logTag, StringDecoder.decodeByCode("", (char)(0x57a7b95a ^ RandomSeedSource.getSeed()), (char)(0x8da19fb ^ XorShiftRandom.nextSeed())));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_CANCELLED, null);
            }
            default: {
                Logger2.Log.error(AuthParamFactory.logTag, StringDecoder.decodeByCode("", (char)(0xa29fbb7c ^ SeedGenerator.getSeed()), (char)(0x8da19ff ^ XorShiftRandom.nextSeed())) + authStatus);
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
            }
        }
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
    }
    
    /**
     * Prepends a decoded prefix to keyName and reads that entry with no protection parameter.
     * KeyStore.getEntry gives null when the alias is absent. Every checked key store exception
     * also becomes null, so callers cannot tell "absent" from "unreadable".
     */
    private static KeyStore.Entry getKeyEntry(String keyName) {
        char firstChar = (char)(0x57a7b95a ^ RandomSeedSource.getSeed());
        int seed = RandomStateGenerator.nextValue();
        if ((guardValue + stepCounter) * guardValue % modulusDivisor != spareCounter) {
            guardValue = constantFiftyNine();
            spareCounter = 40;
        }
        String alias = StringDecoder.decodeWithTable("", firstChar, (char)(seed ^ 0xfeb858e4), (char)(0xfeb85877 ^ RandomStateGenerator.nextValue())).concat(keyName);
        char storeChar = (char)(0x8da1912 ^ XorShiftRandom.nextSeed());
        try {
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeByCode("", storeChar, (char)(0x8da19f9 ^ XorShiftRandom.nextSeed())));
            keyStore.load(null);
            return keyStore.getEntry(alias, null);
        } catch (IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | KeyStoreException exception) {
            return null;
        }
    }
    
    /**
     * Public entry to signWithKey with the same rules: null unless AuthFeatureFlags.debugFlag is
     * true, and null on any signing failure.
     */
    public static byte[] signData2(PrivateKey privateKey, byte[] arrby) {
        if ((guardValue + stepCounter) * guardValue % constantTwo() != spareCounter) {
            guardValue = 77;
            spareCounter = AuthParamFactory.constantFiftyNine();
        }
        
        return AuthParamFactory.signWithKey(privateKey, arrby);
    }
    
    /**
     * Shows the user check only when a callback is supplied and AuthFeatureFlags.retryCount is at
     * least 21. In that case the launcher's status is returned as is. For example, retryCount 20
     * or a null callback gives TMX_STRONG_AUTH_NOT_POSSIBLE without prompting.
     */
    public static TMXStrongAuth.AuthenticationStatus checkAuthStatus(Context context, String promptTitle, String promptText, TMXStrongAuth.StrongAuthCallback strongAuthCallback) {
        if (strongAuthCallback != null && AuthFeatureFlags.retryCount >= 21) {
            return StrongAuthLauncher.authenticate(context, promptTitle, promptText, strongAuthCallback);
        }
        return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
    }
    
    /**
     * Returns ecPublicKeyOid when the key's algorithm name matches the decoded name, ignoring
     * case, and sha256WithRsaOid for every other key.
     */
    private static byte[] getKeyAlgorithmOid(PrivateKey privateKey) {
        if (StringDecoder.decodeByCode("", (char)(0x8da197f ^ XorShiftRandom.nextSeed()), (char)(0x57a7b970 ^ RandomSeedSource.getSeed())).equalsIgnoreCase(privateKey.getAlgorithm())) {
            return DerEncoder.ecPublicKeyOid;
        }
        byte[] oidBytes = DerEncoder.sha256WithRsaOid;
        if ((guardValue + stepCounter) * guardValue % modulusDivisor != spareCounter) {
            guardValue = constantFiftyNine();
            spareCounter = 87;
        }
        return oidBytes;
    }
    
    /**
     * Public form of getKeyAlgorithmOid. The result is the same OID array for the same key.
     */
    public static byte[] getKeyOid(PrivateKey privateKey) {
        byte[] oidBytes = AuthParamFactory.getKeyAlgorithmOid(privateKey);
        if ((guardValue + stepCounter) * guardValue % modulusDivisor != spareCounter) {
            guardValue = 63;
            spareCounter = AuthParamFactory.constantFiftyNine();
        }
        return oidBytes;
    }
    
    /**
     * Deletes the user's entry when its alias exists and returns DEREGISTERED. A missing alias
     * gives CONTEXT_NOT_FOUND and an empty user key gives MISSING_PARAMETER. A failed hash or any
     * key store or runtime error gives DEREGISTRATION_FAILED, and errors are logged with the alias
     * first.
     */
    public static TMXStrongAuth.AuthParamResult deregister(String authUserKey) {
        if (DigestUtil.isNullOrEmpty(authUserKey)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }
        String sha256Key = DigestUtil.digestHex(authUserKey.toLowerCase().getBytes());
        if (!DigestUtil.isNullOrEmpty(sha256Key)) {
            char c = (char)(0x57a7b910 ^ RandomSeedSource.getSeed());
            int c2 = 0x57a7b9b6 ^ RandomSeedSource.getSeed();
            int fiftyNine = constantFiftyNine();
            if ((stepCounter + fiftyNine) * fiftyNine % modulusDivisor != 0) {
                guardValue = constantFiftyNine();
                spareCounter = 61;
            }
            String fullAlias = StringDecoder.decodeWithTable("", c, (char) c2, (char)(0x8da19ff ^ XorShiftRandom.nextSeed())).concat(sha256Key);
            try {
                KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeByCode("", (char)(0xfeb85876 ^ RandomStateGenerator.nextValue()), (char)(0xa29fbb6d ^ SeedGenerator.getSeed())));
                keyStore.load(null);
                TMXStrongAuth.AuthResult authResult;
                if (!keyStore.containsAlias(fullAlias)) {
                    Logger2.info(logTag, StringDecoder.decodeByCode("", (char)(0x57a7b948 ^ RandomSeedSource.getSeed()), (char)(0x8da19fd ^ XorShiftRandom.nextSeed())));
                    authResult = TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND;
                } else {
                    // Deletion happens only after containsAlias confirms the entry, so a missing
                    // alias is reported as such rather than as an error.
                    keyStore.deleteEntry(fullAlias);
                    authResult = TMXStrongAuth.AuthResult.DEREGISTERED;
                }
                return TMXStrongAuth.generateAuthParamResult(authResult, null);
            } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                Logger2.Log.debug(logTag, StringDecoder.decodeByCode("", (char)(0x8da1906 ^ XorShiftRandom.nextSeed()), (char)(0xfeb8587c ^ RandomStateGenerator.nextValue())) + fullAlias);
            }
        }
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTRATION_FAILED, null);
    }
    
    /**
     * Picks the signer for device presence. When useProvidedKey is true, the caller's key is used
     * with keySerial as the serial and a CN built from subject. Otherwise the TmxAuthenticator
     * singleton is used if it is initialized. If neither applies the result is NOT_SUPPORTED. A
     * true flag with a null key gives CONTEXT_NOT_FOUND.
     */
    private static TMXStrongAuth.AuthParamResult authenticateDeviceKey(final Context context, final String subject, String sessionId, byte[] nonce, TMXStrongAuth.AuthMethod authMethod, boolean useProvidedKey, PrivateKey privateKey, long keySerial) {
        if (useProvidedKey) {
            if (privateKey == null) {
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
            }
            KeyCredential keyCredential = new KeyCredential(privateKey, BigInteger.valueOf(keySerial), encodeSubject(subject));
            if ((guardValue + stepCounter) * guardValue % modulusDivisor != spareCounter) {
                guardValue = constantFiftyNine();
                spareCounter = constantFiftyNine();
            }
            return buildAuthResponse(sessionId, nonce, authMethod, keyCredential);
        } else if (TmxAuthenticator.getInstance().isInitialized()) {
            // The anonymous Signer always reports serial zero and the EC OID. It delegates signing
            // to the authenticator, passing the captured context's content resolver, so context
            // must stay valid until buildAuthResponse returns.
            return buildAuthResponse(sessionId, nonce, authMethod, new Signer() {
                @Override
                public BigInteger getSerialNumber() {
                    return BigInteger.ZERO;
                }

                @Override
                public byte[] signData(byte[] byteArr) {
                    TmxAuthenticator authenticator = TmxAuthenticator.getInstance();
                    return authenticator.signData(byteArr, context.getContentResolver());
                }

                @Override
                public byte[] getOid() {
                    return DerEncoder.ecPublicKeyOid;
                }

                @Override
                public byte[] getSubject() {
                    return AuthParamFactory.getEncodedSubject(subject);
                }
            });
        } else {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
        }
    }

    /**
     * Sends TMX_USER_PRESENCE to the stored-key path and TMX_DEVICE_PRESENCE to the status check
     * with a device key. Any other method gives MISSING_FUNCTION. authUserKey names the stored key
     * in the first path and becomes the subject CN in the second. allowKeyBackup is the flag that
     * selects the caller-supplied privateKey in authenticateDeviceKey.
     */
    public static TMXStrongAuth.AuthParamResult authenticate(Context context, TMXStrongAuth.AuthMethod authMethod, String sessionId, String authUserValue, String authUserKey, byte[] nonce, TMXStrongAuth.StrongAuthCallback strongAuthCallback, boolean allowKeyBackup, PrivateKey privateKey, long keyId) {
        if ((guardValue + stepCounter) * guardValue % constantTwo() != 0) {
            guardValue = constantFiftyNine();
            AuthParamFactory.spareCounter = 92;
        }
        TMXStrongAuth.AuthParamResult result = authMethod == TMXStrongAuth.AuthMethod.TMX_USER_PRESENCE ? AuthParamFactory.authenticateExisting(context, authUserKey, sessionId, authUserValue, nonce, authMethod, strongAuthCallback) : (authMethod == TMXStrongAuth.AuthMethod.TMX_DEVICE_PRESENCE ? AuthParamFactory.authenticateWithStatus(context, authUserKey, sessionId, authUserValue, nonce, authMethod, strongAuthCallback, allowKeyBackup, privateKey, keyId) : TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_FUNCTION, null));
        return result;
    }
    
    /**
     * Public wrapper around encodeSubject; it gives the same single-CN DER name.
     */
    public static byte[] getEncodedSubject(String subject) {
        byte[] encodedSubject;
        encodedSubject = AuthParamFactory.encodeSubject(subject);
        if ((guardValue + stepCounter) * guardValue % modulusDivisor != 0) {
            guardValue = 46;
            AuthParamFactory.spareCounter = 48;
        }
        return encodedSubject;
    }
    
    /**
     * Loads the stored credential before prompting, so an unregistered user gets CONTEXT_NOT_FOUND
     * without any prompt. keyAlias is lower-cased and hashed exactly as registerKey does, so both
     * compute the same hashed key for any user key. sessionId and authUserValue are the prompt
     * texts.
     */
    private static TMXStrongAuth.AuthParamResult authenticateExisting(Context context, String keyAlias, String sessionId, String authUserValue, byte[] keyMaterial, TMXStrongAuth.AuthMethod authMethod, TMXStrongAuth.StrongAuthCallback strongAuthCallback) {
        TMXStrongAuth.AuthResult authResult;
        KeyCredential keyCredential = AuthParamFactory.loadKeyCredential(DigestUtil.digestHex(keyAlias.toLowerCase().getBytes()));
        if (keyCredential == null) {
            Logger2.info(AuthParamFactory.logTag, StringDecoder.decodeByCode("", (char)(0xa29fbb8b ^ SeedGenerator.getSeed()), (char)(0x57a7b975 ^ RandomSeedSource.getSeed())));
            authResult = TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND;
            return TMXStrongAuth.generateAuthParamResult(authResult, null);
        }
        TMXStrongAuth.AuthenticationStatus authenticationStatus = AuthParamFactory.checkAuthStatus(context, sessionId, authUserValue, strongAuthCallback);
        switch (authenticationStatus) {
            case TMX_STRONG_AUTH_OK: {
                // authUserValue becomes the digested session text and keyMaterial becomes the
                // nonce attribute of the response.
                return AuthParamFactory.buildAuthResponse(authUserValue, keyMaterial, authMethod, keyCredential);
            }
            case TMX_STRONG_AUTH_NOT_POSSIBLE: {
                Logger2.info(AuthParamFactory.logTag, StringDecoder.decodeWithTable("", (char)(0xa29fbb55 ^ SeedGenerator.getSeed()), (char)(0xfeb8581b ^ RandomStateGenerator.nextValue()), (char)(0x57a7b970 ^ RandomSeedSource.getSeed())));
                authResult = TMXStrongAuth.AuthResult.NOT_SUPPORTED;
                return TMXStrongAuth.generateAuthParamResult(authResult, null);
            }
            case TMX_STRONG_AUTH_CANCELLED: {
                Logger2.info(AuthParamFactory.logTag, StringDecoder.decodeByCode("", (char)(0x57a7b99c ^ RandomSeedSource.getSeed()), (char)(0x57a7b976 ^ RandomSeedSource.getSeed())));
                authResult = TMXStrongAuth.AuthResult.STEPUP_CANCELLED;
                return TMXStrongAuth.generateAuthParamResult(authResult, null);
            }
            default:
                break;
        }
        // Any status not handled above, such as a failed check, is logged and ends with
        // STEPUP_FAILED.
        Logger2.info(AuthParamFactory.logTag, StringDecoder.decodeWithTable("", (char)(0x57a7b9d6 ^ RandomSeedSource.getSeed()), (char)(0x8da199c ^ XorShiftRandom.nextSeed()), (char)(0xa29fbb6e ^ SeedGenerator.getSeed())));
        authResult = TMXStrongAuth.AuthResult.STEPUP_FAILED;
        return TMXStrongAuth.generateAuthParamResult(authResult, null);
    }
    
    /**
     * Returns a new key pair, or null whenever a check or the generator fails; registerKey relies
     * on null to try its next algorithm. The algorithm must be supported by KeyChain. When
     * AuthFeatureFlags.enabledFlag is set, the whole job goes to SecureKeyHelper with the same
     * arguments. Otherwise it needs a hardware-bound algorithm when strict, retryCount from 19 to
     * 22, and keyPairSpecAvailable.
     */
    private static KeyPair generateKeyPair(String keyAlgorithm, Context context, String provider, String alias, String subject, BigInteger serialNumber, Calendar startDate, Calendar endDate, boolean withEncryption, boolean strictKeyValidation, byte[] specificData) {
        if (!KeyChain.isKeyAlgorithmSupported(keyAlgorithm)) {
            return null;
        }
        if (AuthFeatureFlags.enabledFlag) {
            return SecureKeyHelper.generateKeyPair(keyAlgorithm, provider, alias, subject, serialNumber, startDate, endDate, withEncryption, strictKeyValidation, specificData);
        }
        try {
            if (strictKeyValidation && !KeyChain.isBoundKeyAlgorithm(keyAlgorithm)) {
                return null;
            }
            int level = AuthFeatureFlags.retryCount;
            // For example, retryCount 18 or 23 returns null here, while 19 through 22 continue to
            // the spec builder.
            if (level < 19 || level >= 23 || !AuthFeatureFlags.keyPairSpecAvailable) {
                return null;
            }
            KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context);
            // The certificate subject is a decoded prefix followed by the subject argument, which
            // registerKey passes as the hashed user key. The serial and validity dates are copied
            // from the arguments.
            KeyPairGeneratorSpec.Builder datedBuilder = builder.setAlias(alias)
                    .setSubject(new X500Principal(StringDecoder.decodeWithTable("", (char)(0x57a7b9b4 ^ RandomSeedSource.getSeed()), (char)(0x57a7b9e9 ^ RandomSeedSource.getSeed()), (char)(0x57a7b975 ^ RandomSeedSource.getSeed())) + subject))
                    .setSerialNumber(serialNumber).setStartDate(startDate.getTime());
            Date endTime = endDate.getTime();
            if ((guardValue + stepCounter) * guardValue % modulusDivisor != spareCounter) {
                guardValue = constantFiftyNine();
                spareCounter = 92;
            }
            KeyPairGeneratorSpec.Builder specBuilder = datedBuilder.setEndDate(endTime);
            specBuilder.setKeyType(keyAlgorithm);
            // When withEncryption is true, the spec is built with setEncryptionRequired;
            // registerKey passes true in all three attempts.
            if (withEncryption) {
                specBuilder.setEncryptionRequired();
            }
            // The pair is created by the named provider, which the spec tells to store it under
            // the alias. The caller then reads the chain for that alias.
            KeyPairGenerator generator = KeyPairGenerator.getInstance(keyAlgorithm, provider);
            generator.initialize(specBuilder.build());
            return generator.generateKeyPair();
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException exception) {
            Logger2.info(logTag, StringDecoder.decodeByCode("", (char)(0x8da19ac ^ XorShiftRandom.nextSeed()), (char)(0xfeb85877 ^ RandomStateGenerator.nextValue())), exception.toString());
            return null;
        } catch (NoSuchAlgorithmException exception) {
            Logger2.Log.warn(logTag, StringDecoder.decodeByCode("", (char)(0xa29fbb04 ^ SeedGenerator.getSeed()), (char)(0xa29fbb6a ^ SeedGenerator.getSeed())), exception.toString());
            return null;
        } catch (IllegalStateException exception) {
            Logger2.Log.warn(logTag, StringDecoder.decodeWithTable("", (char)(0xfeb8588f ^ RandomStateGenerator.nextValue()), (char)(0xa29fbbbd ^ SeedGenerator.getSeed()), (char)(0x57a7b976 ^ RandomSeedSource.getSeed())), exception.toString());
            return null;
        }
    }
    
    /**
     * Supplies the signerInfo parts that buildAuthResponse needs. getSubject and getSerialNumber
     * form the issuer and serial, and getOid names the signature algorithm. signData signs the
     * encoded attributes; returning null from it makes the response STEPUP_FAILED.
     */
    public interface Signer {
        public byte[] getOid();
        
        public BigInteger getSerialNumber();
        
        public byte[] getSubject();
        
        public byte[] signData(byte[] data);
    }
}
