/*
 * Bottom sheet with two action buttons and a cancel button. newInstance stores the two button text
 * resource ids in arguments, and bindContent applies them. Each action button runs its callback
 * before dismissing, while cancel only dismisses. The callbacks live only on the instance, unlike
 * the texts kept in arguments.
 */
package com.vellelix.belderen.module.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.DialogQrContentActionSheetBinding
import com.vellelix.belderen.module.base.BaseFragmentDialog

/**
 * 二维码内容的底部操作弹窗。
 */
class QrContentActionSheetDialog : BaseFragmentDialog<DialogQrContentActionSheetBinding>() {

    /** 第一个按钮的点击回调。 */
    var onViewContentClick: (() -> Unit)? = null

    /** 第二个按钮的点击回调。 */
    var onCopyContentClick: (() -> Unit)? = null

    override fun getDimAmount(): Float = 0.6f

    override fun onContentReady() = Unit

    override fun bindContent() {
        // 未传参数时使用默认文案资源
        binding.tvViewContent.setText(arguments?.getInt(ARG_FIRST_TEXT_RES) ?: R.string.qr_action_view_content)
        binding.tvCopyContent.setText(arguments?.getInt(ARG_SECOND_TEXT_RES) ?: R.string.qr_action_copy_content)
    }

    override fun bindClickListeners() {
        binding.tvViewContent.setOnClickListener {
            onViewContentClick?.invoke()
            // dismissAllowingStateLoss lets the tap dismiss even after the host state has been
            // saved.
            dismissAllowingStateLoss()
        }
        binding.tvCopyContent.setOnClickListener {
            onCopyContentClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun applyWindowGravity(layoutParams: WindowManager.LayoutParams) {
        layoutParams.gravity = Gravity.BOTTOM
    }

    override fun applyWindowSize(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Full width with a fixed height from dp_332, anchored to the bottom by
        // applyWindowGravity.
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_332)
    }

    companion object {
        /**
         * Argument keys shared by newInstance and bindContent; both must change together.
         */
        private const val ARG_FIRST_TEXT_RES = "arg_first_text_res"
        private const val ARG_SECOND_TEXT_RES = "arg_second_text_res"

        /**
         * 创建二维码内容操作弹窗，并注入两个操作按钮的文案。
         * @param firstTextRes 第一个按钮显示的文案资源 id。
         * @param secondTextRes 第二个按钮显示的文案资源 id。
         */
        fun newInstance(firstTextRes: Int, secondTextRes: Int): QrContentActionSheetDialog {
            return QrContentActionSheetDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_FIRST_TEXT_RES, firstTextRes)
                    putInt(ARG_SECOND_TEXT_RES, secondTextRes)
                }
            }
        }
    }
}
