package app.startup

import android.app.Application
import androidx.lifecycle.LifecycleOwner

/**
 * Интерфейс для запуска SDK при старте приложения.
 */
interface SdkStarter {
    fun attachApplication(app: Application)
    fun start()
    fun prepare()
    fun observe(owner: LifecycleOwner, callback: () -> Unit)
    fun release()
}
