/*
 * Gates ad scenes and logs when their flows end. isAllowed answers true for every scene. Both
 * logging methods write one info line to Logcat under the AdAnalytics tag, naming the scene and
 * the activity's simple class name.
 */
package com.vellelix.belderen.util

import android.app.Activity
import android.util.Log

/** 广告场景的放行判断与事件记录；场景键形如 `interstitial:ad_all`、`reward:ad_all` */
class AdAnalytics private constructor() {

    /** Every scene is allowed: the app has no per-scene switch. */
    fun isAllowed(activity: Activity, scene: String): Boolean = true

    /** Records that the ad flow of [scene] ended on [activity]. */
    fun logEvent(activity: Activity, scene: String) {
        Log.i(TAG, "ad finished: $scene on ${activity.javaClass.simpleName}")
    }

    companion object {
        const val TAG = "AdAnalytics"

        val instance = AdAnalytics()

        /** Records that the reward flow of [scene] ended on [activity]. */
        fun reportRewardFinished(activity: Activity, scene: String) {
            Log.i(TAG, "reward finished: $scene on ${activity.javaClass.simpleName}")
        }
    }
}
