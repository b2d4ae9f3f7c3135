package keys

import proto.OutputPrefixType

/** A key as its key manager stores it: type URL, serialized key, output prefix type and the id the prefix carries. */
class ProtoKeySerialization(
    val typeUrl: String,
    val value: ByteArray,
    val outputPrefixType: OutputPrefixType,
    val idRequirement: Int,
)
