package aead

import java.security.GeneralSecurityException
import java.util.concurrent.CopyOnWriteArrayList

/** The key management service clients; each serves the key URIs it supports. */
object KmsClients {

    interface Client {
        fun doesSupport(keyUri: String): Boolean

        @Throws(GeneralSecurityException::class)
        fun getAead(keyUri: String): AeadPrimitive
    }

    private val clients = CopyOnWriteArrayList<Client>()

    @JvmStatic
    fun add(client: Client) {
        clients.add(client)
    }

    /** The first client that supports the URI. */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun forUri(keyUri: String): Client {
        for (client in clients) {
            if (client.doesSupport(keyUri)) {
                return client
            }
        }
        throw GeneralSecurityException("No KMS client does support: $keyUri")
    }
}
