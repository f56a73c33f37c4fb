/*
 * Runnable that applies an ad load result to a container, but does nothing unless isCurrentRequest
 * still accepts this token.
 */
package com.vellelix.belderen.util

import android.widget.FrameLayout
import androidx.core.view.isVisible

/** 仅当该容器的请求仍为最新时更新：加载成功且可更新界面则显示容器，否则清空容器 */
class AdViewUpdater(
    private val view: FrameLayout,
    private val requestToken: Int,
    private val loadSucceeded: Boolean,
    private val canUpdateUi: () -> Boolean,
    private val successAction: () -> Unit
) : Runnable {
    override fun run() {
        if (isCurrentRequest(view, requestToken)) {
            // A failed load or canUpdateUi returning false goes to clearNativeAd with the same
            // token.
            if (loadSucceeded && isCurrentRequest(view, requestToken) && canUpdateUi()) {
                // The container is made visible before successAction runs.
                view.isVisible = true
                successAction()
            } else {
                clearNativeAd(view, requestToken)
            }
        }
    }
}
