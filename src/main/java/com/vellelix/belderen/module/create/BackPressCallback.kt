/*
 * Back-press handler, enabled from creation, that finishes the create activity it was given.
 */
package com.vellelix.belderen.module.create

import androidx.activity.OnBackPressedCallback

/** Back on the create screen closes it. */
class BackPressCallback(private val activity: QrCreateActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
