package brinovex.base.adapters

/**
 * View-type codes used by BrinoVexAdapter: 0 for GoodPartner, 1 for TariffsItem.
 */
sealed class BrinoVexItem {
    abstract val viewType: Int

    companion object {
        const val TYPE_HOT_OFFER = 0
        const val TYPE_TARIFFS = 1
    }
}
