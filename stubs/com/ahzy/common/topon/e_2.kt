// Stand-in for the ad SDK's interstitial entry point (com.ahzy.common.topon.e_2), which is not
// available. It answers "no ad": the load fails, and the close callback runs when the caller
// counts a failed load as done.
package com.ahzy.common.topon

import androidx.fragment.app.FragmentActivity

object e_2 {
    fun a(
        activity: FragmentActivity,
        adOption: String,
        successWhenLoadFail: Boolean,
        onClose: () -> Unit,
        onProgress: (Float) -> Unit,
        flags: Int,
    ) {
        if (successWhenLoadFail) {
            onClose()
        }
    }
}
