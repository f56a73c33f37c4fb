package com.vellelix.belderen.module.scan.result

import android.app.Application

import com.vellelix.belderen.module.base.BaseViewModel

/**
 * Declares nothing beyond BaseViewModel; the result page uses only inherited behaviour (showToast).
 */
class ScanResultViewModel(application: Application) : BaseViewModel(application)
