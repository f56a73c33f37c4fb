/*
 * Bottom share sheet built directly on AppCompatDialogFragment. showIfNotAdded guards the show
 * call, onViewCreated wires the close and WeChat buttons, and onStart styles the window each time
 * the fragment starts. A selection is reported through onPlatformSelected. onDismissListener fires
 * on every dismissal, whether by the close button, a selection or a touch outside.
 */
package com.vellelix.belderen.module.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.vellelix.belderen.R
import com.vellelix.belderen.module.base.BaseActivity

class QrSharePlatformDialog : AppCompatDialogFragment() {

    var onPlatformSelected: ((Platform) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    enum class Platform {
        WECHAT,
        MOMENTS
    }

    /**
     * Returns false without showing in any of these cases: the activity is finishing or destroyed,
     * this instance is already added, the fragment manager is destroyed or has saved state, or a
     * fragment with the class-name tag already exists. It returns true once show is called.
     */
    fun showIfNotAdded(activity: BaseActivity<*, *>): Boolean {
        if (activity.isFinishing || activity.isDestroyed || isAdded) {
            return false
        }
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
            return false
        }
        if (fragmentManager.findFragmentByTag(QrSharePlatformDialog::class.java.simpleName) != null) {
            return false
        }
        show(fragmentManager, QrSharePlatformDialog::class.java.simpleName)
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_qr_share_platform, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_wechat).setOnClickListener {
            onPlatformSelected?.invoke(Platform.WECHAT)
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling, for every dismissal path.
        onDismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Clearing the decor padding lets the content span the full window width.
            decorView.setPadding(0, 0, 0, 0)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_342)
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.dimAmount = 0.6f
            layoutParams.format = PixelFormat.TRANSPARENT
            // Short-edges cutout mode exists only from API 28 (P), hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Reassigning attributes is what pushes the changed parameters to the window.
            attributes = layoutParams
        }
    }
}
