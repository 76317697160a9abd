package pricebutton

/**
 * The two layouts of the details price button: the price alone, or the price beside the count
 * with its minus and plus buttons.
 */
enum class PriceButtonState {
    WITHOUT_COUNT,
    WITH_COUNT
}
