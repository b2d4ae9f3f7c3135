package unnamed

/** A pigeon message holding one flag. */
data class BooleanFlagA(val value: Boolean? = null)

/** A pigeon message holding one flag: for the wakelock, whether the screen is kept on. */
data class BooleanFlagB(val value: Boolean? = null)
