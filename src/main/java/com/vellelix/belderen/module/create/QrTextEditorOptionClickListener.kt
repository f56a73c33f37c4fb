/*
 * Click handler for QrTextEditorActivity: mode 0 selects template 2, mode 1 opens the save dialog,
 * and any other mode selects template 1.
 */
package com.vellelix.belderen.module.create

import android.view.View

class QrTextEditorOptionClickListener(
    private val activity: QrTextEditorActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.selectTemplateWithAd(2)
            1 -> activity.showSaveDialog()
            else -> activity.selectTemplateWithAd(1)
        }
    }
}
