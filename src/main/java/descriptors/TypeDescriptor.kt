package descriptors

/** Describes a serialized type. */
interface TypeDescriptor
