/*
 * Base view model that holds the application, so pages can show short toasts without handing it an
 * activity.
 */
package com.vellelix.belderen.module.base

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel

/**
 * View model of every page. Pages report short messages through showToast.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    fun showToast(msg: String) {
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show()
    }
}
