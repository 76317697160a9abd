/*
 * Filter choices for operation history, each tied to a string resource that getLabel resolves
 * through the given Context.
 */
package app.history4

import android.content.Context

import com.zalderia.patriot.R

enum class OperationHistoryType(private val labelRes: Int) {
    ALL(R.string.all),
    READY(R.string.history_type_operation_ready),
    CANCEL(R.string.history_type_operation_cancel),
    PROCESSED(R.string.history_type_operation_processed),
    ERROR(R.string.history_type_operation_error),
    ;

    fun getLabel(context: Context) = context.getString(labelRes)
}
