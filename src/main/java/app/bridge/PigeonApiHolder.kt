/*
 * Holds the pigeon registrar; the kind constructor argument is accepted but not stored.
 */
package app.bridge

import com.solretix.crypto.hx

class PigeonApiHolder(
    @JvmField val pigeonRegistrar: hx,
    kind: Int,
)
