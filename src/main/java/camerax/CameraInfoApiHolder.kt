package camerax

/** The Camera2CameraInfo proxy API of a registrar. */
class CameraInfoApiHolder(@JvmField val registrar: CameraXRegistrar)
