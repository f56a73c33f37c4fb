/*
 * Acts as a finish function that runs at most once: the first call reports the reward event and
 * runs the action, and later calls are ignored.
 */
package com.vellelix.belderen.util

import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicBoolean

internal class OnceRewardCallback(
    private val completed: AtomicBoolean,
    private val activity: FragmentActivity,
    private val scene: String
) : (() -> Unit) -> Unit {

    override fun invoke(action: () -> Unit) {
        // compareAndSet keeps this to a single run, even across threads or several callbacks that
        // share the same flag.
        if (completed.compareAndSet(false, true)) {
            AdAnalytics.reportRewardFinished(activity, scene)
            activity.runAdAction(action)
        }
    }
}
