/*
 * Runnable that retries showWhenReady with the next retry count while the dialog is still added
 * and showing; otherwise it releases isOpeningLink so later link taps are accepted.
 */
package com.vellelix.belderen.module.dialog

class PermissionGuideRetryTask(
    private val retryCount: Int,
    private val dialog: PermissionGuideDialog,
    private val title: String,
    private val contentProvider: () -> String,
) : Runnable {

    override fun run() {
        dialog.pendingRetry = null
        if (dialog.isAdded && dialog.dialog?.isShowing == true) {
            dialog.showWhenReady(retryCount + 1, title, contentProvider)
        } else {
            dialog.isOpeningLink = false
        }
    }
}
