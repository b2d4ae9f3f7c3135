package com.tortazo.threatmetrix.rl.tmxbhs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SeedLoader {
    public static int addend = 1;
    public static int modulus = 2;
    public static int checkValue;

    public static int getConstantTwelve() {
        return 12;
    }

    public static void loadSeed(Throwable th) throws Throwable {
        Class forName = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (SeedSource.seedOnce() ^ 0xb708d5ba), (char) (KeyStream.nextInt() ^ 0x6e85b894), (char) (KeyStream.nextInt() ^ 0x6e85b828)));
        Method method = forName.getMethod(StringDecoder.decodeWithTwoKeys("", (char) (SeedStore.getSeed() ^ 0x63c905b7), (char) (KeyStream.nextInt() ^ 0x6e85b82a)), (Class[]) null);
        try {
            Object invoke = method.invoke((Object) null, (Object[]) null);
            int intValue = (((Integer) invoke).intValue() + addend) * ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (KeyStream.nextInt() ^ 0x6e85b8a6), (char) (SeedStore.getSeed() ^ 0x63c9054e)))
                .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (SeedStore.getSeed() ^ 0x63c90508), (char) (SeedSource.seedOnce() ^ 0xb708d5bb)), (Class[]) null)
                .invoke((Object) null, (Object[]) null)).intValue();
            if (intValue % modulus != checkValue) {
                try {
                    checkValue = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (MaskStream.nextInt() ^ 0x80928cd7), (char) (KeyStream.nextInt() ^ 0x6e85b82f)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (SeedSource.seedOnce() ^ 0xb708d51f), (char) (KeyStream.nextInt() ^ 0x6e85b82b)), (Class[]) null)
                        .invoke((Object) null, (Object[]) null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } catch (InvocationTargetException e2) {
            throw e2.getCause();
        }
    }
}
