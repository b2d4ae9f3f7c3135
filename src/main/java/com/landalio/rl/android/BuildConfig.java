package com.landalio.rl.android;

import com.landalio.runtime.RandomSource;
import com.landalio.runtime.SeedGenerator;
import com.landalio.runtime.SplitMix64;
import com.landalio.runtime.StringDecoder;

public final class BuildConfig {

    // Fields from default config.
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decodeTriple("",(char) (RandomSource.nextInt() ^ 0x277abcde), (char) (SplitMix64.nextInt() ^ 0x62e2195c), (char) (RandomSource.nextInt() ^ 0x277abc84));
    public static final String BUILD_TYPE = StringDecoder.decode("",(char) (SplitMix64.nextInt() ^ 0x62e219e7),(char) (SeedGenerator.getSeed() ^ 0x88fe10ce));
    public static final String FULL_VERSION_NAME = StringDecoder.decode("",(char) (SplitMix64.nextInt() ^ 0x62e219ca), (char) (RandomSource.nextInt() ^ 0x277abc83));
    public static final String THIRDPARTY_CUSTOMER = StringDecoder.decodeTriple("",(char) (RandomSource.nextInt() ^ 0x277abcf8), (char) (SeedGenerator.getSeed() ^ 0x88fe10bd), (char) (RandomSource.nextInt() ^ 0x277abc86));
    public static final int BUILD_ID = 36;
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = StringDecoder.decode("",(char) (RandomSource.nextInt() ^ 0x277abc3b), (char) (RandomSource.nextInt() ^ 0x277abc80));
    public static final boolean BUILT_AS_MODULE = true;

    public static int revisionA = 1;
    public static int revisionB = 1;

    public static int offsetA() {
        return 41;
    }

    public static int offsetB() {
        return 2;
    }
}
