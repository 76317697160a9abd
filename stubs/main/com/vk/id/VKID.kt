// Stand-in for the VK ID SDK's result types (com.vk.id, which no registry here serves): the signed-in
// user, the token handed over on success, and the reasons a sign-in fails.
package com.vk.id

class VKIDUser(
    val firstName: String,
    val lastName: String,
    val phone: String? = null,
    val email: String? = null,
)

class AccessToken(
    val token: String,
    val userData: VKIDUser,
)

sealed class VKIDAuthFail(val description: String) {
    /** The sign-in was left before it finished. */
    class Canceled(description: String) : VKIDAuthFail(description)
}
