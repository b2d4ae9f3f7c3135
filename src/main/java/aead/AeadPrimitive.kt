package aead

/** An authenticated cipher with associated data. */
interface AeadPrimitive
