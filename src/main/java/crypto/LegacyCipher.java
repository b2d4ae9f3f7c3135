package crypto;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import com.it_nomads.fluttersecurestorage.ciphers.a_2;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertificateException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

/**
 * The secure storage's key cipher: wraps and unwraps the storage's AES key with an RSA key pair
 * kept in the AndroidKeyStore under the package's alias, created on first use with a certificate
 * valid for the given number of years. This one pads with PKCS#1.
 */
public class LegacyCipher implements a_2 {
    private static final String KEYSTORE = "AndroidKeyStore";

    protected final String alias;
    private final String transformation;

    public LegacyCipher(Context context, int validityYears) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        this(context, validityYears, "RSA/ECB/PKCS1Padding");
    }

    protected LegacyCipher(Context context, int validityYears, String transformation) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        this.alias = context.getPackageName() + ".FlutterSecureStoragePluginKey";
        this.transformation = transformation;
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        keyStore.load(null);
        if (keyStore.getKey(alias, null) == null) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, validityYears);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", KEYSTORE);
            generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias)
                    .setSubject(new X500Principal("CN=" + alias))
                    .setSerialNumber(BigInteger.valueOf(1))
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build());
            generator.generateKeyPair();
        }
    }

    @Override
    public byte[] wrap(Key key) throws GeneralSecurityException, IOException {
        Certificate certificate = keyStore().getCertificate(alias);
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.WRAP_MODE, certificate.getPublicKey());
        return cipher.wrap(key);
    }

    @Override
    public Key unwrap(byte[] wrapped, String algorithm) throws GeneralSecurityException, IOException {
        PrivateKey privateKey = (PrivateKey) keyStore().getKey(alias, null);
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.UNWRAP_MODE, privateKey);
        return cipher.unwrap(wrapped, algorithm, Cipher.SECRET_KEY);
    }

    private static KeyStore keyStore() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        keyStore.load(null);
        return keyStore;
    }
}
