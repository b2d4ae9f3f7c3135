package model

/** Holds one value to be copied. */
class ValueHolder(val value: Any?)
