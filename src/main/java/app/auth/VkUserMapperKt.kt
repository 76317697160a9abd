/*
 * Maps a VK ID user to the domain User, replacing a null phone or email with an empty string.
 */
package app.auth

import com.zalderia.staff.domain.models.user.User
import com.vk.id.VKIDUser

internal fun VKIDUser.toUser(): User {
    return User(
        firstName = firstName,
        surName = lastName,
        phoneNumber = phone ?: "",
        email = email ?: "",
    )
}
