package sessions

/** The sessions component; it provides the shared session repository on demand. */
class SessionComponentImpl(repository: () -> SharedSessionRepository) : SessionComponent {
    val sharedSessionRepositoryProvider = Provider(repository)

    class Provider(private val create: () -> SharedSessionRepository) {
        private val instance by lazy { create() }

        fun get(): SharedSessionRepository = instance
    }
}
