/*
 * View model for the Home tab; it adds nothing to BaseViewModel.
 */
package com.vellelix.belderen.module.home

import android.app.Application
import com.vellelix.belderen.module.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application)
