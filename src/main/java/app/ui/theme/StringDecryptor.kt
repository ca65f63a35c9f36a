package app.ui.theme

import android.util.Base64

/**
 * XOR decryption helper: decodes Base64 and XORs each character with the key.
 */
fun decrypt(encrypted: String): String {
    val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
    val original = bytes.toString(Charsets.UTF_8)
    val key = ""
    return original.mapIndexed { i, c ->
        (c.code xor key[i % 28].code).toChar()
    }.joinToString("")
}

/** The call forms of the Java callers; the hidden strings stay as the callers pass them. */
object StringDecryptor {
    @JvmStatic
    fun decryptString(encrypted: String): String = decrypt(encrypted)

    @JvmStatic
    fun decode(encrypted: String): String = decrypt(encrypted)
}
