package reflection

import descriptors.TypeDescriptor

/** The descriptor of a type given by its class. */
class ClassReference(val type: Class<*>) : TypeDescriptor
