// Stand-in for the device-profiling SDK's core module interface (TMXModuleInitializerInterface), not served by any registry.
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

/**
 * A module of the SDK (authentication, device security health, behaviour): the core calls
 * initialize when it loads the module and keeps the named object it gives back.
 */
public interface TMXModuleInitializerInterface {
    Pair<String, Object> initialize();

    String getModuleVersion();

    String getNativeLibName();
}
