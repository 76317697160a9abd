package app.permission2

import android.net.Uri
import androidx.fragment.app.Fragment
import app.payment3.QrPaymentInfo
import kotlin.reflect.KClass

/**
 * The app's deep links, as the navigation graphs declare them:
 * `zalderia://app/<FragmentName>?<name>=<value>&…`.
 */
object DeepLinks {

    private const val SCHEME = "zalderia"
    private const val HOST = "app"

    fun create(destination: KClass<out Fragment>, vararg params: Pair<String, String?>): Uri {
        val builder = Uri.Builder().scheme(SCHEME).authority(HOST).appendPath(destination.java.simpleName)
        params.forEach { (name, value) -> builder.appendQueryParameter(name, value.orEmpty()) }
        return builder.build()
    }

    /**
     * Reads the QR payment of a link: p point, s sum, i additional info, d id, t terminal and f
     * the features, comma-separated. A missing parameter reads as empty.
     */
    fun parseParams(link: Uri): QrPaymentInfo {
        fun param(name: String) = link.getQueryParameter(name).orEmpty()
        return QrPaymentInfo(
            sum = param("s"),
            point = param("p"),
            additionalInfo = param("i"),
            id = param("d"),
            terminalId = param("t"),
            features = param("f").split(',').filter { it.isNotEmpty() },
        )
    }
}
