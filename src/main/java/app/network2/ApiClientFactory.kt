/*
 * Builds an OkHttpClient for one SectionType with a Chucker interceptor, then an AuthInterceptor
 * for that section, then the shared defaults, system trust and timeouts.
 */
package app.network2

import android.content.Context
import app.credentials.SessionStore
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient

object ApiClientFactory {
    val instance: ApiClientFactory get() = this

    fun createClient(
        context: Context,
        authStorage: SessionStore,
        clientType: SectionType
    ): OkHttpClient {
        val httpInterceptor = ChuckerInterceptor.Builder(context)
            .alwaysReadResponseBody(true)
            .createShortcut(true)
            .build()

        // Interceptors run in the order they are added, so Chucker records the request before the
        // auth headers are set.
        return OkHttpClient.Builder()
            .addInterceptor(httpInterceptor)
            .addInterceptor(AuthInterceptor(authStorage, clientType))
            .withDefaults()
            .withSystemTrust()
            .withTimeouts()
            .build()
    }
}
