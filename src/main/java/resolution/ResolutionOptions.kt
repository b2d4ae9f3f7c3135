package resolution

/** The resolution settings of a camera use case: its size strategy, when one is set. */
class ResolutionOptions(val strategy: SizeStrategy?)
