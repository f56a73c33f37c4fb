/*
 * Boots the app: it sets the gateway base URL from a string resource, then starts Koin with the
 * view model and network modules.
 */
package com.vellelix.belderen

import android.app.Application
import app.di.AppModules
import com.ahzy.common.net.FlexGateConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: sets the gateway base URL from the app's settings and starts the Koin graph.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // The URL is set before startKoin, so it is already in place when any module definition
        // runs.
        FlexGateConfig.flexGateBaseUrl = getString(R.string.flex_gate_base_url)
        startKoin {
            androidContext(this@App)
            modules(AppModules.viewModelModule, AppModules.networkModule)
        }
    }
}
