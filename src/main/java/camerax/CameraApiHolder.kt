package camerax

/** The Camera proxy API of a registrar; Dart's answers to its announcements come back through it. */
class CameraApiHolder(@JvmField val registrar: CameraXRegistrar)
