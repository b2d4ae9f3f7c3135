package com.tortazo.threatmetrix.rl.tmxbehaviosecmodule;

import com.tortazo.threatmetrix.rl.tmxbhs.ccceece;
import com.tortazo.threatmetrix.rl.tmxbhs.ccecece;
import com.tortazo.threatmetrix.rl.tmxbhs.cecccee;
import com.tortazo.threatmetrix.rl.tmxbhs.ceceece;
import com.tortazo.threatmetrix.rl.tmxbhs.ceecece;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static int xxx007800780078x = 72;
    public static int xx0078007800780078x = 1;
    public static int x00780078007800780078x = 2;
    public static int x0078x007800780078x;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String BUILD_TYPE;
    public static final int BUILD_ID = (36);
    public static final String FULL_VERSION_NAME;
    public static final String THIRDPARTY_CUSTOMER;
    public static final String VERSION_NAME;

    // The string values are decoded when the class is loaded.
    static {
        LIBRARY_PACKAGE_NAME = cecccee.cc0063ccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928cf6), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5c0), (char) (ceecece.ccc00630063cc() ^ 0x63c90549));
        BUILD_TYPE = cecccee.cc0063ccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928cc8), (char) (ceecece.ccc00630063cc() ^ 0x63c905b7), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf));
        char versionFirst = (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b);
        int versionSeed = ccceece.c0063006300630063cc();
        int state = xxx007800780078x;
        if ((xx0078007800780078x + state) * state % x00780078007800780078x != x0078x007800780078x) {
            xxx007800780078x = 84;
            x0078x007800780078x = xxxxxx0078();
        }
        FULL_VERSION_NAME = cecccee.cc0063ccc0063("", versionFirst, (char) (versionSeed ^ 0x6e85b86c), (char) (ceecece.ccc00630063cc() ^ 0x63c9054b));
        THIRDPARTY_CUSTOMER = cecccee.cc0063ccc0063("", (char) (ceecece.ccc00630063cc() ^ 0x63c905ae), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5e2), (char) (0x6e85b82b ^ ccceece.c0063006300630063cc()));
        VERSION_NAME = cecccee.cccccc0063("", (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8e3), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd9));
    }

    public static int xxxxxx0078() {
        return 13;
    }
}
