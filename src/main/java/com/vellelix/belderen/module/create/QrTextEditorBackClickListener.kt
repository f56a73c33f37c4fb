/*
 * Click handler for QrTextEditorActivity: index 0 finishes with the exit interstitial, guarded by
 * the activity's exitAdShown flag so repeated taps do nothing; any other index switches to tab 2.
 */
package com.vellelix.belderen.module.create

import android.view.View
import com.vellelix.belderen.util.finishWithPendingAd

class QrTextEditorBackClickListener(
    private val activity: QrTextEditorActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                if (!activity.exitAdShown) {
                    activity.exitAdShown = true
                    activity.finishWithPendingAd("ad_interstitial_qr_editor_exit")
                }
            }
            else -> activity.switchTab(2)
        }
    }
}
