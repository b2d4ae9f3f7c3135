package inappmessaging

/**
 * Whether this device is a test device of in-app messaging, and whether the install is fresh
 * (counted over the first fetches), both kept as flags.
 */
class TestDeviceHelper(@JvmField val flagStore: FlagStore) {
    @JvmField
    var isTestDevice = flagStore.getFlag("test_device", false)

    @JvmField
    var isFreshInstall = flagStore.getFlag("fresh_install", true)

    @JvmField
    var freshInstallCount = 0
}
