/*
 * Click handler for QrTextEditorActivity: mode 0 selects template 3 through the ad-gated
 * selection, and any other mode opens the save dialog.
 */
package com.vellelix.belderen.module.create

import android.view.View

class QrTextEditorActionClickListener(
    private val activity: QrTextEditorActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.selectTemplateWithAd(3)
            else -> activity.showSaveDialog()
        }
    }
}
