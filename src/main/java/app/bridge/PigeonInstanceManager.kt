package app.bridge

import java.util.IdentityHashMap

/**
 * The instances that Dart and the host share through the pigeon proxy APIs, each under one
 * identifier. Dart's identifiers are below 65536; the host's come from [ErrorLogger] variant 4,
 * which offsets a shared counter by 65536, so the two never collide.
 */
class PigeonInstanceManager {
    private val instances = HashMap<Long, Any>()
    private val identifiers = IdentityHashMap<Any, Long>()
    private val nextHostIdentifier = ErrorLogger(4)

    /** Keeps an instance that Dart created under the identifier Dart chose. */
    @Synchronized
    fun addDartCreatedInstance(instance: Any, identifier: Long) {
        require(identifier >= 0) { "Identifier must be >= 0: $identifier" }
        require(!instances.containsKey(identifier)) { "Identifier has already been added: $identifier" }
        instances[identifier] = instance
        identifiers[instance] = identifier
    }

    /** Keeps an instance that the host created and returns its new identifier. */
    @Synchronized
    fun addHostCreatedInstance(instance: Any): Long {
        require(!identifiers.containsKey(instance)) { "Instance of ${instance.javaClass} has already been added." }
        val identifier = (nextHostIdentifier(null) as Int).toLong()
        instances[identifier] = instance
        identifiers[instance] = identifier
        return identifier
    }

    @Synchronized
    fun getInstance(identifier: Long): Any? = instances[identifier]

    @Synchronized
    fun getIdentifierForStrongReference(instance: Any?): Long? = if (instance == null) null else identifiers[instance]

    @Synchronized
    fun containsInstance(instance: Any?): Boolean = instance != null && identifiers.containsKey(instance)

    /**
     * Drops the instance Dart no longer holds and gives its identifier to [onRemoved], which tells
     * Dart that the host's reference is gone too. Returns the instance, or null if none was kept.
     */
    fun remove(identifier: Long, onRemoved: (Long) -> Unit): Any? {
        val instance = synchronized(this) {
            val removed = instances.remove(identifier)
            if (removed != null) {
                identifiers.remove(removed)
            }
            removed
        }
        if (instance != null) {
            onRemoved(identifier)
        }
        return instance
    }
}
