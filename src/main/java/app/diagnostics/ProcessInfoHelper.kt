/*
 * Builds Crashlytics process-detail records for this app. getRunningProcesses asks ActivityManager
 * for the running processes, keeps those with the app's uid, and flags the one whose name equals
 * the application's default process name. getCurrentProcess picks the entry matching this pid. If
 * there is none, it builds a record with importance 0 and no default flag, using a process name
 * chosen by API level.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

object ProcessInfoHelper {

    /**
     * Создает описание процесса по имени процесса.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        // Passing isDefaultProcess makes this call resolve to the four-parameter overload rather
        // than back to this one.
        return createProcessInfo(
            processName = processName,
            pid = pid,
            importance = importance,
            isDefaultProcess = false
        )
    }

    /**
     * Общий helper, собирающий описание процесса.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        return CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()
    }

    /**
     * Получает список процессов текущего приложения.
     */
    fun getRunningProcesses(context: Context): List<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
        val appUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName

        // If the service is missing or not an ActivityManager, the safe cast gives null, and the
        // result is an empty list.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val processes = activityManager?.runningAppProcesses.orEmpty()

        // Only entries with the app's uid survive. A process whose name differs from
        // applicationInfo.processName gets isDefaultProcess false.
        return processes
            .filterNotNull()
            .filter { it.uid == appUid }
            .map { processInfo ->
                CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
                    .setProcessName(processInfo.processName)
                    .setPid(processInfo.pid)
                    .setImportance(processInfo.importance)
                    .setDefaultProcess(processInfo.processName == defaultProcessName)
                    .build()
            }
    }

    /**
     * Текущий процесс. Сначала ищет процесс в списке, потом fallback.
     */
    fun getCurrentProcess(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val myPid = Process.myPid()

        // The fallback is used when the list is empty or lacks this pid. It reports importance 0
        // and isDefaultProcess false, even for the main process.
        return getRunningProcesses(context)
            .firstOrNull { it.pid == myPid }
            ?: createProcessInfo(
                processName = getCurrentProcessName(),
                pid = myPid
            )
    }

    private fun getCurrentProcessName(): String {
        return when {
            // API 33 and up asks Process directly. API 28 to 32 uses Application.getProcessName.
            // Older versions, or a null result, give an empty name.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                Process.myProcessName()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Application.getProcessName() ?: ""
            }

            else -> {
                ""
            }
        }
    }
}
