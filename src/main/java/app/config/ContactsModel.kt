/*
 * Groups contact details and social links, and every field is a non-null String.
 */
package app.config

data class ContactsModel(
    val phone: String,
    val mail: String,
    val address: String,
    val website: String,
    val vkUrl: String,
    val instagramUrl: String,
    val whatsappUrl: String,
    val telegramUrl: String,
)
