/*
 * Shows one QR code, built from the intent's content, inside four template layouts, of which only
 * the selected one is visible, and saves that visible layout to the gallery as an image. initData
 * checks the extras and puts the same bitmap into every preview. Style taps go through
 * selectTemplateWithAd, which sets selectedTemplate, and updateTemplateSelection then toggles each
 * preview, button background and check mark. Saving runs through the permission launcher,
 * captureBitmap and QrImageSaver, and a reward ad follows. Boolean flags keep the exit and
 * selection interstitials from firing again while one is pending.
 */
package com.vellelix.belderen.module.create

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.ActivityQrTemplateBinding
import com.vellelix.belderen.module.base.BaseActivity
import com.vellelix.belderen.util.QrCodeUtil
import com.vellelix.belderen.util.QrImageSaver
import com.vellelix.belderen.util.finishWithPendingAd
import com.vellelix.belderen.util.showInterstitialAd
import com.vellelix.belderen.util.showRewardAd
import statusbar.StatusBarUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * QR Code template selection activity for share images.
 */
class QrTemplateActivity : BaseActivity<ActivityQrTemplateBinding, QrTemplateViewModel>(
    QrTemplateViewModel::class.java
) {
    /**
     * Template index from 1 to 4; getPreviewLayout treats any other value as 1.
     */
    private var selectedTemplate = 1
    /**
     * Set when a save is requested, and cleared on a capture or save failure, or once the reward
     * ad ends either way.
     */
    private var saving = false
    private var qrName = ""
    private var qrContent = ""
    /**
     * Once true, later back presses do nothing, so the exit ad and finish run at most once.
     */
    private var exitAdShown = false
    /**
     * Blocks further style taps until the selection interstitial's successAction resets it.
     */
    private var selectAdShown = false
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted ->
        if (granted.values.all { it }) {
            saveQrTemplate()
        }
    }

    override fun initData() {
        setPageTitle(getString(R.string.qr_editor_title))
        qrContent = intent.getStringExtra("extra_content").orEmpty()
        // Content is required: blank or missing content shows a toast and closes the screen before
        // anything else is set up.
        if (qrContent.isBlank()) {
            mViewModel.showToast(getString(R.string.toast_input_text))
            finish()
            return
        }

        // A name that is empty after trimming falls back to a timestamped default, so the label is
        // never blank.
        qrName = intent.getStringExtra("extra_qr_name").orEmpty().trim().ifBlank {
            defaultQrName()
        }
        mViewBinding.tvQrTemplateName.text = qrName
        val bitmap = QrCodeUtil.createQrBitmap(qrContent)
        if (bitmap == null) {
            mViewModel.showToast(getString(R.string.toast_qr_generate_failed))
            finish()
            return
        }
        listOf(
            mViewBinding.ivTemplateQr1,
            mViewBinding.ivTemplateQr2,
            mViewBinding.ivTemplateQr3,
            mViewBinding.ivTemplateQr4,
        ).forEach { it.setImageBitmap(bitmap) }
        updateTemplateSelection(1)
    }

    override fun initObserver() = Unit

    override fun onPageResume() = Unit

    override fun setupStatusBar() {
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setDarkMode(this)
    }

    override fun bindListeners() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.btnTemplateStyle1.setOnClickListener { selectTemplateWithAd(1) }
        mViewBinding.btnTemplateStyle2.setOnClickListener { selectTemplateWithAd(2) }
        mViewBinding.btnTemplateStyle3.setOnClickListener { selectTemplateWithAd(3) }
        mViewBinding.btnTemplateStyle4.setOnClickListener { selectTemplateWithAd(4) }
        mViewBinding.tvQrTemplateSave.setOnClickListener { requestSaveQrTemplate() }
        mViewBinding.tvQrTemplateShare.setOnClickListener { finish() }
        // Tapping the name only reapplies the current selection; a long press shows a toast
        // instead.
        mViewBinding.llQrTemplateName.setOnClickListener { updateTemplateSelection(selectedTemplate) }
        mViewBinding.llQrTemplateName.setOnLongClickListener {
            mViewModel.showToast(getString(R.string.toast_template_name_locked))
            true
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!exitAdShown) {
                        exitAdShown = true
                        finishWithPendingAd("ad_interstitial_qr_template_exit")
                    }
                }
            }
        )
    }

    override fun bindViewModel() {
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
    }

    // Storage permission is only requested below Android 10.
    private fun requestSaveQrTemplate() {
        saving = true
        permissionLauncher.launch(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                emptyArray()
            },
        )
    }

    private fun saveQrTemplate() {
        // Captures whichever preview is visible; a layout that has not been measured has zero size
        // and yields null.
        val bitmap = captureBitmap(getPreviewLayout())
        if (bitmap == null) {
            saving = false
            mViewModel.showToast(getString(R.string.toast_qr_template_save_failed))
            return
        }
        if (QrImageSaver.saveBitmapToGallery(this, bitmap, qrName)) {
            mViewModel.showToast(getString(R.string.toast_save_success))
            // Both ad outcomes clear saving, so the flag drops only after the reward ad finishes
            // or fails.
            showRewardAd(
                "ad_reward_qr_save",
                successAction = { saving = false },
                fallbackAction = { saving = false },
            )
        } else {
            saving = false
            mViewModel.showToast(getString(R.string.toast_save_failed))
        }
    }

    private fun getPreviewLayout(): FrameLayout =
        when (selectedTemplate) {
            2 -> mViewBinding.flTemplatePreview2
            3 -> mViewBinding.flTemplatePreview3
            4 -> mViewBinding.flTemplatePreview4
            else -> mViewBinding.flTemplatePreview1
        }

    private fun updateTemplateSelection(index: Int) {
        // Must be set before the updateStyleItem calls, because each of them compares its index
        // against this value.
        selectedTemplate = index
        updateStyleItem(1, mViewBinding.flTemplatePreview1, mViewBinding.btnTemplateStyle1, mViewBinding.tvTemplateStyle1Check)
        updateStyleItem(2, mViewBinding.flTemplatePreview2, mViewBinding.btnTemplateStyle2, mViewBinding.tvTemplateStyle2Check)
        updateStyleItem(3, mViewBinding.flTemplatePreview3, mViewBinding.btnTemplateStyle3, mViewBinding.tvTemplateStyle3Check)
        updateStyleItem(4, mViewBinding.flTemplatePreview4, mViewBinding.btnTemplateStyle4, mViewBinding.tvTemplateStyle4Check)
    }

    private fun selectTemplateWithAd(index: Int) {
        if (selectAdShown) return
        selectAdShown = true
        // The selection applies at once; the ad runs afterwards, and its successAction resets
        // selectAdShown.
        updateTemplateSelection(index)
        showInterstitialAd(
            "ad_interstitial_qr_template_select",
            successAction = { selectAdShown = false },
        )
    }

    private fun defaultQrName(): String {
        // The date pattern has minute precision in the device locale and is formatted into the
        // default-name string resource.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date())
        return getString(R.string.qr_editor_default_name_format, date)
    }

    private fun updateStyleItem(
        index: Int,
        preview: FrameLayout,
        button: FrameLayout,
        check: TextView,
    ) {
        // Only the preview, highlighted background and check mark whose index matches the
        // selection are shown; the others are GONE.
        val selected = selectedTemplate == index
        preview.visibility = if (selected) View.VISIBLE else View.GONE
        button.setBackgroundResource(
            if (selected) R.drawable.bg_qr_template_style_selected else R.drawable.bg_qr_template_style,
        )
        check.visibility = if (selected) View.VISIBLE else View.GONE
    }

    private companion object {
        fun captureBitmap(layout: FrameLayout): Bitmap? {
            // A zero-size layout, such as one never laid out, cannot back a bitmap, so null
            // signals failure.
            if (layout.width <= 0 || layout.height <= 0) {
                return null
            }
            val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            layout.draw(canvas)
            return bitmap
        }
    }
}
