package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;

/**
 * A request to sign a profile with the device key.
 */
public class ProfileRequest {
    public final Context context;

    public ProfileRequest(Context context) {
        this.context = context;
    }
}
