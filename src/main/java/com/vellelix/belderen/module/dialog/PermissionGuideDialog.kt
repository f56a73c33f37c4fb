/*
 * Builds a two-button guide dialog whose content layout, window size, dim amount and window
 * position are all chosen by one Style value. bindContent first copies the text fields into the
 * bound views and then restyles those same views for the current style. applyHomeScanStyle is
 * shared by three styles, and the style*Button helpers size the two buttons. The window overrides
 * read the same style, so content and window settings move together. showWhenReady and onResume
 * share pendingRetry, isReshowPending and isOpeningLink to wait for content, hide the dialog while
 * a WebContentOpenTask is posted, and show it again later.
 */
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
import androidx.core.widget.TextViewCompat

import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.DialogPermissionGuideBinding
import com.vellelix.belderen.module.base.BaseFragmentDialog

/**
 * All state lives in plain var properties that are set after construction, normally through
 * newInstance, and is read when the view is bound and the window is configured.
 */
class PermissionGuideDialog : BaseFragmentDialog<DialogPermissionGuideBinding>() {

    /**
     * The text fields are copied verbatim into their views by bindContent; the empty default
     * leaves that view blank.
     */
    var title: String = ""

    var message: String = ""

    /**
     * tvChildMessage is shown only when this is not blank, but HOME_PRIVACY and the three
     * applyHomeScanStyle styles hide it anyway, so it can appear only under DEFAULT and
     * CAMERA_PERMISSION.
     */
    var childMessage: String = ""

    var negativeText: String = ""

    var positiveText: String = ""

    /**
     * Read by bindContent, getDimAmount, applyWindowSize and applyWindowGravity, so this one value
     * decides both the content layout and the window geometry.
     */
    var style: Style = Style.DEFAULT

    /**
     * Invoked by the positive button after dismiss(); if it is null, a click only dismisses the
     * dialog.
     */
    var confirmAction: (() -> Unit)? = null

    var cancelAction: (() -> Unit)? = null

    /**
     * The last retry posted on tvMessage by showWhenReady, kept so onDestroyView can remove it
     * from the queue.
     */
    var pendingRetry: PermissionGuideRetryTask? = null

    /**
     * Set when showWhenReady hides a visible dialog; onResume shows the dialog again and clears
     * the flag.
     */
    var isReshowPending = false

    /**
     * Cleared by onResume, by onDestroyView and by the final path of showWhenReady.
     */
    var isOpeningLink = false

