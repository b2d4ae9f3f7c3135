package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * The device key's signature over a profile, with what the server needs to check it, or the
 * reason there is none (error set, the rest null).
 */
public class ProfileResult {
    public String error;
    public String signature;
    public String salt;
    public String creationTime;
    public String algorithm;
    public String publicKeyBytes;
    public String createdFlag;
}
