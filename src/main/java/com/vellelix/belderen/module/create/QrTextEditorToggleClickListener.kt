/*
 * Click handler: mode 0 selects template 4 through the activity's ad-gated selection, and any
 * other mode switches to tab 1.
 */
package com.vellelix.belderen.module.create

import android.view.View

class QrTextEditorToggleClickListener(
    private val activity: QrTextEditorActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.selectTemplateWithAd(4)
            else -> activity.switchTab(1)
        }
    }
}
