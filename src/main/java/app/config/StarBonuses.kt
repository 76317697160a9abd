package app.config

/**
 * Stars given for filling in the profile's extra fields and for binding a bank card.
 */
data class StarBonuses(
    val forExtraFields: Double,
    val forExtraPayment: Double,
)
