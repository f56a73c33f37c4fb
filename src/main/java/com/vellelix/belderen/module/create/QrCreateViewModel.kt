/*
 * Plain subclass of BaseViewModel that adds no state or methods of its own.
 */
package com.vellelix.belderen.module.create

import android.app.Application
import com.vellelix.belderen.module.base.BaseViewModel

class QrCreateViewModel(application: Application) : BaseViewModel(application)
