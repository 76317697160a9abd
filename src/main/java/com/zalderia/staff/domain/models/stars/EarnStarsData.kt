/*
 * Holds six string fields parsed from an ampersand-separated key=value payload and can be passed
 * between Android components as a Parcelable. The companion create builds it only when every field
 * ends up non-empty.
 */
package com.zalderia.staff.domain.models.stars

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EarnStarsData(
    val fn: String,
    val fd: String,
    val fp: String,
    val n: String,
    val s: String,
    val t: String,
) : Parcelable {

    companion object {
        /**
         * Parses a QR payload of the form "key=value&key=value".
         * Returns null if any of the fields is missing or empty.
         */
        fun create(qr: String): EarnStarsData? {
            var fileName = ""
            var fileDescription = ""
            var filePath = ""
            var name = ""
            var state = ""
            var type = ""

            qr.split("&").forEach {
                // Appending an empty element keeps pair[1] in range when a segment has no "=", so
                // "fn" alone gives an empty value. In "fn=a=b" only "a" is kept.
                val pair = it.split("=") + ""
                // Unknown keys are skipped. When a key repeats, or both "fd" and "i" appear, the
                // value that comes last wins.
                when (pair[0]) {
                    "fn" -> {
                        fileName = pair[1]
                    }
                    "fd" -> {
                        fileDescription = pair[1]
                    }
                    "fp" -> {
                        filePath = pair[1]
                    }
                    "n" -> {
                        name = pair[1]
                    }
                    "s" -> {
                        state = pair[1]
                    }
                    "t" -> {
                        type = pair[1]
                    }
                    // "i" is accepted in place of "fd"
                    "i" -> {
                        fileDescription = pair[1]
                    }
                }

            }

            val listProps =
                listOf(fileName, fileDescription, filePath, name, state, type)
            // An empty qr, or any field that is never set, gives null.
            return if (!listProps.any { str ->
                    str == ""
                }
            ) {
                EarnStarsData(fileName, fileDescription, filePath, name, state, type)
            } else {
                null
            }
        }
    }
}
