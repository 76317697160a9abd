package app.network2

import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitFactory {
    fun <T> createService(
        clazz: Class<T>,
        url: String,
        okHttpClient: OkHttpClient
    ): T {
        // Retrofit rejects a url whose path does not end in "/" with IllegalArgumentException.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(ox.a_2.f())
            .client(okHttpClient)
            .addCallAdapterFactory(yr.a_2.a.a())
            .build()
            .create(clazz)
    }
}
