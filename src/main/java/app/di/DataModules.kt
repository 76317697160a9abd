package app.di

import com.zalderia.staff.database.room.BMSDatabase
import androidx.room.RoomDatabase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The data sources that sit beside the repositories of AppModule: the database under the plain Room
 * type that the cache clearing takes.
 */
object DataModules {
    fun getAppModule(): Module = module {
        single<RoomDatabase> { get<BMSDatabase>() }
    }
}

fun DatabaseModules.getModule(): Module = koinModule

fun WorkerModules.getModule(): Module = koinModule
