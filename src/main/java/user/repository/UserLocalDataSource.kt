/*
 * Keeps the signed-in user and the last posted push token on the device: the user row in Room, the
 * token in preferences.
 */
package user.repository

import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.user.DatabaseUser
import preferences.PreferenceManager

class UserLocalDataSource(
    private val roomStorage: BMSDatabase,
    private val prefsManager: PreferenceManager
) {
    fun matchesPushCode(token: String): Boolean {
        // Compares with the token last saved by savePushCode.
        val stored = prefsManager.getString(
            "pushCode",
            ""
        )
        return stored == token
    }

    fun savePushCode(token: String) =
        prefsManager.putString(
            "pushCode",
            token
        )


    /**
     * Empties preferences and every Room table, not only the user one.
     */
    suspend fun clear() {
        prefsManager.clear()
        roomStorage.clearAllTables()
    }

    suspend fun saveUser(user: DatabaseUser) {
        roomStorage.userDao().replace(user)
    }

    suspend fun getUser(): DatabaseUser? {
        // Returns null when no user has been saved.
        return roomStorage.userDao().getAll().firstOrNull()
    }
}
