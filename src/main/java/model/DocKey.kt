package model

/** A document's key: its path (the local store keys documents by path). */
typealias DocKey = String
