// Stand-in for the ad SDK's ad manager (com.ahzy.common.topon.TopOnAdManager), which is not
// available. It answers "no ad": a reward request fails at once.
package com.ahzy.common.topon

import androidx.fragment.app.FragmentActivity

object TopOnAdManager {
    fun showRewardAd(
        activity: FragmentActivity,
        adOption: String,
        title: String?,
        extra: Any?,
        showLoading: Boolean,
        onFailure: () -> Unit,
        onResult: (Float, Boolean) -> Unit,
    ) {
        onFailure()
    }
}
