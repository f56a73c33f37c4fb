/*
 * Completion callback that logs scene and then runs successAction through runAdAction.
 */
package com.vellelix.belderen.util

import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicBoolean

class RequestCompleteAction(
    private val completed: AtomicBoolean,
    private val activity: FragmentActivity,
    private val scene: String,
    private val successAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only the call that flips the shared flag from false to true proceeds; repeated or racing
        // calls skip.
        if (completed.compareAndSet(false, true)) {
            AdAnalytics.instance.logEvent(activity, scene)
            activity.runAdAction(successAction)
        }
    }
}
