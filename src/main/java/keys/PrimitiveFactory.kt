package keys

import com.bumptech.glide.c_2
import java.security.GeneralSecurityException

/** Makes the primitive (cipher, MAC ...) a key stands for. */
interface PrimitiveFactory {
    @Throws(GeneralSecurityException::class)
    fun createPrimitive(input: c_2): Any
}
