/*
 * Parcelable holder of a balance, a push id and a point id, each of them nullable.
 */
package com.zalderia.staff.domain.models.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Push(
    val balance: String?,
    val pushId: Int?,
    val pointId: String?
) : Parcelable {
    /**
     * String keys spelled exactly like the three property names.
     */
    companion object {
        const val PUSH_ID_KEY = "pushId"
        const val BALANCE_KEY = "balance"
        const val POINT_ID_KEY = "pointId"
    }
}
