package com.tortazo.threatmetrix.rl.tmxbhs;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class GuardedCipherInputStream extends CipherInputStream {

    public static int checkValue = 77;

    public static int offset = 1;

    public static int modulus = 2;

    public static int expectedRemainder;

    public GuardedCipherInputStream(InputStream inputStream, Cipher cipher) {
        super(inputStream, cipher);
    }

    public static int resetValue() {
        return 70;
    }

    @Override
    public int available() throws IOException {
        try {
            InputStream source = this.in;
            if ((offset + checkValue) * checkValue % modulus != expectedRemainder) {
                Method firstMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b826), (char) (MaskGenerator.nextMask() ^ 0x63c90547))).getMethod(StringDecoder.decodeWithTwoKeys("", (char) (XorshiftKey.nextInt() ^ 0x80928c85), (char) (MaskSource.nextMask() ^ 0xb708d5bb)), null);
                Object firstValue;
                try {
                    firstValue = firstMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int factor = ((Integer) firstValue).intValue() + offset;
                Method secondMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (MaskGenerator.nextMask() ^ 0x63c905d5), (char) (MaskSource.nextMask() ^ 0xb708d555), (char) (MaskGenerator.nextMask() ^ 0x63c9054d))).getMethod(StringDecoder.decodeWithThreeKeys("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b804), (char) (XoroshiroKey.nextInt() ^ 0x6e85b8b6), (char) (XorshiftKey.nextInt() ^ 0x80928cd8)), null);
                Object secondValue;
                try {
                    secondValue = secondMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (((Integer) secondValue).intValue() * factor % modulus != expectedRemainder) {
                    Method checkMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b87c), (char) (XorshiftKey.nextInt() ^ 0x80928cdb))).getMethod(StringDecoder.decodeWithThreeKeys("", (char) (MaskSource.nextMask() ^ 0xb708d5c5), (char) (MaskGenerator.nextMask() ^ 0x63c905a3), (char) (XoroshiroKey.nextInt() ^ 0x6e85b828)), null);
                    Object checkResult;
                    try {
                        checkResult = checkMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkValue = (Integer) checkResult;
                    Method remainderMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (MaskGenerator.nextMask() ^ 0x63c905fc), (char) (MaskGenerator.nextMask() ^ 0x63c9054e))).getMethod(StringDecoder.decodeWithTwoKeys("", (char) (XoroshiroKey.nextInt() ^ 0x6e85b8af), (char) (MaskSource.nextMask() ^ 0xb708d5b4)), null);
                    Object remainderResult;
                    try {
                        remainderResult = remainderMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedRemainder = (Integer) remainderResult;
                }
                checkValue = 38;
                Method lastMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (XorshiftKey.nextInt() ^ 0x80928c76), (char) (XoroshiroKey.nextInt() ^ 0x6e85b8a8), (char) (MaskGenerator.nextMask() ^ 0x63c9054a))).getMethod(StringDecoder.decodeWithThreeKeys("", (char) (XorshiftKey.nextInt() ^ 0x80928cbd), (char) (MaskGenerator.nextMask() ^ 0x63c905d0), (char) (XorshiftKey.nextInt() ^ 0x80928cd8)), null);
                Object lastValue;
                try {
                    lastValue = lastMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                expectedRemainder = (Integer) lastValue;
            }
            return source.available();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
