package platform

/** A live value of the camera (its state or its zoom state) and which kind it is, handed to Dart as one instance. */
class PlatformValue(val value: Any, val type: PlatformValueType)

/** The camerax APIs' name for the kind of live value. */
typealias PlatformValueType = PlatformEnumR0
