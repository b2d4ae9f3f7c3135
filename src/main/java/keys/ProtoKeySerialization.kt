package keys

import keyproto.KeyMaterialKind
import proto.OutputPrefixType

/** A key as its key manager stores it: type URL, serialized key, output prefix type and the id the prefix carries. */
class ProtoKeySerialization(
    val typeUrl: String,
    val value: ByteArray,
    val outputPrefixType: OutputPrefixType,
    val idRequirement: Int,
    val keyMaterialKind: KeyMaterialKind? = null,
) {
    companion object {
        /** A key without an id (null) is stored with id 0. */
        @JvmStatic
        fun create(
            typeUrl: String,
            value: ByteArray,
            keyMaterialKind: KeyMaterialKind,
            outputPrefixType: OutputPrefixType,
            idRequirement: Int?,
        ) = ProtoKeySerialization(typeUrl, value, outputPrefixType, idRequirement ?: 0, keyMaterialKind)
    }
}
