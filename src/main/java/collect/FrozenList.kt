package collect

/** The immutable list under the name some callers use (the same thing as [FixedList]). */
typealias FrozenList = FixedList<Any?>

/** The builder of [FrozenList]s. */
typealias FrozenListBuilder = FixedList.Builder
