/*
 * Creates a Retrofit implementation of the given service interface for a base URL. It uses the
 * supplied OkHttpClient, Gson to convert bodies, and a coroutine call adapter.
 */
package app.network2

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    fun <T> createService(
        clazz: Class<T>,
        url: String,
        okHttpClient: OkHttpClient
    ): T {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(clazz)
    }
}
