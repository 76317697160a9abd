/*
 * Groups a nullable deadDate with banner, title, subtitle, phone and web action texts, every field
 * nullable.
 */
package com.zalderia.staff.domain.models.galvovo

import java.util.Date

data class GalvoVoDate(
    val deadDate: Date?,
    val deadBanner: String?,
    val title: String?,
    val subtitle: String?,
    val phoneNumber: String?,
    val webAddress: String?,
    val webActionTitle: String?
)
