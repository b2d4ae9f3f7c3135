package com.tortazo.threatmetrix.rl.tmxprofiling;

public class DetectorFactory {
    private VpnInfoProvider detector = null;

    public static class Holder {
        /**
         * Created when Holder is first loaded, on the first getInstance call.
         */
        private static final DetectorFactory INSTANCE = new DetectorFactory();

        private Holder() {
        }

        public static DetectorFactory getInstance() {
            return INSTANCE;
        }
    }

    public static DetectorFactory getInstance() {
        return Holder.getInstance();
    }

    /**
     * Built on the first call and then cached, and the first matching range wins. An API level
     * outside every range returns null, and the check runs again on each call.
     */
    public VpnInfoProvider getDetector() {
        VpnInfoProvider vpnInfoProvider = this.detector;
        if (vpnInfoProvider == null) {
            int apiLevel = DeviceConstants.Platform.Current.apiLevel;
            if (apiLevel >= DeviceConstants.Platform.Levels.BASIC_MIN && apiLevel <= DeviceConstants.Platform.Levels.BASIC_MAX) {
                this.detector = new BasicVpnDetector();
            } else if (apiLevel == DeviceConstants.Platform.Levels.CAPABILITIES_LEVEL) {
                this.detector = new AndroidVpnDetector();
            } else if (apiLevel >= DeviceConstants.Platform.Levels.FALLBACK_MIN) {
                this.detector = new FallbackVpnDetector();
            }
        }
        return this.detector;
    }
}
