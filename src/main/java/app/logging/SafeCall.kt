package app.logging

import app.logger.LoggerFactory
import app.network.SocketFactoryProvider
import uv.z_2

fun z_2.a_2.loadOrLog(provider: SocketFactoryProvider): z_2.a_2 {
    val tag = z_2.a_2::class.java.simpleName
    val log = LoggerFactory.create(tag)
    // Only logs on the main thread; the call still runs.
    if (android.os.Looper.getMainLooper() == android.os.Looper.myLooper()) {
        log.error("error! don't call from main thread!", null)
    }
    try {
        this.J(provider.socketFactory(), provider)
    } catch (e: Exception) {
        // Failures are logged and swallowed; the receiver is returned either way.
        log.error("", e)
    }
    return this
}
