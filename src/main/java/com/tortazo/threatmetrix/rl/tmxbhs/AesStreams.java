package com.tortazo.threatmetrix.rl.tmxbhs;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesStreams {

    public static int minimum = 1;
    public static int adjustment = 14;
    public static int modulus = 2;
    public static int modulusControl;

    public static int getAlternateAdjustment() {
        return 23;
    }

    public static int getModulus() {
        return 2;
    }

    public static InputStream wrapDecrypt(InputStream inputStream, byte[] keyBytes, byte[] ivBytes) throws IOException {
        try {
            GuardedCipherInputStream decryptingStream;
            try {
                IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decodeWithThreeKeys("", (char) (KeyStream.nextInt() ^ 0x6e85b894), (char) (KeyStream.nextInt() ^ 0x6e85b8a3), (char) (KeyStream.nextInt() ^ 0x6e85b82e)));
                Cipher instance = Cipher.getInstance(StringDecoder.decodeWithTwoKeys("", (char) (KeyStream.nextInt() ^ 0x6e85b89e), (char) (KeyStream.nextInt() ^ 0x6e85b82c)));
                instance.init(2, secretKeySpec, ivSpec);
                decryptingStream = new GuardedCipherInputStream(inputStream, instance);
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
            int product = (minimum + adjustment) * adjustment;
            int divisor;
            try {
                divisor = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (SeedSource.seedOnce() ^ 0xb708d508), (char) (KeyStream.nextInt() ^ 0x6e85b8a3), (char) (MaskStream.nextInt() ^ 0x80928cdc)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (KeyStream.nextInt() ^ 0x6e85b89e), (char) (SeedStore.getSeed() ^ 0x63c9054c)), (Class[]) null)
                    .invoke((Object) null, (Object[]) null)).intValue();
            } catch (InvocationTargetException e2) {
                throw e2.getCause();
            }
            if (product % divisor != modulusControl) {
                adjustment = 74;
                modulusControl = 24;
                if ((minimum + 74) * 74 % modulus != 0) {
                    try {
                        adjustment = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (KeyStream.nextInt() ^ 0x6e85b822), (char) (KeyStream.nextInt() ^ 0x6e85b829)))
                            .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (SeedSource.seedOnce() ^ 0xb708d5ee), (char) (SeedSource.seedOnce() ^ 0xb708d5b1), (char) (SeedStore.getSeed() ^ 0x63c9054a)), (Class[]) null)
                            .invoke((Object) null, (Object[]) null)).intValue();
                        modulusControl = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (MaskStream.nextInt() ^ 0x80928c15), (char) (SeedSource.seedOnce() ^ 0xb708d5ed), (char) (KeyStream.nextInt() ^ 0x6e85b82e)))
                            .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (MaskStream.nextInt() ^ 0x80928cfa), (char) (SeedSource.seedOnce() ^ 0xb708d5e0), (char) (MaskStream.nextInt() ^ 0x80928cd9)), (Class[]) null)
                            .invoke((Object) null, (Object[]) null)).intValue();
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return decryptingStream;
                }
            }
            return decryptingStream;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] decryptAes(byte[] data, byte[] keyBytes, byte[] ivBytes) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decodeWithThreeKeys("", (char) (KeyStream.nextInt() ^ 0x6e85b8e7), (char) (SeedSource.seedOnce() ^ 0xb708d5ed), (char) (MaskStream.nextInt() ^ 0x80928cdc)));
            if ((minimum + adjustment) * adjustment % modulus != modulusControl) {
                try {
                    adjustment = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (SeedStore.getSeed() ^ 0x63c905f2), (char) (MaskStream.nextInt() ^ 0x80928c03), (char) (KeyStream.nextInt() ^ 0x6e85b829)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (SeedStore.getSeed() ^ 0x63c9056e), (char) (SeedStore.getSeed() ^ 0x63c90538), (char) (MaskStream.nextInt() ^ 0x80928cdf)), (Class[]) null)
                        .invoke((Object) null, (Object[]) null)).intValue();
                    modulusControl = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (SeedStore.getSeed() ^ 0x63c9052d), (char) (KeyStream.nextInt() ^ 0x6e85b82b)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (SeedStore.getSeed() ^ 0x63c905eb), (char) (KeyStream.nextInt() ^ 0x6e85b82e)), (Class[]) null)
                        .invoke((Object) null, (Object[]) null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            Cipher instance = Cipher.getInstance(StringDecoder.decodeWithThreeKeys("", (char) (SeedStore.getSeed() ^ 0x63c90568), (char) (MaskStream.nextInt() ^ 0x80928c8e), (char) (0x6e85b82b ^ KeyStream.nextInt())));
            instance.init(2, secretKeySpec, ivParameterSpec);
            return instance.doFinal(data);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] encryptAes(byte[] data, byte[] keyBytes, byte[] ivBytes) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decodeWithTwoKeys("", (char) (SeedStore.getSeed() ^ 0x63c90542), (char) (MaskStream.nextInt() ^ 0x80928cdb)));
            Cipher instance = Cipher.getInstance(StringDecoder.decodeWithThreeKeys("", (char) (SeedSource.seedOnce() ^ 0xb708d5ee), (char) (MaskStream.nextInt() ^ 0x80928cdf), (char) (SeedStore.getSeed() ^ 0x63c9054a)));
            if ((minimum + adjustment) * adjustment % modulus != modulusControl) {
                try {
                    adjustment = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (MaskStream.nextInt() ^ 0x80928c07), (char) (KeyStream.nextInt() ^ 0x6e85b869), (char) (SeedSource.seedOnce() ^ 0xb708d5b5)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (MaskStream.nextInt() ^ 0x80928c2e), (char) (SeedStore.getSeed() ^ 0x63c9052c), (char) (0x63c9054a ^ SeedStore.getSeed())), (Class[]) null)
                        .invoke((Object) null, (Object[]) null)).intValue();
                    modulusControl = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.seedOnce() ^ 0xb708d50f), (char) (SeedStore.getSeed() ^ 0x63c9054c)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (MaskStream.nextInt() ^ 0x80928c54), (char) (SeedSource.seedOnce() ^ 0xb708d5b7)), (Class[]) null)
                        .invoke((Object) null, (Object[]) null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            instance.init(1, secretKeySpec, ivParameterSpec);
            return instance.doFinal(data);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
