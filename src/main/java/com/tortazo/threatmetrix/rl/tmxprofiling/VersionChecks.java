package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.os.Build;

/**
 * Platform level checks of KeyHardwareSupport.
 */
public final class VersionChecks {
    public static final KeyStoreChecks keyStoreChecks = new KeyStoreChecks();
    public static final Versions versions = new Versions();

    private VersionChecks() {
    }

    public static final class KeyStoreChecks {
        private KeyStoreChecks() {
        }

        /** KeyGenParameterSpec and KeyInfo (API 23). */
        public boolean isKeyStoreAvailable() {
            return Build.VERSION.SDK_INT >= 23;
        }
    }

    public static final class Versions {
        public final BuildLevel build = new BuildLevel();

        private Versions() {
        }
    }

    public static final class BuildLevel {
        public final int sdkInt = Build.VERSION.SDK_INT;

        private BuildLevel() {
        }
    }
}
