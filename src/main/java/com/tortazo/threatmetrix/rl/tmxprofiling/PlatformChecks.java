package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.os.Build;

/**
 * Which key store features the platform has, by API level.
 */
public final class PlatformChecks {

    private PlatformChecks() {
    }

    public static final class Versions {
        private Versions() {
        }

        public static final class Current {
            public static final int level = Build.VERSION.SDK_INT;

            private Current() {
            }
        }

        /** From this level on keys are described by KeyInfo instead of KeyChain. */
        public static final class Minimum {
            public static final int required = 23;

            private Minimum() {
            }
        }
    }

    public static final class Checks {
        private Checks() {
        }

        /** The AndroidKeyStore provider (API 18). */
        public static boolean isKeyStoreReady() {
            return Versions.Current.level >= 18;
        }

        public static boolean hasKeyChain() {
            return Versions.Current.level >= 18;
        }

        /** Signing with a key store entry (API 18). */
        public static boolean hasSecureStorage() {
            return Versions.Current.level >= 18;
        }

        /** KeyInfo and KeyGenParameterSpec (API 23). */
        public static boolean hasKeyStoreSupport() {
            return Versions.Current.level >= Versions.Minimum.required;
        }
    }
}
