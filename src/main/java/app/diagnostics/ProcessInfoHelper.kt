package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import dp.f0_2

object ProcessInfoHelper {

    /**
     * Создает описание процесса по имени процесса.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): f0_2.e_2.d_2.a_2.c_2 {
        // Always marks the process as non-default, whatever its name.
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
    ): f0_2.e_2.d_2.a_2.c_2 {
        // Pid and importance are 0 unless the caller passes them.
        return f0_2.e_2.d_2.a_2.c_2.a()
            .e(processName)
            .d(pid)
            .c(importance)
            .b(isDefaultProcess)
            .a()
    }

    /**
     * Получает список процессов текущего приложения.
     */
    fun getRunningProcesses(context: Context): List<f0_2.e_2.d_2.a_2.c_2> {
        val appUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName

        // If the service is not an ActivityManager or returns no list, the result is empty, not an
        // exception.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val processes = activityManager?.runningAppProcesses.orEmpty()

        // Keeps only processes with this app's uid. The default one is named like
        // applicationInfo.processName.
        return processes
            .filterNotNull()
            .filter { it.uid == appUid }
            .map { processInfo ->
                f0_2.e_2.d_2.a_2.c_2.a()
                    .e(processInfo.processName)
                    .d(processInfo.pid)
                    .c(processInfo.importance)
                    .b(processInfo.processName == defaultProcessName)
                    .a()
            }
    }

    /**
     * Текущий процесс. Сначала ищет процесс в списке, потом fallback.
     */
    fun getCurrentProcess(context: Context): f0_2.e_2.d_2.a_2.c_2 {
        val myPid = Process.myPid()

        // When no listed process matches, for example because the list is empty, an entry is built
        // from this pid and the current name.
        return getRunningProcesses(context)
            .firstOrNull { it.c() == myPid }
            ?: createProcessInfo(
                processName = getCurrentProcessName(),
                pid = myPid
            )
    }

    private fun getCurrentProcessName(): String {
        // Below API 28 the name is empty. On API 28 to 32, a null from getProcessName also becomes
        // empty.
        return when {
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
