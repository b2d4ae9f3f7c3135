package platform

// The enums of the camerax pigeon API (codec variant 3, tags 129 to 139). Each travels as its raw
// value.

/** Hardware level reported by the camera info. */
enum class PlatformEnumM0(val raw: Int) {
    LIMITED(0),
    LEGACY(1),
    FULL(2),
    LEVEL3(3),
    EXTERNAL(4),
}

/** Aspect ratio of a use case. */
enum class PlatformEnumF(val raw: Int) {
    RATIO16TO9(0),
    RATIO4TO3(1),
    RATIO_DEFAULT(2),
    UNKNOWN(3),
}

/** Type of a camera state. */
enum class PlatformEnumV(val raw: Int) {
    CLOSED(0),
    CLOSING(1),
    OPEN(2),
    OPENING(3),
    PENDING_OPEN(4),
    UNKNOWN(5),
}

/** Kind of value held by an observed live value. */
enum class PlatformEnumR0(val raw: Int) {
    CAMERA_STATE(0),
    ZOOM_STATE(1),
}

/** Quality of a video recording. */
enum class PlatformEnumE2(val raw: Int) {
    SD(0),
    HD(1),
    FHD(2),
    UHD(3),
    LOWEST(4),
    HIGHEST(5),
}

/** Metering mode of a focus and metering point. */
enum class PlatformEnumT0(val raw: Int) {
    AE(0),
    AF(1),
    AWB(2),
}

/** Direction the camera lens faces. */
enum class PlatformEnumO0(val raw: Int) {
    FRONT(0),
    BACK(1),
    EXTERNAL(2),
    UNKNOWN(3),
}

/** Flash mode of an image capture. */
enum class PlatformEnumY(val raw: Int) {
    AUTO(0),
    OFF(1),
    ON(2),
}

/** Fallback rule of a resolution strategy. */
enum class PlatformEnumZ1(val raw: Int) {
    CLOSEST_HIGHER(0),
    CLOSEST_HIGHER_THEN_LOWER(1),
    CLOSEST_LOWER(2),
    CLOSEST_LOWER_THEN_HIGHER(3),
    NONE(4),
    UNKNOWN(5),
}

/** Fallback rule of an aspect ratio strategy. */
enum class PlatformEnumH(val raw: Int) {
    AUTO(0),
    NONE(1),
    UNKNOWN(2),
}

/** Error code of a camera state. */
enum class PlatformEnumS(val raw: Int) {
    CAMERA_DISABLED(0),
    CAMERA_FATAL_ERROR(1),
    CAMERA_IN_USE(2),
    DO_NOT_DISTURB_MODE_ENABLED(3),
    MAX_CAMERAS_IN_USE(4),
    OTHER_RECOVERABLE_ERROR(5),
    STREAM_CONFIG(6),
    UNKNOWN(7),
}
