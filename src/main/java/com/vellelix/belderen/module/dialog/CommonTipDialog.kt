/*
 * Shows a one-button tip dialog whose title, message and button text come from plain properties
 * that bindContent copies into the binding, so they must be set before that runs. Tapping the
 * button runs onConfirm, then dismisses.
 */
package com.vellelix.belderen.module.dialog

import android.view.WindowManager
import com.vellelix.belderen.databinding.DialogCommonTipBinding
import com.vellelix.belderen.module.base.BaseFragmentDialog

class CommonTipDialog : BaseFragmentDialog<DialogCommonTipBinding>() {

    var title: String = ""
    var message: String = ""
    var confirmText: String = ""
    var onConfirm: (() -> Unit)? = null

    override fun bindContent() {
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.tvConfirm.text = confirmText
    }

    override fun bindClickListeners() {
        binding.tvConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onContentReady() = Unit

    override fun applyWindowSize(layoutParams: WindowManager.LayoutParams) {
        // Width is 88% of the screen width, truncated: a 1080 px screen gives 950 px.
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.88f).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }
}
