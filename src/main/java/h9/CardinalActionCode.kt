package h9

/** The SDK core names the action codes here; they are validation.CardinalActionCode. */
typealias CardinalActionCode = validation.CardinalActionCode
