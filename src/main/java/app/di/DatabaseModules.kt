/*
 * Provides one shared database instance, built from the Android context that Koin was started
 * with.
 */
package app.di

import com.zalderia.staff.database.room.BMSDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object DatabaseModules {
    val koinModule = module {
        single { BMSDatabase.getDatabase(androidContext()) }
    }
}
