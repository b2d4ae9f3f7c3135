package shape

/** An operation on a shape's path, handed to a named handler. */
class ShapePath
