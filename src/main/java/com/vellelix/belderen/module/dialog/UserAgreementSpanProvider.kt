/*
 * Builds the service agreement title as a SpannableString carrying a LinkClickSpan that hands the
 * title and UserAgreementUrlProvider to the dialog.
 */
package com.vellelix.belderen.module.dialog

import android.text.Spannable
import android.text.SpannableString

/**
 * 生成带可点击链接的《服务协议》文本。
 */
class UserAgreementSpanProvider(
    private val dialog: PermissionGuideDialog,
    private val linkColor: Int,
) : () -> SpannableString {

    override fun invoke(): SpannableString {
        val userAgreementTitle = "《服务协议》"
        return SpannableString(userAgreementTitle).apply {
            // Span range 0 to 6 covers all six characters of the title, so the whole title is
            // clickable.
            setSpan(
                LinkClickSpan(linkColor, dialog, userAgreementTitle, UserAgreementUrlProvider),
                0,
                6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
