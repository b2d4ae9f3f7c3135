package com.tortazo.threatmetrix.rl.tmxauthenticationmodule;

import com.tortazo.threatmetrix.rl.tmxauth.qddqqdd;
import com.tortazo.threatmetrix.rl.tmxauth.qdqqqdd;
import com.tortazo.threatmetrix.rl.tmxauth.qqdqqdd;
import com.tortazo.threatmetrix.rl.tmxauth.qqqdqdd;
import com.tortazo.threatmetrix.rl.tmxauth.qqqqddd;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static int c006300630063cc0063 = 26;
    public static int c0063cc0063c0063 = 1;
    public static int cc0063c0063c0063 = 2;
    public static int cccc0063c0063;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String BUILD_TYPE;
    public static final int BUILD_ID = (36);
    public static final String FULL_VERSION_NAME;
    public static final String JNI_FILENAME;
    public static final String THIRDPARTY_CUSTOMER;

    // The string values are decoded when the class is loaded.
    static {
        LIBRARY_PACKAGE_NAME = qqqqddd.d0064d00640064d0064("", (char) (qddqqdd.ddd006400640064d() ^ 0x8da1946), (char) (qddqqdd.ddd006400640064d() ^ 0x8da19fe));
        char buildTypeFirst = (char) (qqqdqdd.d00640064006400640064d() ^ 0xfeb858b5);
        char buildTypeSecond = (char) (qdqqqdd.dd00640064d0064d() ^ 0x57a7b960);
        int state = c006300630063cc0063;
        if ((c0063cc0063c0063 + state) * state % cc0063c0063c0063 != cccc0063c0063) {
            c006300630063cc0063 = c00630063c0063c0063();
            cccc0063c0063 = c00630063c0063c0063();
        }
        BUILD_TYPE = qqqqddd.d0064006400640064d0064("", buildTypeFirst, buildTypeSecond, (char) (qddqqdd.ddd006400640064d() ^ 0x8da19fc));
        FULL_VERSION_NAME = qqqqddd.d0064006400640064d0064("", (char) (qdqqqdd.dd00640064d0064d() ^ 0x57a7b95e), (char) (qddqqdd.ddd006400640064d() ^ 0x8da1905), (char) (qqdqqdd.d0064dd00640064d() ^ 0xa29fbb6c));
        JNI_FILENAME = qqqqddd.d0064d00640064d0064("", (char) (qddqqdd.ddd006400640064d() ^ 0x8da1936), (char) (qqqdqdd.d00640064006400640064d() ^ 0xfeb8587c));
        THIRDPARTY_CUSTOMER = qqqqddd.d0064d00640064d0064("", (char) (qqqdqdd.d00640064006400640064d() ^ 0xfeb85863), (char) (qddqqdd.ddd006400640064d() ^ 0x8da19ff));
    }

    public static int c00630063c0063c0063() {
        return 25;
    }
}
