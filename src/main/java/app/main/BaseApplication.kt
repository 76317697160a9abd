/*
 * When the process is created, it starts Koin with the app's modules and builds the SDK config
 * from AppModules to initialize the SDK. It then attaches the application to SdkStarter and stops
 * the location service.
 */
package app.main

import android.app.Application
import android.util.Log
import app.di.AppModule
import app.di.AppModule2
import app.di.CoreModules
import app.di.DataModules
import app.di.DatabaseModules
import app.di.WorkerModules
import app.di.getAppModule
import app.di.getModule
import app.di3.AppModules
import app.location3.LocationTracker
import app.mapper.AppConfigMapper
import app.sdk.BmsSdk
import app.startup.SdkStarter
import app.util.removeHuawei
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

abstract class BaseApplication : Application() {

   override fun onCreate() {
        super.onCreate()

        // Koin has to start first, because AppModules.config and the get calls below all resolve
        // from this container.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@BaseApplication)
            modules(
                AppModule2.createModule(applicationContext),
                DataModules.getAppModule(),
                AppModules.module,
                DatabaseModules.getModule(),
                AppModule.getAppModule(),
                CoreModules.getModule(),
                WorkerModules.getModule()
            )
        }
        // Reading config here is the first access to AppModules' lazy NewsSource, so it depends on
        // the modules registered just above.
        val bmsSdkConfig = AppConfigMapper.toAppConfig(AppModules.config)
        BmsSdk.initialize(this, removeHuawei(packageName),bmsSdkConfig)
        // SdkStarter is attached only after BmsSdk.initialize has returned.
        get<SdkStarter>().attachApplication(this)
        Log.i("App", "*************" + packageName + " started***********")
        get<LocationTracker>().stopLocationService()
    }
}
