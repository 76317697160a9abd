package content

import android.util.Log
import app.features.ModuleMenuHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads the content the app shows from the server in the background: the news and, where the
 * cinema module is on, the films. The start's error dialog calls it to try again.
 */
class ContentLoader(private val contentUc: ContentUc, private val modules: ModuleMenuHelper) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, error ->
        Log.e("ContentLoader", "content not loaded", error)
    })

    fun load(): Job = scope.launch {
        contentUc.refreshContent()
        if (modules.hasModule("cinema")) contentUc.refreshCinema()
    }
}
