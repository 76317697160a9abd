package pricebutton

/**
 * The two layouts of the price button: the price alone, or with the count of goods in the basket.
 */
enum class PriceButtonState {
    WITH_COUNT,
    WITHOUT_COUNT
}
