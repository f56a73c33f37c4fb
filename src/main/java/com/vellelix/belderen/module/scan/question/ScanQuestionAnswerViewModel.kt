/*
 * View model for the scan answer page, adding nothing to BaseViewModel.
 */
package com.vellelix.belderen.module.scan.question

import android.app.Application

import com.vellelix.belderen.module.base.BaseViewModel

class ScanQuestionAnswerViewModel(app: Application) : BaseViewModel(app)
