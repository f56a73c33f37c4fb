/*
 * Plain subclass of BaseViewModel that adds no state or methods of its own.
 */
package com.vellelix.belderen.module.main

import android.app.Application
import com.vellelix.belderen.module.base.BaseViewModel

class MainViewModel(application: Application) : BaseViewModel(application)
