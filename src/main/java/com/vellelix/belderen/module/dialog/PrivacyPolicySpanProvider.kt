/*
 * Builds the privacy policy title as a SpannableString whose single LinkClickSpan hands the title
 * and PrivacyUrlProvider to the dialog.
 */
package com.vellelix.belderen.module.dialog

import android.text.Spannable
import android.text.SpannableString

/**
 * 生成带可点击链接的《隐私政策》文本。
 */
class PrivacyPolicySpanProvider(
    private val dialog: PermissionGuideDialog,
    private val linkColor: Int,
) : () -> SpannableString {

    override fun invoke(): SpannableString {
        val privacyPolicyTitle = "《隐私政策》"
        return SpannableString(privacyPolicyTitle).apply {
            // End index 6 is the title's full length of six characters, so the whole title is
            // clickable.
            setSpan(
                LinkClickSpan(linkColor, dialog, privacyPolicyTitle, PrivacyUrlProvider),
                0,
                6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
