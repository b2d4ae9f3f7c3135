package com.landalio.runtime;

public final class Constants {
    // Encoded strings, decoded when the class loads
    public static final String keyFragment01 = StringDecoder.decodeWithTwoKeys("", (char)(SplitMix64.nextInt() ^ 0x62e219e6), (char)(CharKeyProviderD.nextInt() ^ 0xe72c633));
    public static final String keyFragment02 = StringDecoder.decodeWithTwoKeys("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c6f6), (char)(RandomSource.nextInt() ^ 0x277abc81));
    public static final String keyFragment03 = StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x277abce8), (char)(CharKeyProviderD.nextInt() ^ 0xe72c6b0), (char)(RandomSource.nextInt() ^ 0x277abc87));
    public static final String keyFragment04 = StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x277abc3b), (char)(RandomSource.nextInt() ^ 0x277abc81));
    public static final String keyFragment05 = StringDecoder.decodeWithThreeKeys("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c66b), (char)(RandomSource.nextInt() ^ 0x277abc0d), (char)(SplitMix64.nextInt() ^ 0x62e21910));
    public static final String keyFragment06 = StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x88fe10f8), (char)(CharKeyProviderD.nextInt() ^ 0xe72c636));
    public static final String keyFragment07 = StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x88fe1059), (char)(RandomSource.nextInt() ^ 0x277abc05), (char)(SplitMix64.nextInt() ^ 0x62e21911));
    public static final String keyFragment08 = StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x88fe1069), (char)(RandomSource.nextInt() ^ 0x277abc8e));
    public static final String keyFragment09 = StringDecoder.decodeWithTwoKeys("", (char)(SplitMix64.nextInt() ^ 0x62e219c6), (char)(RandomSource.nextInt() ^ 0x277abc8f));
    public static final String keyFragment10 = StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x88fe10db), (char)(CharKeyProviderD.nextInt() ^ 0xe72c675), (char)(SeedGenerator.getSeed() ^ 0x88fe10c8));
    public static final String keyFragment11 = StringDecoder.decodeWithTwoKeys("=", (char)(SeedGenerator.getSeed() ^ 0x88fe1001), (char)(SeedGenerator.getSeed() ^ 0x88fe10c5));
    public static final String keyFragment12 = StringDecoder.decodeWithThreeKeys(")", (char)(CharKeyProviderD.nextInt() ^ 0xe72c63d), (char)(SeedGenerator.getSeed() ^ 0x88fe1003), (char)(SeedGenerator.getSeed() ^ 0x88fe10c9));
    public static final String keyFragment13 = StringDecoder.decodeWithThreeKeys("6", (char)(RandomSource.nextInt() ^ 0x277abc3a), (char)(SeedGenerator.getSeed() ^ 0x88fe104c), (char)(RandomSource.nextInt() ^ 0x277abc86));
    public static final String keyFragment14 = StringDecoder.decodeWithThreeKeys("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c6f7), (char)(SplitMix64.nextInt() ^ 0x62e21923), (char)(CharKeyProviderD.nextInt() ^ 0xe72c634));
    public static final String keyFragment15 = StringDecoder.decodeWithTwoKeys("", (char)(SplitMix64.nextInt() ^ 0x62e219d5), (char)(RandomSource.nextInt() ^ 0x277abc81));
    public static final String keyFragment16 = StringDecoder.decodeWithTwoKeys(" ", (char)(RandomSource.nextInt() ^ 0x277abcac), (char)(RandomSource.nextInt() ^ 0x277abc84));
    public static final String keyFragment17 = StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x88fe1003), (char)(CharKeyProviderD.nextInt() ^ 0xe72c690), (char)(CharKeyProviderD.nextInt() ^ 0xe72c632));
    public static final String keyFragment18 = StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x88fe10c8), (char)(CharKeyProviderD.nextInt() ^ 0xe72c675), (char)(SplitMix64.nextInt() ^ 0x62e21915));
    public static final String keyFragment19 = StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x277abc14), (char)(CharKeyProviderD.nextInt() ^ 0xe72c63b), (char)(CharKeyProviderD.nextInt() ^ 0xe72c636));
    public static final String keyFragment20 = StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x277abc2a), (char)(RandomSource.nextInt() ^ 0x277abc84));
    public static final String keyFragment21 = StringDecoder.decodeWithThreeKeys("", (char)(SplitMix64.nextInt() ^ 0x62e21975), (char)(SeedGenerator.getSeed() ^ 0x88fe10e6), (char)(CharKeyProviderD.nextInt() ^ 0xe72c630));
    public static final String keyFragment22 = StringDecoder.decodeWithThreeKeys(".", (char)(CharKeyProviderD.nextInt() ^ 0xe72c686), (char)(SeedGenerator.getSeed() ^ 0x88fe10e3), (char)(CharKeyProviderD.nextInt() ^ 0xe72c633));
    public static final String keyFragment23 = StringDecoder.decodeWithThreeKeys("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c681), (char)(CharKeyProviderD.nextInt() ^ 0xe72c659), (char)(SeedGenerator.getSeed() ^ 0x88fe10cd));
    public static final String keyFragment24 = StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x88fe10ec), (char)(SplitMix64.nextInt() ^ 0x62e2191a));
    public static final String keyFragment25 = StringDecoder.decodeWithTwoKeys("", (char)(SplitMix64.nextInt() ^ 0x62e219d2), (char)(CharKeyProviderD.nextInt() ^ 0xe72c631));
    public static final String keyFragment26;
    public static final String keyFragment27;
    public static final String keyFragment28;
    public static final String keyFragment29;
    public static final String keyFragment30;
    public static final String keyFragment31;
    public static final String keyFragment32;
    public static final String keyFragment33;
    public static final String keyFragment34;
    public static final String keyFragment35;

    public static int seedValue = 38;
    public static int flagValue = 1;
    public static int checkModulus = 2;

    static {
        char seedFragment = (char)(SeedGenerator.getSeed() ^ 0x88fe10aa);
        if ((Constants.seedValue + Constants.flagValue) * Constants.seedValue % Constants.getModulusBase() != 0) {
            Constants.seedValue = 11;
            Constants.flagValue = 44;
        }
        keyFragment26 = StringDecoder.decodeWithTwoKeys("", seedFragment, (char)(RandomSource.nextInt() ^ 0x277abc84));
        if ((Constants.seedValue + Constants.flagValue) * Constants.seedValue % Constants.checkModulus != 0) {
            Constants.seedValue = Constants.getSeedOffset();
            Constants.flagValue = Constants.getSeedOffset();
        }
        keyFragment27 = StringDecoder.decodeWithTwoKeys("", (char)(SplitMix64.nextInt() ^ 0x62e219f3), (char)(SeedGenerator.getSeed() ^ 0x88fe10c9));
        keyFragment28 = StringDecoder.decodeWithThreeKeys("-", (char)(SeedGenerator.getSeed() ^ 0x88fe1045), (char)(SplitMix64.nextInt() ^ 0x62e21922), (char)(CharKeyProviderD.nextInt() ^ 0xe72c634));
        keyFragment29 = StringDecoder.decodeWithThreeKeys("4", (char)(CharKeyProviderD.nextInt() ^ 0xe72c615), (char)(SeedGenerator.getSeed() ^ 0x88fe1025), (char)(SeedGenerator.getSeed() ^ 0x88fe10ce));
        keyFragment30 = StringDecoder.decodeWithTwoKeys("0", (char)(SeedGenerator.getSeed() ^ 0x88fe10ae), (char)(RandomSource.nextInt() ^ 0x277abc8f));
        keyFragment31 = StringDecoder.decodeWithTwoKeys("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c6d1), (char)(CharKeyProviderD.nextInt() ^ 0xe72c631));
        keyFragment32 = StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x277abc03), (char)(CharKeyProviderD.nextInt() ^ 0xe72c63d));
        keyFragment33 = StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x88fe10f5), (char)(RandomSource.nextInt() ^ 0x277abc80));
        keyFragment34 = StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x277abcc1), (char)(CharKeyProviderD.nextInt() ^ 0xe72c63d));
        keyFragment35 = StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x88fe1075), (char)(RandomSource.nextInt() ^ 0x277abcce), (char)(SeedGenerator.getSeed() ^ 0x88fe10c9));
    }

    private Constants() {
    }

    public static int getModulusBase() {
        return 2;
    }

    public static int getSeedOffset() {
        return 23;
    }

}
