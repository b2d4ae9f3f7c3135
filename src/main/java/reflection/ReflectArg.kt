package reflection

/** One argument of a reflective call: its declared parameter type and its value. */
class ReflectArg(val type: Class<*>, val value: Any?)
