/*
 * Declares suspending user fetch and load callbacks for VK ID sign-in, with a nullable user, plus
 * a logout hook.
 */
package app.vkid

import com.vk.id.VKIDUser

interface VkIdAuthCallback {
    suspend fun fetchUser()

    suspend fun onUserLoaded(user: VKIDUser?)

    fun onLogout()
}
