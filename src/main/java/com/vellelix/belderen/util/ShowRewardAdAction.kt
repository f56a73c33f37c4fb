/*
 * Wraps the reward-ad call as a no-argument action. Both library callbacks share the same finish
 * function, so the success and fallback paths finish the same way.
 */
package com.vellelix.belderen.util

import androidx.fragment.app.FragmentActivity
import com.ahzy.common.topon.TopOnAdManager

internal class ShowRewardAdAction(
    private val activity: FragmentActivity,
    private val finish: (() -> Unit) -> Unit,
    private val fallbackAction: () -> Unit,
    private val successAction: () -> Unit
) : () -> Unit {

    /**
     * Each invoke starts a new reward-ad request.
     */
    override fun invoke() {
        TopOnAdManager.showRewardAd(
            activity,
            "ad_all",
            null,
            null,
            true,
            FallbackFinishCallback(fallbackAction, finish),
            SuccessOrFallbackCallback(finish, successAction, fallbackAction)
        )
    }
}
