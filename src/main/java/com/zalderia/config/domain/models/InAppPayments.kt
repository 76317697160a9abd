/*
 * Holds an id and three string lists; the Keep annotation stops shrinkers removing or renaming it.
 */
package com.zalderia.config.domain.models

import androidx.annotation.Keep

@Keep
public data class InAppPayments(
    val id: String,
    val possibleLoyalties: List<String>,
    val possiblePayments: List<String>,
    val additionalPayments: List<String>
)
