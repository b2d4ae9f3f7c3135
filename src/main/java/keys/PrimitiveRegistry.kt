package keys

import java.security.GeneralSecurityException

/** The key managers by primitive class and key type URL. */
class PrimitiveRegistry {

    /** Makes primitives from serialized keys of one type. */
    fun interface Manager {
        @Throws(GeneralSecurityException::class)
        fun getPrimitive(serializedKey: ByteArray): Any
    }

    private val managers = HashMap<Pair<Class<*>, String>, Manager>()

    @Synchronized
    fun register(primitiveClass: Class<*>, typeUrl: String, manager: Manager) {
        managers[primitiveClass to typeUrl] = manager
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun getManager(primitiveClass: Class<*>, typeUrl: String): Manager {
        return managers[primitiveClass to typeUrl]
            ?: throw GeneralSecurityException("No key manager found for key type $typeUrl and primitive ${primitiveClass.name}")
    }

    companion object {
        @JvmField
        val INSTANCE = PrimitiveRegistry()
    }
}
