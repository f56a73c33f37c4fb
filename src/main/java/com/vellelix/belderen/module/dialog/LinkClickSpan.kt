package com.vellelix.belderen.module.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 链接文字的可点击 Span；上一次点击尚在处理时忽略重复点击。
 */
class LinkClickSpan(
    private val linkColor: Int,
    private val dialog: PermissionGuideDialog,
    private val linkText: String,
    private val contentProvider: () -> String,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // isOpeningLink is the guard. It is set before showWhenReady, so a second tap during
        // handling is dropped.
        if (dialog.isOpeningLink) {
            return
        }
        dialog.isOpeningLink = true
        dialog.showWhenReady(0, linkText, contentProvider)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Uses the caller's colour and turns off the default link underline.
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
