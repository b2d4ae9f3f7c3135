// Stand-in for the device-profiling SDK's core config (TMXConfig), not served by any registry.
package com.tortazo.threatmetrix.rl;

import android.content.Context;

/**
 * Settings for {@link TMXProfiling#init}; each setter returns the config for chaining.
 */
public class TMXConfig {
    String orgId;
    String fpServer;
    Context context;
    boolean registerForLocationServices = true;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    /** The profiling server: a URL, or a host name that is reached over https. */
    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }
}
