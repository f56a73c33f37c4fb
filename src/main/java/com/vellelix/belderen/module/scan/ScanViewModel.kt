/*
 * View model for the scan screen, adding nothing to BaseViewModel.
 */
package com.vellelix.belderen.module.scan

import android.app.Application

import com.vellelix.belderen.module.base.BaseViewModel

class ScanViewModel(app: Application) : BaseViewModel(app)
