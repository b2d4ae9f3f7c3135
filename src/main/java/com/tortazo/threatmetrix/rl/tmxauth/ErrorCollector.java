package com.tortazo.threatmetrix.rl.tmxauth;

import com.tortazo.threatmetrix.rl.crypto.StringUtil;

import java.util.HashSet;
import java.util.Set;

public final class ErrorCollector
{
    public static int ERROR_BASE_MODULUS = 2;
    public static int ERROR_CHECK_PRIME;
    public static int seeda;
    public static int ERROR_CHECK_VALUE;
    private static final String decodedValue;
    private static Set<String> seedb;
    private static final Object seedc;

    static {
        seeda = 38;
        ERROR_CHECK_PRIME = 1;
        char c = (char) (ResourceCodeDecoder.getSeed()^0x57a7b991);
        int check = seeda;
        if ((ERROR_CHECK_PRIME + check) * check % ERROR_BASE_MODULUS != ERROR_CHECK_VALUE) {
            seeda = getMagicValue();
            ERROR_CHECK_VALUE = 63;
        }
        decodedValue = StringDecoder.decodeString("", c, (char) (ConstantCodeDecoder.nextValue()^0xFEB8583C), (char) (IntKeyDecoder.nextSeed()^0x8DA19FC));
        seedb = new HashSet<String>();
        seedc = new Object();
    }

    private ErrorCollector() {}

    public static int getMagicValue() { return 61; }

    /**
     * Returns a copy of the error strings currently stored
     *
     * @return returns a copy of the error strings currently stored
     */
    public static Set<String> getCollectedErrors()
    {
        HashSet<String> errCopy = new HashSet<String>();
        synchronized (seedc)
        {
            if (!seedb.isEmpty())
            {
                errCopy.addAll(seedb);
            }
        }

        return errCopy;
    }

    public static void recordException(Exception e)
    {
        if (e instanceof SecurityException)
        {
            String errString = StringUtil.substringBetween(e.toString(), StringDecoder.decodeString("", (char) (CharKeyDecoder.getSeed()^0xA29FBB14), (char) (CharKeyDecoder.getSeed()^0xA29FBBA6), (char) (CharKeyDecoder.getSeed()^0xA29FBB6F)), StringDecoder.decodeString("", (char) (ResourceCodeDecoder.getSeed()^0x57a7b954), (char) (ConstantCodeDecoder.nextValue()^0xFEB85834), (char) (IntKeyDecoder.nextSeed()^0x8DA19F9)), true);

            if(StringUtil.hasText(errString)){
                synchronized (seedc){
                    seedb.add(errString);
                }

            }
        }
    }

}
