package app.service

import androidx.room.RoomDatabase

/** The user's data kept on the device; [clear] empties its tables off the main thread. */
class DataCache(private val database: RoomDatabase) {
    fun clear() {
        database.queryExecutor.execute { database.clearAllTables() }
    }
}
