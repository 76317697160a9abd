/*
 * Plain holder for one menu entry, keyed by a required id.
 */
package com.zalderia.staff.domain.models.module

data class MenuItem(
    val id: String,
    val iconId: Int? = null,
    val iconUrl: String? = null,
    val title: String? = null,
    val linkUrl: String? = null
)