    /**
     * Sets the texts first, because the HOME_PRIVACY branch later replaces tvMessage's text with a
     * spannable copy of message. Each style then overrides sizes, margins, colors and button order
     * on the views inflated from the layout.
     */
    override fun bindContent() {
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.tvChildMessage.text = childMessage
        binding.tvChildMessage.isVisible = childMessage.isNotBlank()
        binding.tvNegative.text = negativeText
        binding.tvPositive.text = positiveText
        // Hidden by default; applyHomeScanStyle turns it back on for the styles that use it.
        binding.ivHomeScanPermissionBackground.isVisible = false
        when (style) {
            Style.HOME_PRIVACY -> {
                binding.llDialogContainer.apply {
                    minimumHeight = resources.getDimensionPixelSize(R.dimen.guide_dimen_011a)
                    // Writing layoutParams back goes through setLayoutParams, which requests a new
                    // layout; mutating the object alone would not.
                    layoutParams = layoutParams.apply {
                        height = resources.getDimensionPixelSize(R.dimen.guide_dimen_011a)
                    }
                    gravity = Gravity.CENTER_HORIZONTAL
                    setBackgroundResource(R.drawable.guide_drawable_010d)
                    setPadding(0, resources.getDimensionPixelSize(R.dimen.guide_dimen_0123), 0, 0)
                }
                binding.tvTitle.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = resources.getDimensionPixelSize(R.dimen.guide_dimen_0127)
                    }
                    // getDimension returns pixels while textSize takes sp, so dividing by
                    // scaledDensity keeps the dimen's pixel size. For example, a 16sp dimen at
                    // scaledDensity 3 gives 48px, 48 / 3 = 16sp, and that renders at 48px.
                    textSize = resources.getDimension(R.dimen.guide_dimen_0128) / resources.displayMetrics.scaledDensity
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                    TextViewCompat.setLineHeight(this, resources.getDimensionPixelSize(R.dimen.guide_dimen_0127))
                    setTextColor(resources.getColor(R.color.white, null))
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                }
                binding.tvMessage.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = resources.getDimensionPixelSize(R.dimen.guide_dimen_0120)
                        topMargin = resources.getDimensionPixelSize(R.dimen.guide_dimen_011e)
                        height = resources.getDimensionPixelSize(R.dimen.guide_dimen_011c)
                    }
                    gravity = Gravity.START
                    includeFontPadding = false
                    setLineSpacing(resources.getDimension(R.dimen.guide_dimen_011b), 1f)
                    TextViewCompat.setLineHeight(this, resources.getDimensionPixelSize(R.dimen.guide_dimen_011d))
                    textSize = resources.getDimension(R.dimen.guide_dimen_011f) / resources.displayMetrics.scaledDensity
                    setTextColor(resources.getColor(R.color.guide_color_00e3, null))
                    isVerticalScrollBarEnabled = false
                    overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
                }
                binding.tvChildMessage.isVisible = false
                // Rebuilds the button row with positive above negative. addView needs views
                // without a parent, which holds only because both buttons were children of
                // llButtonGroup before removeAllViews.
                binding.llButtonGroup.removeAllViews()
                binding.llButtonGroup.addView(binding.tvPositive)
                binding.llButtonGroup.addView(binding.tvNegative)
                binding.llButtonGroup.apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                    setBackgroundResource(R.drawable.guide_drawable_010e)
                    setPadding(0, resources.getDimensionPixelSize(R.dimen.guide_dimen_010f), 0, 0)
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = resources.getDimensionPixelSize(R.dimen.guide_dimen_0119)
                        topMargin = resources.getDimensionPixelSize(R.dimen.guide_dimen_0114)
                    }
                }
                // Positive gets a background and no top margin; negative has no background and
                // sits below it, spaced by guide_dimen_0125.
                styleHomePrivacyButton(binding.tvPositive, R.drawable.guide_drawable_010c, 0)
                styleHomePrivacyButton(binding.tvNegative, 0, resources.getDimensionPixelSize(R.dimen.guide_dimen_0125))
                binding.tvPositive.apply {
                    setTextColor(resources.getColor(R.color.white, null))
                    textSize = resources.getDimension(R.dimen.guide_dimen_0110) / resources.displayMetrics.scaledDensity
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                }
                binding.tvNegative.apply {
                    setTextColor(resources.getColor(R.color.guide_color_00e5, null))
                    textSize = resources.getDimension(R.dimen.guide_dimen_0126) / resources.displayMetrics.scaledDensity
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                }
                val accentColor = resources.getColor(R.color.guide_color_00e2, null)
                // Each bracketed title in message is swapped for the span provider's output, and
                // the accent color is passed along to the provider.
                binding.tvMessage.text = SpannableStringBuilder(message).apply {
                    replaceLinkText(this, "《服务协议》", UserAgreementSpanProvider(this@PermissionGuideDialog, accentColor))
                    replaceLinkText(this, "《隐私政策》", PrivacyPolicySpanProvider(this@PermissionGuideDialog, accentColor))
                }
                // LinkMovementMethod routes taps to ClickableSpans in the text, and the
                // transparent highlight color removes the tint that would otherwise show on a
                // pressed link.
                binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
                binding.tvMessage.highlightColor = Color.TRANSPARENT
            }
            // HOME_SCAN_CAMERA_PERMISSION and QR_STORAGE_PERMISSION pass identical dimens.
            // MEDIA_PERMISSION differs only in the four values passed to applyHomeScanStyle.
            Style.HOME_SCAN_CAMERA_PERMISSION -> {
                applyHomeScanStyle(
                    heightResId = R.dimen.guide_dimen_014a,
                    containerTopResId = R.dimen.guide_dimen_014b,
                    messageHeightResId = R.dimen.guide_dimen_0151,
                    buttonTopResId = R.dimen.guide_dimen_0145
                )
            }
            Style.MEDIA_PERMISSION -> {
                applyHomeScanStyle(
                    heightResId = R.dimen.guide_dimen_0706,
                    containerTopResId = R.dimen.guide_dimen_0707,
                    messageHeightResId = R.dimen.guide_dimen_0709,
                    buttonTopResId = R.dimen.guide_dimen_0705
                )
            }
            Style.CAMERA_PERMISSION -> {
                // bringToFront moves the icon to the end of its parent's child order, so it draws
                // above the container.
                binding.ivDialogIcon.isVisible = true
                binding.ivDialogIcon.bringToFront()
                binding.llDialogContainer.apply {
                    minimumHeight = resources.getDimensionPixelSize(R.dimen.guide_dimen_0418)
                    layoutParams = layoutParams.apply {
                        height = resources.getDimensionPixelSize(R.dimen.guide_dimen_0418)
                    }
                    // translationY shifts the drawn container without changing its measured
                    // position, so the layout around it is unaffected.
                    translationY = resources.getDimension(R.dimen.guide_dimen_0419)
                    setBackgroundResource(R.drawable.guide_drawable_012a)
                    setPadding(0, 0, 0, 0)
                }
                binding.tvTitle.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.guide_dimen_041b)
                        height = resources.getDimensionPixelSize(R.dimen.guide_dimen_041a)
                    }
                    gravity = Gravity.CENTER
                    includeFontPadding = false
                    // Fixed sizes here instead of the dimen-divided values the other styles use.
                    textSize = 18f
                    setTextColor(resources.getColor(R.color.black, null))
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                }
                binding.tvMessage.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.guide_dimen_0417)
                        height = resources.getDimensionPixelSize(R.dimen.guide_dimen_0416)
                    }
                    gravity = Gravity.CENTER
                    includeFontPadding = false
                    setLineSpacing(0f, 1f)
                    textSize = 16f
                    setTextColor(resources.getColor(R.color.guide_color_038f, null))
                }
                binding.llButtonGroup.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        // The qualified receiver picks the fragment's resources, since inside the
                        // LayoutParams apply an unqualified `resources` would resolve to the
                        // enclosing view's.
                        width = this@PermissionGuideDialog.resources.getDimensionPixelSize(R.dimen.guide_dimen_040b)
                        topMargin = this@PermissionGuideDialog.resources.getDimensionPixelSize(R.dimen.guide_dimen_040e)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
                // Unlike the other styles, the buttons are not reordered here, so the XML order is
                // kept; the end margin on tvNegative is the gap between the two buttons.
                styleCameraButton(binding.tvNegative, R.drawable.guide_drawable_012b, resources.getDimensionPixelSize(R.dimen.guide_dimen_040d))
                styleCameraButton(binding.tvPositive, R.drawable.guide_drawable_012c, 0)
                binding.tvNegative.setTextColor(resources.getColor(R.color.guide_color_038f, null))
                binding.tvPositive.setTextColor(resources.getColor(R.color.white, null))
            }
            Style.QR_STORAGE_PERMISSION -> {
                applyHomeScanStyle(
                    heightResId = R.dimen.guide_dimen_014a,
                    containerTopResId = R.dimen.guide_dimen_014b,
                    messageHeightResId = R.dimen.guide_dimen_0151,
                    buttonTopResId = R.dimen.guide_dimen_0145
                )
            }
            else -> {}
        }
    }

    /**
     * Shared layout for the bottom-anchored styles. Callers vary only the container height and top
     * offset, the message height and the top spacing of the button row.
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
            minimumHeight = 0
            // This cast requires llDialogContainer to sit directly in a FrameLayout; any other
            // parent throws ClassCastException here.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                width = resources.getDimensionPixelSize(R.dimen.guide_dimen_014c)
                height = resources.getDimensionPixelSize(heightResId)
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                topMargin = resources.getDimensionPixelSize(containerTopResId)
            }
            gravity = Gravity.CENTER_HORIZONTAL
            // The container background is dropped so that ivHomeScanPermissionBackground, made
            // visible above, serves as the visible backdrop.
            background = null
            setPadding(0, 0, 0, 0)
        }
        binding.tvTitle.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = resources.getDimensionPixelSize(R.dimen.guide_dimen_015b)
                topMargin = 0
            }
            gravity = Gravity.CENTER
            includeFontPadding = false
            TextViewCompat.setLineHeight(this, resources.getDimensionPixelSize(R.dimen.guide_dimen_015b))
            textSize = resources.getDimension(R.dimen.guide_dimen_015c) / resources.displayMetrics.scaledDensity
            setTextColor(resources.getColor(R.color.white, null))
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
        binding.tvMessage.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = resources.getDimensionPixelSize(R.dimen.guide_dimen_0155)
                height = resources.getDimensionPixelSize(messageHeightResId)
                topMargin = resources.getDimensionPixelSize(R.dimen.guide_dimen_0153)
            }
            gravity = Gravity.CENTER
            includeFontPadding = false
            setLineSpacing(0f, 1f)
            TextViewCompat.setLineHeight(this, resources.getDimensionPixelSize(R.dimen.guide_dimen_0152))
            textSize = resources.getDimension(R.dimen.guide_dimen_0154) / resources.displayMetrics.scaledDensity
            setTextColor(resources.getColor(R.color.guide_color_00f4, null))
        }
        binding.tvChildMessage.isVisible = false
        binding.llButtonGroup.apply {
            // Places negative left of positive in a horizontal row, the reverse of the
            // HOME_PRIVACY vertical order.
            removeAllViews()
            addView(binding.tvNegative)
            addView(binding.tvPositive)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            background = null
            setPadding(0, 0, 0, 0)
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = resources.getDimensionPixelSize(R.dimen.guide_dimen_0142)
                height = resources.getDimensionPixelSize(R.dimen.guide_dimen_0143)
                topMargin = resources.getDimensionPixelSize(buttonTopResId)
            }
        }
        // Only tvNegative gets an end margin, which is the gap between the two buttons.
        styleHomeScanButton(binding.tvNegative, R.drawable.guide_drawable_0117, resources.getDimensionPixelSize(R.dimen.guide_dimen_0141))
        styleHomeScanButton(binding.tvPositive, R.drawable.guide_drawable_0119, 0)
    }

    /**
     * Gives a button in the HOME_PRIVACY vertical stack a fixed size with no side margins, so both
     * buttons line up centered. topMargin sets the spacing above this button only.
     */
    fun styleHomePrivacyButton(view: TextView, drawableRes: Int, topMargin: Int) {
        view.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = this@PermissionGuideDialog.resources.getDimensionPixelSize(R.dimen.guide_dimen_0116)
                height = this@PermissionGuideDialog.resources.getDimensionPixelSize(R.dimen.guide_dimen_0113)
                marginStart = 0
                marginEnd = 0
                // The parameter shadows the LayoutParams property, so `this.topMargin` is the
                // field and the bare name is the argument.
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
        // Searches restart after the replaced range. If text has length 6 and is found at index 5,
        // the next search starts at index 11 of the already modified builder, and the loop ends
        // when indexOf returns -1.
        var startIndex = builder.indexOf(text)
        while (startIndex >= 0) {
            builder.replace(startIndex, startIndex + text.length, provider())
            startIndex = builder.indexOf(text, startIndex + text.length)
        }
    }

    /**
     * Sizes one button of the horizontal row. topMargin is zeroed so both buttons align with the
     * row, whose own topMargin sets the spacing above it.
     */
    fun styleHomeScanButton(view: TextView, drawableRes: Int, endMargin: Int) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.width = resources.getDimensionPixelSize(R.dimen.guide_dimen_0149)
        params.height = resources.getDimensionPixelSize(R.dimen.guide_dimen_0143)
        params.marginStart = 0
        params.marginEnd = endMargin
        params.topMargin = 0
        view.layoutParams = params
        view.setBackgroundResource(drawableRes)
        view.gravity = Gravity.CENTER
        view.includeFontPadding = false
        // Same px to sp conversion as in bindContent, so the dimen's pixel size is what appears on
        // screen.
        view.textSize = view.resources.getDimension(R.dimen.guide_dimen_0148) / view.resources.displayMetrics.scaledDensity
        view.setTextColor(view.resources.getColor(R.color.white, null))
    }

    /**
     * Leaves topMargin and text color untouched; bindContent sets each button's color right after
     * calling this.
     */
    fun styleCameraButton(view: TextView, drawableRes: Int, endMargin: Int) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.width = resources.getDimensionPixelSize(R.dimen.guide_dimen_0411)
        params.height = resources.getDimensionPixelSize(R.dimen.guide_dimen_040c)
        params.marginStart = 0
        params.marginEnd = endMargin
        view.layoutParams = params
        view.setBackgroundResource(drawableRes)
        view.gravity = Gravity.CENTER
        view.includeFontPadding = false
        view.textSize = 16f
    }

    override fun onContentReady() = Unit

    /**
     * Each button dismisses first and then runs its callback, so the callback runs after the
     * dismissal has been requested.
     */
    override fun bindClickListeners() {
        binding.tvNegative.setOnClickListener {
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
     * The when has no else branch, so adding a Style makes this a compile error until a dim amount
     * is chosen for it. MEDIA_PERMISSION's 0f leaves the background undimmed.
     */
    override fun getDimAmount(): Float = when (style) {
        Style.HOME_PRIVACY,
        Style.HOME_SCAN_CAMERA_PERMISSION,
        Style.QR_STORAGE_PERMISSION -> 0.6f
        Style.MEDIA_PERMISSION -> 0f
        Style.CAMERA_PERMISSION -> 0.4f
        Style.DEFAULT -> 0.5f
    }

    /**
     * Also exhaustive over Style. HOME_PRIVACY's window height uses the same dimen as its
     * container height set in bindContent, so the window and the content match.
     */
    override fun applyWindowSize(layoutParams: WindowManager.LayoutParams) {
        when (style) {
            Style.HOME_PRIVACY -> {
                layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.guide_dimen_0129)
                    height = resources.getDimensionPixelSize(R.dimen.guide_dimen_011a)
                }
            }
            Style.HOME_SCAN_CAMERA_PERMISSION,
            Style.MEDIA_PERMISSION,
            Style.QR_STORAGE_PERMISSION -> {
                layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.guide_dimen_0162)
                    height = resources.getDimensionPixelSize(R.dimen.guide_dimen_0161)
                }
            }
            Style.CAMERA_PERMISSION -> {
                layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.guide_dimen_0415)
                    height = resources.getDimensionPixelSize(R.dimen.guide_dimen_0412)
                }
            }
            Style.DEFAULT -> {
                layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.guide_dimen_05bf)
                    // Only DEFAULT lets the window height follow its content.
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    override fun applyWindowGravity(layoutParams: WindowManager.LayoutParams) {
        when (style) {
            Style.HOME_SCAN_CAMERA_PERMISSION,
            Style.MEDIA_PERMISSION,
            Style.QR_STORAGE_PERMISSION -> {
                // With BOTTOM gravity, WindowManager treats y as an offset up from the bottom
                // edge; with TOP gravity below, y is measured down from the top.
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                layoutParams.y = resources.getDimensionPixelSize(R.dimen.guide_dimen_0140)
            }
            Style.CAMERA_PERMISSION -> {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                layoutParams.y = resources.getDimensionPixelSize(R.dimen.guide_dimen_0708)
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
        /**
         * childMessage is forced to empty, so tvChildMessage stays hidden for dialogs built here.
         * Both callbacks are non-null.
         */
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
        // Removing the queued retry before super.onDestroyView() keeps it from running after the
        // view is torn down, while binding still reaches tvMessage.
        pendingRetry?.let { binding.tvMessage.removeCallbacks(it) }
        pendingRetry = null
        isOpeningLink = false
        super.onDestroyView()
    }

    // Polls the content provider until it yields text (up to 10 tries), then hides this
    // dialog and posts the reshow task on the host activity.
    fun showWhenReady(retryCount: Int, pageTitle: String, contentProvider: () -> String) {
        // While the content is blank and retryCount is below 10, a retry is scheduled 300 ms later
        // on tvMessage. For example, retryCount 9 with blank content retries, while retryCount 10
        // falls through even if the content is still blank.
        val dialogContent = contentProvider()
        if (dialogContent.isBlank() && retryCount < 10) {
            val retryTask = PermissionGuideRetryTask(retryCount, this, pageTitle, contentProvider)
            pendingRetry = retryTask
            binding.tvMessage.postDelayed(retryTask, 300L)
            return
        }

        // The hide-and-open path runs only while the fragment is added and its dialog is visible;
        // otherwise the method only clears isOpeningLink.
        if (isAdded && dialog?.isShowing == true) {
            val activity = activityHost
            isReshowPending = true
            // hide() keeps the dialog alive so onResume can show it again. Posting to the decor
            // view runs WebContentOpenTask on a later main-thread message, after the hide.
            dialog?.hide()
            activity.window.decorView.post(
                WebContentOpenTask(
                    host = activity,
                    title = pageTitle,
                    content = dialogContent,
                    dialog = this
                )
            )
            return
        }
        isOpeningLink = false
    }

    override fun onResume() {
        super.onResume()
        // Restores the dialog hidden by showWhenReady, and only when the hide was requested and
        // the dialog is still not showing.
        if (isReshowPending && dialog?.isShowing == false) {
            dialog?.show()
            isReshowPending = false
        }
        isOpeningLink = false
    }

}
