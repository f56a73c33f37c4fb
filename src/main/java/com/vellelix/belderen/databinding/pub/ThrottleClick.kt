/*
 * Throttles taps on a view by timing accepted clicks with elapsedRealtime, which changes to the
 * wall clock don't move.
 */
package com.vellelix.belderen.databinding.pub

import android.os.SystemClock
import android.view.View

/** Window in which a repeated tap is dropped when the caller passes no interval. */
const val DEFAULT_THROTTLE_MILLIS = 500L

/**
 * Sets a click listener that runs action for the first tap and drops further taps until
 * intervalMillis (DEFAULT_THROTTLE_MILLIS when null) has passed since the last accepted one.
 */
fun View.throttleClick(action: (View) -> Unit, intervalMillis: Long?) {
    val interval = intervalMillis ?: DEFAULT_THROTTLE_MILLIS
    // Each call keeps its own value, so each view gets its own window, and dropped taps leave it
    // unchanged. With 500 ms, taps at 1000, 1300 and 1600 run, drop and run.
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < interval) return@setOnClickListener
        lastClickTime = now
        action(view)
    }
}
