package com.vellelix.belderen.module.mine

import android.app.Application
import com.vellelix.belderen.module.base.BaseViewModel

/**
 * The Mine tab's view model; AppModules registers the same class in Koin.
 */
class MineViewModel(application: Application) : BaseViewModel(application) {

    /** The installed app's versionName, read from the package manager. */
    val versionName: String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
}
