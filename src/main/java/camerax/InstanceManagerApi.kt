package camerax

/** The camerax PigeonInternalInstanceManager host API: Dart drops its strong references through it. */
class InstanceManagerApi(@JvmField val registrar: CameraXRegistrar)
