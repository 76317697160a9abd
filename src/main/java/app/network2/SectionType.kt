/*
 * Lists the API sections that select a client's auth headers.
 */
package app.network2

enum class SectionType {
    EMPTY,
    COMMON,
    PLACES,
    DELIVERY,
    SHOWCASE,
    RESERVATION,
    GUEST,
    AUTH,
    PAYMENT,
    HOT_OFFERS,
    SUBSCRIPTION,
}
