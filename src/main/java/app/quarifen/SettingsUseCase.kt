/*
 * Computes an MD5 digest of a string and formats it as lowercase hex for hash().
 */
package app.quarifen

import app.jallavel.JallaVelStorage
import kotlin.text.Charsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SettingsUseCase(private val jallaVelRepository: JallaVelStorage) {

    companion object
    /**
     * Hashes the UTF-8 bytes into 16 bytes and gives a 32-character string. Masking with 0xff
     * keeps negative bytes positive: -1 becomes 255, then "ff". The loop pads single digits, so 10
     * becomes "0a". If MD5 is unavailable, the result is "".
     */
    fun md5Hex(s: String): String = try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray(Charsets.UTF_8))
            val binaryData = digest.digest()
            val hexadecimal = StringBuilder()
            for (i in binaryData.indices) {
                var hex = Integer.toHexString(binaryData[i].toInt() and 0xff)
                while (hex.length < 2) {
                    hex = "0$hex"
                }
                hexadecimal.append(hex)
            }
            hexadecimal.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }

    /**
     * The hash the QR codes carry: the MD5 hex digest of the input.
     */
    fun hash(s: String): String = md5Hex(s)
}
