// Stand-in for com.ahzy.common's CommonViewModel (library not served): the common view model AppModules registers.
package com.ahzy.common.module.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CommonViewModel(application: Application) : AndroidViewModel(application)
