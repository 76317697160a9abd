/*
 * Replaces the Kotlin standard library's internal platform implementations so that addSuppressed
 * calls Throwable.addSuppressed directly when the SDK level is 19 or higher, or cannot be read.
 * The SDK level is read once by reflection on Build.VERSION and cached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.util.compat

private object SdkVersionHolder {
    // Кэшируем версию SDK, полученную через Reflection
    val sdkInt: Int? by lazy {
        // A reflection failure, a non-Int value or a value of zero or less all give null.
        runCatching {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val field = buildClass.getField("SDK_INT")
            field.get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}

open class AndroidSuppressStrategy : kotlin.internal.PlatformImplementations() {

    private fun isAtLeastSdk(version: Int): Boolean {
        val currentVersion = SdkVersionHolder.sdkInt
        // Если не смогли получить версию, считаем что это более новые версии
        return currentVersion == null || currentVersion >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(19)) { // Build.VERSION_CODES.KITKAT
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
