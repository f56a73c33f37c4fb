// Stand-in for the ad SDK's native ad helper (com.ahzy.common.topon.AhzyNativeAdHelper), which is
// not available. It answers "no ad": the container is emptied and hidden.
package com.ahzy.common.topon

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

class AhzyNativeAdHelper(val activity: FragmentActivity, val adOption: String) {
    companion object {
        /** Shows a native ad in [container]; with no ad the container is emptied and hidden. */
        fun d(helper: AhzyNativeAdHelper, container: FrameLayout) {
            container.removeAllViews()
            container.visibility = View.GONE
        }
    }
}
