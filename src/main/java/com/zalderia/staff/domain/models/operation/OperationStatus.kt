/*
 * Lists the operation states and maps a state string onto one of them.
 */
package com.zalderia.staff.domain.models.operation

enum class OperationStatus() {

    NONE, SUCCESS, PROCESSED, READY, NEW, CANCEL, ERROR;

    companion object {
        fun convertCode(state: String): OperationStatus {
            // Matching ignores case, so "success" gives SUCCESS; unknown or empty text gives NONE.
            return values().find { it.name.equals(state, ignoreCase = true) } ?: NONE
        }
    }
}
