/*
 * Closes the soft keyboard and clears focus when a gesture starts on the view it listens to.
 */
package com.vellelix.belderen.module.create

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

/**
 * A tap on the editor panel (outside the text field, which takes its own touches) closes the
 * soft keyboard and drops the text field's focus.
 */
class GestureListener(private val activity: Activity) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        // When nothing is focused there is no keyboard to close. False is returned either way, so
        // the detector claims no gesture.
        val focused = activity.currentFocus ?: return false
        activity.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
        return false
    }
}
