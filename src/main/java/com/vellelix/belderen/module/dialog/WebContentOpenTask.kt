/*
 * Opens a policy page in the host activity for PermissionGuideDialog by parsing the content and
 * handing it to WebPage, either as a URL or as inline content. If the host is gone or opening
 * throws, it clears the dialog's link and reshow flags.
 */
package com.vellelix.belderen.module.dialog

import androidx.fragment.app.FragmentActivity
import app.policy.PolicyContentParser
import com.ahzy.common.module.web.WebPage

class WebContentOpenTask(
    private val host: FragmentActivity,
    private val title: String,
    private val content: String,
    private val dialog: PermissionGuideDialog,
) : Runnable {

    override fun run() {
        // A finishing or destroyed host cannot open a page, so both pending flags are cleared and
        // nothing opens.
        if (host.isFinishing || host.isDestroyed) {
            dialog.isOpeningLink = false
            dialog.isReshowPending = false
            return
        }

        // Any exception from parsing or opening is caught here, which releases the click guard and
        // shows the dialog again.
        runCatching {
            val parsed = PolicyContentParser.parsePolicyContent(content)
            if (parsed.isWebUrl) {
                WebPage.openUrl(host, parsed.content, title)
            } else {
                WebPage.openContent(host, parsed.content, title)
            }
        }.onFailure {
            dialog.isOpeningLink = false
            dialog.isReshowPending = false
            dialog.dialog?.show()
        }
    }
}
