package keys

import com.bumptech.glide.c_2
import java.security.GeneralSecurityException
import proto.OutputPrefixType

/** A key known only by its serialization, for a key type with no key class of its own. */
class LegacyProtoKey(val serialization: ProtoKeySerialization) : c_2() {
    companion object {
        /** Only a key without an id may have no prefix; RAW keys have no id and all others have one. */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun checkSerialization(serialization: ProtoKeySerialization) {
            if ((serialization.outputPrefixType == OutputPrefixType.RAW) != (serialization.idRequirement == 0)) {
                throw GeneralSecurityException(
                    "Output prefix type " + serialization.outputPrefixType + " does not match id " + serialization.idRequirement
                )
            }
        }
    }
}
