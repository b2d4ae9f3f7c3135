package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Process-wide mutable static flags, all starting false or zero.
 */
public class AuthFeatureFlags {
	private AuthFeatureFlags() { }
	
    public static boolean debugFlag = false;
    public static boolean enabledFlag = false;
    public static int retryCount = 0;
    public static boolean verifiedFlag = false;
    // Whether KeyPairGeneratorSpec may be used for new keys.
    public static boolean keyPairSpecAvailable = false;
}
