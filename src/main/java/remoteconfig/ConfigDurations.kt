@file:JvmName("ConfigDurations")

package remoteconfig

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The duration of the given number of seconds, or null for null. */
@JvmName("ofSeconds")
fun ofSeconds(value: Int?): Duration? = value?.seconds
