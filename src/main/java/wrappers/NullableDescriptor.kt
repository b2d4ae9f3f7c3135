package wrappers

import descriptors.TypeDescriptor

/** The nullable form of a type: it wraps the descriptor of the type itself. */
class NullableDescriptor(val original: TypeDescriptor) : TypeDescriptor
