package app.home.navigation

/**
 * Extra keys with their numeric codes.
 */
enum class ExtraKey(val code: Int, val key: String) {
    /**
     * Each entry has its own numeric code and string key.
     */
    PLACE(code = 0, key = "extra.place"),
    HOT_OFFER_DETAILS(code = 1, key = "extra.details"),
}
