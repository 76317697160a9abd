package app.startup

import android.app.Application
import androidx.lifecycle.c0_2

/**
 * Интерфейс для запуска SDK при старте приложения.
 */
interface SdkStarter {
    fun attachApplication(app: Application)
    fun prepare()
    fun observe(owner: c0_2, callback: () -> Unit)
    fun release()
}
