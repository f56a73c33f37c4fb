/*
 * Edits a QR code name. bindContent prefills the field from the arg_initial_name argument, and
 * save passes the typed text to onRenamed before closing.
 */
package com.vellelix.belderen.module.dialog

import android.view.WindowManager
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.DialogQrRenameBinding
import com.vellelix.belderen.module.base.BaseFragmentDialog

/**
 * 二维码名称编辑弹窗。
 */
class QrRenameDialog : BaseFragmentDialog<DialogQrRenameBinding>() {

    /** 名称保存后回调最终名称。 */
    var onRenamed: ((String) -> Unit)? = null

    override fun getDimAmount(): Float = 0.6f

    override fun bindContent() {
        val initialName = arguments?.getString("arg_initial_name").orEmpty()
        if (initialName.isNotBlank()) {
            binding.etQrName.setText(initialName)
            // Places the cursor after the last character so typing appends. A blank initial name
            // leaves the field untouched.
            binding.etQrName.setSelection(initialName.length)
        }
    }

    override fun bindClickListeners() {
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvSave.setOnClickListener {
            // Text is passed untrimmed, so "  A " reaches onRenamed with its spaces. Only an
            // all-blank name is refused, and then the dialog stays open.
            val currentName = binding.etQrName.text?.toString().orEmpty()
            // 名称为空白时不保存
            if (currentName.isBlank()) {
                return@setOnClickListener
            }
            onRenamed?.invoke(currentName)
            dismissAllowingStateLoss()
        }
    }

    override fun onContentReady() {
    }

    override fun canCancelOnTouchOutside(): Boolean = false

    override fun canCancel(): Boolean = true

    override fun applyWindowSize(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_334)
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }
}
