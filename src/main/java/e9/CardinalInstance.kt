package e9

/** The SDK core's entry under its core package name: the one CardinalInstance. */
typealias CardinalInstance = cardinalsdk.CardinalInstance
