package com.vellelix.belderen.module.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.core.view.isVisible

import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.DialogPermissionGuideBinding
import com.vellelix.belderen.module.base.BaseFragmentDialog

/**
 * Fragment dialog whose look is chosen by style. Set the public fields before the view is bound,
 * because bindContent reads them once when the layout is filled.
 */
class PermissionGuideDialog : BaseFragmentDialog<DialogPermissionGuideBinding>() {

    var title: String = ""

    var message: String = ""

    var childMessage: String = ""

    var negativeText: String = ""

    var positiveText: String = ""

    var style: Style = Style.DEFAULT

    var confirmAction: (() -> Unit)? = null

    var cancelAction: (() -> Unit)? = null

    /**
     * The last retry posted by showWhenReady. It is kept so onDestroyView can remove it from
     * tvMessage.
     */
    var pendingRetry: PermissionGuideRetryTask? = null

    /**
     * Set when showWhenReady hides the dialog. onResume shows the dialog again only while this is
     * true.
     */
    var isReshowPending = false

    var isRetryPending = false

    override fun bindContent() {
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.tvChildMessage.text = childMessage
        // A blank child message hides its view. HOME_PRIVACY and the applyHomeScanStyle styles
        // hide it whatever it holds.
        binding.tvChildMessage.isVisible = childMessage.isNotBlank()
        binding.tvNegative.text = negativeText
        binding.tvPositive.text = positiveText
        // Hidden for every style by default. Only applyHomeScanStyle shows it.
        binding.ivHomeScanPermissionBackground.isVisible = false
        when (style) {
            Style.HOME_PRIVACY -> {
                binding.llDialogContainer.apply {
                    minimumHeight = resources.getDimensionPixelSize(2131099930)
                    layoutParams = layoutParams.apply {
                        height = resources.getDimensionPixelSize(2131099930)
                    }
                    gravity = Gravity.CENTER_HORIZONTAL
                    setBackgroundResource(2131165453)
                    setPadding(0, resources.getDimensionPixelSize(2131099939), 0, 0)
                }
                binding.tvTitle.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = resources.getDimensionPixelSize(2131099943)
                    }
                    // The textSize setter takes sp, so a pixel dimension is divided by
                    // scaledDensity. For example, 32 px at scaledDensity 2.0 gives 16 sp.
                    textSize = resources.getDimension(2131099944) / resources.displayMetrics.scaledDensity
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                    androidx.core.widget.TextViewCompat.setLineHeight(this, resources.getDimensionPixelSize(2131099943))
                    setTextColor(resources.getColor(R.color.white, null))
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                }
                binding.tvMessage.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = resources.getDimensionPixelSize(2131099936)
                        topMargin = resources.getDimensionPixelSize(2131099934)
                        height = resources.getDimensionPixelSize(2131099932)
                    }
                    gravity = Gravity.START
                    includeFontPadding = false
                    setLineSpacing(resources.getDimension(2131099931), 1f)
                    androidx.core.widget.TextViewCompat.setLineHeight(this, resources.getDimensionPixelSize(2131099933))
                    textSize = resources.getDimension(2131099935) / resources.displayMetrics.scaledDensity
                    setTextColor(resources.getColor(2131034339, null))
                    // The message has a fixed height. LinkMovementMethod also scrolls, so longer
                    // text scrolls without a visible bar.
                    isVerticalScrollBarEnabled = false
                    overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
                }
                binding.tvChildMessage.isVisible = false
                // addView throws if a child still has a parent, so the group is emptied first.
                // Adding positive first puts it above negative in the vertical stack.
                binding.llButtonGroup.removeAllViews()
                binding.llButtonGroup.addView(binding.tvPositive)
                binding.llButtonGroup.addView(binding.tvNegative)
                binding.llButtonGroup.apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                    setBackgroundResource(2131165454)
                    setPadding(0, resources.getDimensionPixelSize(2131099919), 0, 0)
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = resources.getDimensionPixelSize(2131099929)
                        topMargin = resources.getDimensionPixelSize(2131099924)
                    }
                }
                binding.tvPositive.apply {
                    // A drawable of 0 clears the background in styleHomePrivacyButton.
                    styleHomePrivacyButton(this, 2131165452, 0)
                }
                // The top margin on the negative button is the gap below the positive button in
                // the vertical stack.
                styleHomePrivacyButton(binding.tvNegative, 0, resources.getDimensionPixelSize(2131099941))
                binding.tvPositive.apply {
                    setTextColor(resources.getColor(R.color.white, null))
                    textSize = resources.getDimension(2131099920) / resources.displayMetrics.scaledDensity
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                }
                binding.tvNegative.apply {
                    setTextColor(resources.getColor(2131034341, null))
                    textSize = resources.getDimension(2131099942) / resources.displayMetrics.scaledDensity
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                }
                val accentColor = resources.getColor(2131034338, null)
                // The provider is called once for each match, so each link gets its own span
                // object.
                binding.tvMessage.text = SpannableStringBuilder(message).apply {
                    replaceLinkText(this, "《服务协议》", UserAgreementSpanProvider(this@PermissionGuideDialog, accentColor))
                    replaceLinkText(this, "《隐私政策》", PrivacyPolicySpanProvider(this@PermissionGuideDialog, accentColor))
                }
                // Clickable spans get touches only with LinkMovementMethod. The transparent
                // highlight hides the tap flash.
                binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
                binding.tvMessage.highlightColor = Color.TRANSPARENT
            }
            Style.HOME_SCAN_CAMERA_PERMISSION -> {
                applyHomeScanStyle(
                    heightResId = 2131099978,
                    containerTopResId = 2131099979,
                    messageHeightResId = 2131099985,
                    buttonTopResId = 2131099973
                )
            }
            Style.MEDIA_PERMISSION -> {
                applyHomeScanStyle(
                    heightResId = 2131101446,
                    containerTopResId = 2131101447,
                    messageHeightResId = 2131101449,
                    buttonTopResId = 2131101445
                )
            }
            Style.CAMERA_PERMISSION -> {
                binding.ivDialogIcon.isVisible = true
                // bringToFront raises the icon in its parent's child order, so it draws over the
                // container.
                binding.ivDialogIcon.bringToFront()
                binding.llDialogContainer.apply {
                    minimumHeight = resources.getDimensionPixelSize(2131100696)
                    layoutParams = layoutParams.apply {
                        height = resources.getDimensionPixelSize(2131100696)
                    }
                    // translationY moves the drawn container without changing the layout of its
                    // siblings.
                    translationY = resources.getDimension(2131100697)
                    setBackgroundResource(2131165482)
                    setPadding(0, 0, 0, 0)
                }
                binding.tvTitle.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = resources.getDimensionPixelSize(2131100699)
                        height = resources.getDimensionPixelSize(2131100698)
                    }
                    gravity = Gravity.CENTER
                    includeFontPadding = false
                    textSize = 18f
                    setTextColor(resources.getColor(R.color.black, null))
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                }
                binding.tvMessage.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = resources.getDimensionPixelSize(2131100695)
                        height = resources.getDimensionPixelSize(2131100694)
                    }
                    gravity = Gravity.CENTER
                    includeFontPadding = false
                    setLineSpacing(0f, 1f)
                    textSize = 16f
                    setTextColor(resources.getColor(2131035023, null))
                }
                binding.llButtonGroup.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = this@PermissionGuideDialog.resources.getDimensionPixelSize(2131100683)
                        topMargin = this@PermissionGuideDialog.resources.getDimensionPixelSize(2131100686)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
                // The negative button's end margin is the gap before the positive button. Text
                // colours are set after styling because styleCameraButton sets none.
                styleCameraButton(binding.tvNegative, 2131165483, resources.getDimensionPixelSize(2131100685))
                binding.tvPositive.apply {
                    styleCameraButton(this, 2131165484, 0)
                }
                binding.tvNegative.setTextColor(resources.getColor(2131035023, null))
                binding.tvPositive.setTextColor(resources.getColor(R.color.white, null))
            }
            Style.QR_STORAGE_PERMISSION -> {
                applyHomeScanStyle(
                    heightResId = 2131099978,
                    containerTopResId = 2131099979,
                    messageHeightResId = 2131099985,
                    buttonTopResId = 2131099973
                )
            }
            else -> {}
        }
    }

    /**
     * Shared by three styles that differ only in these four dimensions. The container must sit in
     * a FrameLayout, or the cast below throws ClassCastException.
     */
    fun applyHomeScanStyle(
        @DimenRes heightResId: Int,
        @DimenRes containerTopResId: Int,
        @DimenRes messageHeightResId: Int,
        @DimenRes buttonTopResId: Int
    ) {
        binding.ivDialogIcon.isVisible = false
        binding.ivHomeScanPermissionBackground.isVisible = true
        binding.llDialogContainer.apply {
            // Cleared so the fixed height set below decides the size.
            minimumHeight = 0
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                width = resources.getDimensionPixelSize(2131099980)
                height = resources.getDimensionPixelSize(heightResId)
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                topMargin = resources.getDimensionPixelSize(containerTopResId)
            }
            gravity = Gravity.CENTER_HORIZONTAL
            // The background image view shown above replaces the container's own background.
            background = null
            setPadding(0, 0, 0, 0)
        }
        binding.tvTitle.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = resources.getDimensionPixelSize(2131099995)
                topMargin = 0
            }
            gravity = Gravity.CENTER
            includeFontPadding = false
            androidx.core.widget.TextViewCompat.setLineHeight(this, resources.getDimensionPixelSize(2131099995))
            textSize = resources.getDimension(2131099996) / resources.displayMetrics.scaledDensity
            setTextColor(resources.getColor(R.color.white, null))
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
        binding.tvMessage.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = resources.getDimensionPixelSize(2131099989)
                height = resources.getDimensionPixelSize(messageHeightResId)
                topMargin = resources.getDimensionPixelSize(2131099987)
            }
            gravity = Gravity.CENTER
            includeFontPadding = false
            setLineSpacing(0f, 1f)
            androidx.core.widget.TextViewCompat.setLineHeight(this, resources.getDimensionPixelSize(2131099986))
            textSize = resources.getDimension(2131099988) / resources.displayMetrics.scaledDensity
            setTextColor(resources.getColor(2131034356, null))
        }
        binding.tvChildMessage.isVisible = false
        binding.llButtonGroup.apply {
            // Emptied first because addView throws on a child that already has a parent. Negative
            // is added first, so it sits on the left.
            removeAllViews()
            addView(binding.tvNegative)
            addView(binding.tvPositive)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            background = null
            setPadding(0, 0, 0, 0)
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = resources.getDimensionPixelSize(2131099970)
                height = resources.getDimensionPixelSize(2131099971)
                topMargin = resources.getDimensionPixelSize(buttonTopResId)
            }
        }
        // Only the left button gets an end margin; it forms the gap between the two buttons.
        styleHomeScanButton(binding.tvNegative, 2131165463, resources.getDimensionPixelSize(2131099969))
        binding.tvPositive.apply {
            styleHomeScanButton(this, 2131165465, 0)
        }
    }

    fun styleHomePrivacyButton(view: TextView, drawableRes: Int, topMargin: Int) {
        view.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = this@PermissionGuideDialog.resources.getDimensionPixelSize(2131099926)
                height = this@PermissionGuideDialog.resources.getDimensionPixelSize(2131099923)
                marginStart = 0
                marginEnd = 0
                this.topMargin = topMargin
            }
            // 0 means no background
            if (drawableRes == 0) {
                background = null
            } else {
                setBackgroundResource(drawableRes)
            }
        }
    }

    // Replaces every occurrence of text with the provider's result, e.g. a clickable span.
    fun replaceLinkText(
        builder: SpannableStringBuilder,
        text: String,
        provider: () -> CharSequence
    ) {
        // Replaces every match, e.g. "a《服务协议》b《服务协议》" gets two spans.
        var startIndex = builder.indexOf(text)
        while (startIndex >= 0) {
            builder.replace(startIndex, startIndex + text.length, provider())
            // The search resumes past the replaced range. When the replacement has the same length
            // and characters, the same match is not found again.
            startIndex = builder.indexOf(text, startIndex + text.length)
        }
    }

    fun styleHomeScanButton(view: TextView, drawableRes: Int, endMargin: Int) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.width = resources.getDimensionPixelSize(2131099977)
        params.height = resources.getDimensionPixelSize(2131099971)
        params.marginStart = 0
        params.marginEnd = endMargin
        // Reset because HOME_PRIVACY gives the negative button a top margin.
        params.topMargin = 0
        // The params are assigned back so the change triggers a new layout pass.
        view.layoutParams = params
        view.setBackgroundResource(drawableRes)
        view.gravity = Gravity.CENTER
        view.includeFontPadding = false
        view.textSize = view.resources.getDimension(2131099976) / view.resources.displayMetrics.scaledDensity
        view.setTextColor(view.resources.getColor(R.color.white, null))
    }

    /**
     * Sets neither text colour nor topMargin; the caller sets the colour afterwards.
     */
    fun styleCameraButton(view: TextView, drawableRes: Int, endMargin: Int) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.width = resources.getDimensionPixelSize(2131100689)
        params.height = resources.getDimensionPixelSize(2131100684)
        params.marginStart = 0
        params.marginEnd = endMargin
        view.layoutParams = params
        view.setBackgroundResource(drawableRes)
        view.gravity = Gravity.CENTER
        view.includeFontPadding = false
        view.textSize = 16f
    }

    override fun onContentReady() = Unit

    override fun bindClickListeners() {
        binding.tvNegative.setOnClickListener {
            // Both buttons dismiss before running their action. A null action leaves just the
            // dismissal.
            dismiss()
            cancelAction?.invoke()
        }
        binding.tvPositive.setOnClickListener {
            dismiss()
            confirmAction?.invoke()
        }
    }

    override fun canCancel(): Boolean = true

    /**
     * The when has no else branch. A new Style fails to compile until it is given a dim amount
     * here.
     */
    override fun getDimAmount(): Float = when (style) {
        Style.HOME_PRIVACY,
        Style.HOME_SCAN_CAMERA_PERMISSION,
        Style.QR_STORAGE_PERMISSION -> 0.6f
        // No dimming behind this style.
        Style.MEDIA_PERMISSION -> 0f
        Style.CAMERA_PERMISSION -> 0.4f
        Style.DEFAULT -> 0.5f
    }

    override fun applyWindowSize(layoutParams: WindowManager.LayoutParams) {
        when (style) {
            Style.HOME_PRIVACY -> {
                layoutParams.apply {
                    width = resources.getDimensionPixelSize(2131099945)
                    height = resources.getDimensionPixelSize(2131099930)
                }
            }
            Style.HOME_SCAN_CAMERA_PERMISSION,
            Style.MEDIA_PERMISSION,
            Style.QR_STORAGE_PERMISSION -> {
                layoutParams.apply {
                    width = resources.getDimensionPixelSize(2131100002)
                    height = resources.getDimensionPixelSize(2131100001)
                }
            }
            Style.CAMERA_PERMISSION -> {
                layoutParams.apply {
                    width = resources.getDimensionPixelSize(2131100693)
                    height = resources.getDimensionPixelSize(2131100690)
                }
            }
            Style.DEFAULT -> {
                layoutParams.apply {
                    width = resources.getDimensionPixelSize(2131101119)
                    // Only DEFAULT takes its height from the content.
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            else -> Unit
        }
    }

    override fun applyWindowGravity(layoutParams: WindowManager.LayoutParams) {
        when (style) {
            Style.HOME_SCAN_CAMERA_PERMISSION,
            Style.MEDIA_PERMISSION,
            Style.QR_STORAGE_PERMISSION -> {
                // With BOTTOM gravity, y is the offset up from the bottom edge of the screen.
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                layoutParams.y = resources.getDimensionPixelSize(2131099968)
            }
            Style.CAMERA_PERMISSION -> {
                // With TOP gravity, y is the offset down from the top edge of the screen.
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                layoutParams.y = resources.getDimensionPixelSize(2131101448)
            }
            else -> super.applyWindowGravity(layoutParams)
        }
    }

    enum class Style {
        DEFAULT,
        HOME_PRIVACY,
        HOME_SCAN_CAMERA_PERMISSION,
        CAMERA_PERMISSION,
        MEDIA_PERMISSION,
        QR_STORAGE_PERMISSION
    }

    companion object {
        fun newInstance(
            title: String,
            message: String,
            negative: String,
            positive: String,
            style: Style,
            cancelAction: () -> Unit,
            confirmAction: () -> Unit
        ): PermissionGuideDialog {
            return PermissionGuideDialog().apply {
                this.title = title
                this.message = message
                // Always empty here, so the child message stays hidden.
                this.childMessage = ""
                this.negativeText = negative
                this.positiveText = positive
                this.style = style
                this.cancelAction = cancelAction
                this.confirmAction = confirmAction
            }
        }
    }

    override fun onDestroyView() {
        // Removes a queued retry from the view it was posted to, so it cannot run after the view
        // is gone.
        pendingRetry?.let { binding.tvMessage.removeCallbacks(it) }
        pendingRetry = null
        isRetryPending = false
        super.onDestroyView()
    }

    // Polls the content provider until it yields text (up to 10 tries), then hides this
    // dialog and posts the reshow task on the host activity.
    fun showWhenReady(retryCount: Int, tag: String, contentProvider: () -> String) {
        val dialogContent = contentProvider()
        // Retrying stops once retryCount reaches 10. After that, even blank content goes on to the
        // steps below.
        if (dialogContent.isBlank() && retryCount < 10) {
            val retryTask = PermissionGuideRetryTask(retryCount, this, tag, contentProvider)
            // Only the latest task is kept, because each call posts at most one.
            pendingRetry = retryTask
            binding.tvMessage.postDelayed(retryTask, 300L)
            return
        }

        // If the dialog is not attached or not showing, it is neither hidden nor re-posted, and
        // only the flag is cleared.
        if (isAdded && dialog?.isShowing == true) {
            val activity = activityHost
            // Set before hide() so onResume can tell that this hide should be undone.
            isReshowPending = true
            dialog?.hide()
            // Posting to the decor view runs the task after the current message on the main
            // thread.
            activity.window.decorView.post(
                WebContentOpenTask(
                    host = activity,
                    title = tag,
                    content = dialogContent,
                    dialog = this
                )
            )
            return
        }
        isRetryPending = false
    }

    override fun onResume() {
        super.onResume()
        // Shows the dialog again only if showWhenReady hid it and nothing has shown it since.
        if (isReshowPending && dialog?.isShowing == false) {
            dialog?.show()
            isReshowPending = false
        }
        isRetryPending = false
    }

}
