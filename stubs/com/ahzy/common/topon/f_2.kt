// Stand-in for the ad SDK's native ad load task (com.ahzy.common.topon.f_2), which is not
// available. It answers "no ad": the result callback gets false.
package com.ahzy.common.topon

import android.widget.FrameLayout

class f_2(
    private val helper: AhzyNativeAdHelper,
    private val container: FrameLayout,
    private val onResult: (Boolean) -> Unit,
    private val width: Int,
    private val extra: Any?,
) : Runnable {
    override fun run() {
        onResult(false)
    }
}
