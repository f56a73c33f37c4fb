/*
 * Lets the user edit a QR code's text, colors, logo and frame template, previews the result live,
 * and exports it to the gallery or through a share intent. Text edits and taps on swatches or logo
 * options update shared state such as content, the color indices and logoType. Each of these paths
 * ends in regenerateQr, which adjusts the colors for contrast, renders qrBitmap and pushes it into
 * every preview view. Exports go through buildShareBitmap, which first runs any pending debounced
 * render and then builds either a padded plain image or a scaled snapshot of the selected
 * template. The saving, sharing and busy flags block re-entry into the save and share flows, and
 * logo images are decoded off the main thread and adopted only if no newer pick or destroy
 * happened in the meantime.
 */
package com.vellelix.belderen.module.create

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.ActivityQrTextEditorBinding
import com.vellelix.belderen.module.base.BaseActivity
import com.vellelix.belderen.module.dialog.PermissionGuideDialog
import com.vellelix.belderen.module.dialog.QrContentActionSheetDialog
import com.vellelix.belderen.module.dialog.QrSharePlatformDialog
import com.vellelix.belderen.util.QrCodeUtil
import com.vellelix.belderen.util.QrImageSaver
import com.vellelix.belderen.util.finishWithPendingAd
import com.vellelix.belderen.util.putPendingInterstitial
import com.vellelix.belderen.util.showPendingInterstitialOnEnter
import com.vellelix.belderen.util.runExternalOperationThenShowInterstitial
import com.vellelix.belderen.util.showInterstitialAd
import com.vellelix.belderen.util.showNativeAd
import com.vellelix.belderen.util.showRewardAd
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statusbar.StatusBarUtils

/**
 * 二维码图文编辑器
 */
class QrTextEditorActivity : BaseActivity<ActivityQrTextEditorBinding, QrTextEditorViewModel>(
    QrTextEditorViewModel::class.java
) {

    /** 内容类型 */
    private enum class QrContentType(
        val value: String,
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
    ) {
        /**
         * Each value string is matched against the EXTRA_QR_TYPE extra in initData; titleRes fills
         * the editor title and iconRes its icon.
         */
        TEXT("text", R.string.ofak_qr_scan, R.drawable.ofak_qr_scan),
        URL("url", R.string.ofak_to_basic, R.drawable.ofak_cate_fav),
        EMAIL("email", R.string.ofak_edc_register_title, R.drawable.ofak_mail),
        CONTACT("contact", R.string.ofak_text, R.drawable.ofak_person),
    }

    /**
     * Intent extra keys: start writes them and initData reads them, so both sides must use the
     * same keys.
     */
    companion object {
        private const val EXTRA_CONTENT = "extra_content"
        private const val EXTRA_QR_NAME = "extra_qr_name"
        private const val EXTRA_QR_TYPE = "extra_qr_type"
        private const val EXTRA_CREATED_TIME = "extra_created_time"
        /**
         * Package that shareQrCode restricts its ACTION_SEND intent to.
         */
        private const val WECHAT_PACKAGE = "com.tencent.mm"

        /**
         * createdTime is captured once at launch and passed along, so the fallback name from
         * getDisplayQrName stays the same for the whole editing session, including after
         * recreation from the same intent.
         */
        fun start(context: Context, content: String, qrName: String, qrType: String, adScene: String?) {
            val createdTime = System.currentTimeMillis()
            val intent = Intent(context, QrTextEditorActivity::class.java)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_QR_NAME, qrName)
                .putExtra(EXTRA_QR_TYPE, qrType)
                .putExtra(EXTRA_CREATED_TIME, createdTime)
            // The ad scene travels on the intent; onPageResume later calls
            // showPendingInterstitialOnEnter.
            intent.putPendingInterstitial(adScene)
            context.startActivity(intent)
        }
    }

    /**
     * The current rendered code. Each successful regenerateQr replaces it and recycles the old
     * one; it is null after a failed render or after onDestroy, and the export paths fail while it
     * is null.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * The user-picked logo, at most 512 px on its longest side. The activity owns it and recycles
     * it when it is replaced or destroyed; bundled logos are never stored here.
     */
    private var logoBitmap: Bitmap? = null
    /**
     * Set when the save guide dialog opens. It is cleared on cancel, on each failure path of
     * saveQrCode, after the reward ad, or when permissions are denied.
     */
    private var saving = false
    private var busy = false
    /**
     * True while a share platform dialog is showing; cleared when the dialog is dismissed or a
     * platform is chosen.
     */
    private var sharing = false
    /**
     * Makes the exit-ad flow run once; the back callback swallows later presses.
     */
    var exitAdShown = false
    /**
     * Blocks further template taps until the interstitial's success callback clears it.
     */
    private var templateAdShown = false
    /**
     * Each text edit sets this flag, and only buildShareBitmap and onDestroy clear it. While it is
     * set, buildShareBitmap renders synchronously, so the export reflects text typed within the
     * 120 ms debounce window.
     */
    private var regeneratePending = false
    /**
     * Foreground palette; index 1, black, is the default. regenerateQr may darken the chosen color
     * before rendering.
     */
    private val qrColors = intArrayOf(
        Color.WHITE,
        Color.BLACK,
        Color.rgb(188, 141, 255),
        Color.rgb(96, 118, 255),
        Color.rgb(46, 199, 182),
        Color.rgb(72, 216, 79),
        Color.rgb(255, 243, 114),
        Color.rgb(255, 159, 108),
        Color.rgb(255, 108, 108),
    )
    /**
     * Background palette with the same entries; regenerateQr lightens or replaces the chosen
     * color. The default index 2 makes the initial canvas color rgb(188, 141, 255).
     */
    private val bgColors = intArrayOf(
        Color.WHITE,
        Color.BLACK,
        Color.rgb(188, 141, 255),
        Color.rgb(96, 118, 255),
        Color.rgb(46, 199, 182),
        Color.rgb(72, 216, 79),
        Color.rgb(255, 243, 114),
        Color.rgb(255, 159, 108),
        Color.rgb(255, 108, 108),
    )

    /**
     * Mode 1 shows the plain preview and the QR controls, mode 2 the template previews;
     * buildShareBitmap chooses its export by this value.
     */
    private var tabMode = 1
    private var templateStyle = 1
    private var qrColorIndex = 1
    private var bgColorIndex = 2
    /**
     * 0 means no logo, 1 the user image in logoBitmap, and 2 to 4 bundled drawables that are
     * decoded again on each render.
     */
    private var logoType = 0
    private var qrForeground = qrColors[1]
    private var qrBackground = bgColors[2]
    /**
     * The colors actually used by the last successful render, after contrast adjustment.
     * buildShareBitmap fills its margin with this background rather than the raw swatch, so the
     * border matches the code's own background.
     */
    private var renderColors = QrRenderColors(Color.BLACK, Color.WHITE)
    private var content = ""
    private var qrName = ""
    private var createdTime = System.currentTimeMillis()
    private var contentType = QrContentType.TEXT
    /**
     * Debounce target for text edits. It is posted to and removed from etQrContent, so only the
     * last edit within 120 ms triggers a render.
     */
    private val refreshRunnable = Runnable { regenerateQr() }
    private val gestureDetector by lazy { GestureDetector(this, GestureListener(this)) }
    /**
     * Saves once every requested permission is granted; any denial releases the saving lock so the
     * button works again.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        if (permissions.values.all { it }) {
            saveQrCode()
        } else {
            saving = false
        }
    }
    /**
     * The request id is bumped on every result, including a cancelled pick with a null uri, so any
     * earlier logo load still running is discarded when it finishes.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val requestId = ++pendingLogoRequestId
        if (uri != null) {
            lifecycleScope.launch { loadLogoImage(requestId, uri) }
        }
    }

    override fun setupStatusBar() {
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setDarkMode(this)
    }

    override fun bindViewModel() {
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
    }

    override fun initView() {}

    override fun onPageResume() {
        showPendingInterstitialOnEnter()
    }

    override fun bindListeners() {
        mViewBinding.apply {
            // Finishes directly and skips the exit-ad flow that the back callback runs.
            ivBack.setOnClickListener {
                finish()
            }
            // Consumes taps and long presses on the name row without acting on them.
            flQrName.setOnClickListener { }
            flQrName.setOnLongClickListener { true }
            tvSave.setOnClickListener {
                // Ignores taps while a save is in progress or busy is set.
                if (saving || busy) return@setOnClickListener
                showSaveDialog()
            }
            tvShare.setOnClickListener {
                if (sharing || busy || saving) return@setOnClickListener
                // sharing takes the result of showIfNotAdded and stays set until the dialog is
                // dismissed or a platform is picked. Picking clears it before the share starts.
                sharing = QrSharePlatformDialog()
                    .apply {
                        onDismissListener = { sharing = false }
                        onPlatformSelected = { sharing = false; shareQrCode() }
                    }
                    .showIfNotAdded(this@QrTextEditorActivity)
            }

            // Both the tab button and its label switch tabs, so either one can be tapped.
            btnQrTab.setOnClickListener {
                switchTab(1)
            }
            tvQrTab.setOnClickListener {
                switchTab(1)
            }
            btnTemplateTab.setOnClickListener {
                switchTab(2)
            }
            tvTemplate.setOnClickListener {
                switchTab(2)
            }
            // Template buttons go through selectTemplateWithAd, which ignores taps while its
            // interstitial is pending.
            btnTemplateStyle1.setOnClickListener {
                selectTemplateWithAd(1)
            }
            btnTemplateStyle2.setOnClickListener {
                selectTemplateWithAd(2)
            }
            btnTemplateStyle3.setOnClickListener {
                selectTemplateWithAd(3)
            }
            btnTemplateStyle4.setOnClickListener {
                selectTemplateWithAd(4)
            }
            // Only ACTION_DOWN reaches the gesture detector. Returning false leaves scrolling and
            // the rest of the touch stream to the scroll view.
            svEditorPanel.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) gestureDetector.onTouchEvent(event)
                false
            }
            etQrContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                // Each change stores the text, marks a render as pending and restarts a 120 ms
                // timer. For example, three keystrokes 50 ms apart produce a single regenerateQr,
                // 120 ms after the last one.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    content = s?.toString().orEmpty()
                    regeneratePending = true
                    etQrContent.removeCallbacks(refreshRunnable)
                    etQrContent.postDelayed(refreshRunnable, 120)
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
        // Taking over back presses means system back never finishes the activity directly; the
        // first press hands the finish to finishWithPendingAd.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!exitAdShown) {
                        exitAdShown = true
                        finishWithPendingAd("ad_interstitial_qr_editor_exit")
                    }
                }
            },
        )
    }

    /**
     * Reads the intent extras and fills the views, then builds the swatches, selects template 1,
     * shows tab 1 and renders. regenerateQr comes last so it sees the loaded content and the
     * default colors.
     */
    override fun initData() {
        content = intent.getStringExtra(EXTRA_CONTENT).orEmpty()
        // An unknown or missing type falls back to TEXT.
        contentType = QrContentType.values().firstOrNull {
            it.value == intent.getStringExtra(EXTRA_QR_TYPE)
        } ?: QrContentType.TEXT
        createdTime = intent.getLongExtra(EXTRA_CREATED_TIME, System.currentTimeMillis())
        qrName = intent.getStringExtra(EXTRA_QR_NAME).orEmpty().trim()
        val typeLabel = getString(contentType.titleRes)
        mViewBinding.apply {
            tvEditorTitle.text = getString(R.string.ofak_qr_create_editor_title, typeLabel)
            ivEditorTitleIcon.setImageResource(contentType.iconRes)
            ivEditorTitleIcon.contentDescription = tvEditorTitle.text
            tvQrName.text = getDisplayQrName()
            // setText fires the text watcher, which posts a debounced render on top of the direct
            // regenerateQr call below.
            etQrContent.setText(content)
            // An input filter acts on later edits. It is set after setText, so it does not
            // re-filter the text that came in the intent.
            etQrContent.filters = arrayOf(InputFilter.LengthFilter(300))
        }
        buildQrColorSwatches()
        selectTemplateStyle(1)
        switchTab(1)
        regenerateQr()
        showNativeAd(mViewBinding.flQrEditorNativeAd, "ad_native_qr_editor")
    }

    override fun onDestroy() {
        // Bumping the request id makes any in-flight logo load discard its result instead of
        // adopting it after destroy.
        pendingLogoRequestId++
        mViewBinding.etQrContent.removeCallbacks(refreshRunnable)
        regeneratePending = false
        // Both owned bitmaps are recycled and set to null, so later callbacks see null rather than
        // a recycled bitmap.
        qrBitmap?.recycle()
        qrBitmap = null
        logoBitmap?.recycle()
        logoBitmap = null
        super.onDestroy()
    }

    /**
     * Returns the trimmed name. When the name is blank, it returns the ofak_pic_title string
     * filled with createdTime formatted as yyyy-MM-dd HH:mm in the device locale.
     */
    private fun getDisplayQrName(): String {
        qrName.trim().takeIf { it.isNotEmpty() }?.let { return it }
        return getString(
            R.string.ofak_pic_title,
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(createdTime)),
        )
    }

    /**
     * Mode 1 shows the plain preview and the QR controls; any other value shows the template side.
     * The indicators use INVISIBLE rather than GONE, so the tab row keeps its layout.
     */
    fun switchTab(mode: Int) {
        tabMode = mode
        val showQr = mode == 1
        mViewBinding.flPlainPreview.isVisible = showQr
        mViewBinding.flQrTemplatePreviewHost.isVisible = !showQr
        mViewBinding.llQrEditorControls.isVisible = showQr
        mViewBinding.llTemplateControls.isVisible = !showQr
        mViewBinding.vQrTabIndicator.isInvisible = !showQr
        mViewBinding.vTemplateTabIndicator.isInvisible = showQr
        mViewBinding.tvQrTab.apply {
            setTextColor(ContextCompat.getColor(context, if (showQr) R.color.white else R.color.ofak_color_bg))
            typeface = if (showQr) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        mViewBinding.tvTemplate.apply {
            setTextColor(ContextCompat.getColor(context, if (showQr) R.color.ofak_color_bg else R.color.white))
            typeface = if (!showQr) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * Rebuilds the foreground row from scratch so the check badge follows qrColorIndex. It also
     * rebuilds the background and logo rows, so a foreground tap redraws all three.
     */
    private fun buildQrColorSwatches() {
        // The index is stored before the rebuild so the new row marks it, and the render runs
        // afterwards so the preview uses the new color.
        val onSelect = { index: Int ->
            qrColorIndex = index
            qrForeground = qrColors[index]
            buildQrColorSwatches()
            regenerateQr()
        }
        mViewBinding.llQrColorSwatches.removeAllViews()
        qrColors.forEachIndexed { index, color ->
            val swatch = createSwatchView(color, index == qrColorIndex)
            swatch.setOnClickListener {
                onSelect(index)
            }
            mViewBinding.llQrColorSwatches.addView(swatch, createSwatchParams(withEndMargin = true))
        }
        buildBgSwatches()
        buildLogoOptions()
    }

    /**
     * Same pattern for the background row; a tap here rebuilds only this row.
     */
    private fun buildBgSwatches() {
        val onSelect = { index: Int ->
            bgColorIndex = index
            qrBackground = bgColors[index]
            buildBgSwatches()
            regenerateQr()
        }
        mViewBinding.llBgColorSwatches.removeAllViews()
        bgColors.forEachIndexed { index, color ->
            val swatch = createSwatchView(color, index == bgColorIndex)
            swatch.setOnClickListener {
                onSelect(index)
            }
            mViewBinding.llBgColorSwatches.addView(swatch, createSwatchParams(withEndMargin = true))
        }
    }

    /**
     * Builds one column per logo type, and the selected column gets a bordered frame and a check
     * badge. Type 1 shows the picked image once one is loaded, type 0 a white tile, and the other
     * types their drawables.
     */
    private fun buildLogoOptions() {
        mViewBinding.llLogoOptions.removeAllViews()
        listOf(
            0 to R.string.ofak_none,
            1 to R.string.ofak_customize,
            2 to R.string.ofak_camera,
            3 to R.string.ofak_pic,
            4 to R.string.ofak_sns,
        ).forEach { (type, labelRes) ->
            val onOptionClick = View.OnClickListener {
                // For type 1, logoType is set, the rows rebuilt and the QR regenerated only by
                // loadLogoImage, once an image has been adopted.
                if (type == 1) {
                    pickImageLauncher.launch("image/*")
                } else {
                    logoType = type
                    buildLogoOptions()
                    regenerateQr()
                }
            }
            val option = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                isClickable = true
                isFocusable = true
                setOnClickListener(onOptionClick)
            }
            // Selection follows logoType, so type 1 is marked only after loadLogoImage has adopted
            // an image.
            val selected = type == logoType
            val frame = createSwatchFrame(selected)
            val swatchContent = when {
                type == 1 && logoBitmap != null -> {
                    ImageView(this).apply {
                        setImageBitmap(logoBitmap)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        background = createRoundedBackground(Color.WHITE)
                        clipToOutline = true
                    }
                }

                type == 0 -> {
                    View(this).apply {
                        background = createRoundedBackground(Color.WHITE)
                    }
                }

                else -> {
                    ImageView(this).apply {
                        setImageResource(
                            when (type) {
                                2 -> R.drawable.ofak_ic_layer_01
                                3 -> R.drawable.ofak_ic_layer_02
                                4 -> R.drawable.ofak_ic_layer_03
                                else -> R.drawable.ofak_pick_upload
                            },
                        )
                        scaleType = ImageView.ScaleType.FIT_XY
                        clipToOutline = true
                    }
                }
            }
            // Size of the inner content; createSwatchParams sizes the frame itself.
            val swatchSize = resources.getDimensionPixelSize(R.dimen.dp_29)
            frame.addView(
                swatchContent,
                FrameLayout.LayoutParams(swatchSize, swatchSize, Gravity.CENTER),
            )
            if (selected) {
                frame.addView(createCheckBadgeView(), createCheckBadgeParams())
            }
            frame.contentDescription = getString(labelRes)
            // The same listener is set on the column, the frame and the label, so a tap anywhere
            // in the option acts.
            frame.setOnClickListener(onOptionClick)
            option.addView(frame, createSwatchParams(false))
            option.addView(
                TextView(this).apply {
                    text = getString(labelRes)
                    gravity = Gravity.CENTER
                    includeFontPadding = false
                    setTextColor(Color.WHITE)
                    textSize = 12f
                    setOnClickListener(onOptionClick)
                },
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.qr_logo_label_height),
                ).apply {
                    topMargin = resources.getDimensionPixelSize(R.dimen.qr_logo_label_margin_top)
                },
            )
            mViewBinding.llLogoOptions.addView(
                option,
                LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.qr_logo_option_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    marginEnd = resources.getDimensionPixelSize(R.dimen.qr_logo_option_margin_end)
                },
            )
        }
    }

    /**
     * Runs after the save dialog has set saving. Every exit path below clears it again except the
     * success path, which leaves that to the reward ad callbacks.
     */
    private fun saveQrCode() {
        if (qrBitmap == null) {
            saving = false
            Toast.makeText(this, R.string.ofak_failed, Toast.LENGTH_SHORT).show()
            return
        }

        // 生成带命名的图片
        val shareBitmap = buildShareBitmap()
        if (shareBitmap == null) {
            saving = false
            Toast.makeText(this, R.string.ofak_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // regenerateQr renders blank content as a single space, so the decoded text is compared
        // against the same substitution.
        val content = content.ifBlank { " " }
        val qrName = getDisplayQrName()

        // 在后台线程验证内容并保存
        lifecycleScope.launch {
            // The composed image is decoded on the IO dispatcher and saved only if it reads back
            // exactly as the content, so an image whose colors or logo make it unreadable is
            // reported as a failure. The lambda reports whether the coroutine is no longer active.
            // The Boolean from saveBitmapToGallery becomes contentMatches.
            val contentMatches = try {
                withContext(Dispatchers.IO) {
                    val job = coroutineContext[Job]
                    val decodedContent = QrCodeUtil.decodeQrCode(
                        shareBitmap,
                    ) { job != null && !job.isActive }
                    if (decodedContent != content) {
                        false
                    } else {
                        // 保存图片
                        QrImageSaver.saveBitmapToGallery(
                            this@QrTextEditorActivity,
                            shareBitmap,
                            qrName,
                        )
                    }
                }
            } finally {
                // Runs even when decoding or saving throws, or when the coroutine is cancelled.
                if (!shareBitmap.isRecycled) shareBitmap.recycle() // 确保释放 Bitmap
            }

            // 主线程更新 UI
            if (!isFinishing && !isDestroyed) {
                if (contentMatches) {
                    Toast.makeText(
                        this@QrTextEditorActivity,
                        R.string.ofak_save_successfully,
                        Toast.LENGTH_SHORT,
                    ).show()
                    // saving stays true until the reward ad completes or falls back, so the save
                    // button cannot start a second save during the ad.
                    showRewardAd(
                        adOption = "ad_reward_qr_save",
                        successAction = {
                            saving = false
                        },
                        fallbackAction = {
                            saving = false
                        },
                    )
                } else {
                    saving = false
                    Toast.makeText(
                        this@QrTextEditorActivity,
                        R.string.ofak_failed,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            } else {
                // Activity 已销毁，确保状态正确
                saving = false
            }
        }
    }

    /**
     * A sheet with two options: the first saves through a guide dialog, and the second runs the
     * same share flow as tvShare.
     */
    fun showSaveDialog() {
        QrContentActionSheetDialog.newInstance(
            R.string.ofak_share_to_other_way,
            R.string.ofak_only_image,
        )
            .apply {
                onViewContentClick = {
                    if (!saving && !busy) {
                        if (qrBitmap == null) {
                            Toast.makeText(
                                this@QrTextEditorActivity,
                                R.string.ofak_failed,
                                Toast.LENGTH_SHORT,
                            ).show()
                        } else {
                            // The lock is taken before the guide dialog opens, so repeated taps
                            // are ignored. Confirm goes on to saveQrCode and cancel releases the
                            // lock.
                            saving = true
                            PermissionGuideDialog.newInstance(
                                this@QrTextEditorActivity.getString(R.string.qr_save_dialog_title),
                                this@QrTextEditorActivity.getString(R.string.qr_save_dialog_message),
                                this@QrTextEditorActivity.getString(R.string.qr_save_dialog_negative),
                                this@QrTextEditorActivity.getString(R.string.qr_save_dialog_positive),
                                PermissionGuideDialog.Style.QR_STORAGE_PERMISSION,
                                confirmAction = {
                                    saveQrCode()
                                },
                                cancelAction = {
                                    saving = false
                                },
                            ).showDialog(this@QrTextEditorActivity)
                        }
                    }
                }
                onCopyContentClick = {
                    if (!sharing && !busy && !saving) {
                        sharing = QrSharePlatformDialog()
                            .apply {
                                onDismissListener = { sharing = false }
                                onPlatformSelected = { sharing = false; shareQrCode() }
                            }
                            .showIfNotAdded(this@QrTextEditorActivity)
                    }
                }
            }
            .showDialog(this)
    }

    /**
     * Hands the composed image to WeChat (both platforms of the share sheet are its) through the
     * system share intent. A missing app makes startActivity throw, which counts as failure.
     */
    private fun shareQrCode() {
        // Each share overwrites the same cache file with the PNG. The file is exposed through the
        // app's FileProvider authority with a read grant.
        runExternalOperationThenShowInterstitial(
            operation = {
                val bitmap = buildShareBitmap() ?: return@runExternalOperationThenShowInterstitial false
                val file = File(cacheDir, "share/qr_share.png").apply { parentFile?.mkdirs() }
                try {
                    // The bitmap is recycled right after compression, whether or not the write
                    // succeeds; only the file is needed afterwards.
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                } finally {
                    bitmap.recycle()
                }
                startActivity(
                    Intent(Intent.ACTION_SEND)
                        .setType("image/png")
                        .setPackage(WECHAT_PACKAGE)
                        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", file))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                )
                true
            },
            successAction = {},
            failureAction = {
                Toast.makeText(this, R.string.qr_editor_share_failed, Toast.LENGTH_SHORT).show()
            },
        )
    }

    /**
     * Returns a new bitmap that the caller must recycle. It returns null when there is no QR, when
     * the template view has not been laid out, or when allocation fails.
     */
    private fun buildShareBitmap(): Bitmap? {
        // Runs any debounced edit first, so the export matches the current text rather than the
        // last render.
        if (regeneratePending) {
            mViewBinding.etQrContent.removeCallbacks(refreshRunnable)
            regeneratePending = false
            regenerateQr()
        }
        // In template mode the export is a snapshot of the selected template instead of the padded
        // plain code.
        if (tabMode == 2) return buildTemplateBitmap()
        val qr = qrBitmap ?: return null

        // Example: a 700 px QR gives padding 700 × 0.07142857 rounded to 50, and an 800 × 800
        // canvas. The minimum of 1 keeps a border on tiny bitmaps.
        val padding = (qr.width * 0.07142857f).roundToInt().coerceAtLeast(1)
        val totalSize = qr.width + padding * 2
        // An allocation failure, including OutOfMemoryError, becomes null, which the callers
        // report as a failed export.
        val bitmap = try {
            Bitmap.createBitmap(totalSize, totalSize, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            return null
        } catch (e: OutOfMemoryError) {
            return null
        }
        Canvas(bitmap).apply {
            drawColor(renderColors.background)
            drawBitmap(qr, padding.toFloat(), padding.toFloat(), null)
        }
        return bitmap
    }

    /**
     * Renders the selected template at the QR bitmap's own resolution. The host view is drawn
     * through a scaled canvas, and then the QR is drawn over its slot pixel for pixel.
     */
    private fun buildTemplateBitmap(): Bitmap? {
        val qr = qrBitmap ?: return null
        val host = when (templateStyle) {
            1 -> mViewBinding.flTemplatePreview1
            2 -> mViewBinding.flTemplatePreview2
            3 -> mViewBinding.flTemplatePreview3
            else -> mViewBinding.flTemplatePreview4
        }
        val qrView = mViewBinding.run {
            when (templateStyle) {
                1 -> ivTemplateQr1
                2 -> ivTemplateQr2
                3 -> ivTemplateQr3
                else -> ivTemplateQr4
            }
        }
        // A zero size means the views have not been laid out yet; the scale below would divide by
        // zero or give an empty bitmap.
        if (host.width <= 0 || host.height <= 0 || qrView.width <= 0 || qrView.height <= 0) {
            return null
        }
        // Example: a 600 px QR shown in a 300 px view gives scale 2. A 400 × 700 host then becomes
        // an 800 × 1400 bitmap of 1,120,000 pixels, inside the 4096-per-side and 6,500,000-pixel
        // limits checked next.
        val scale = qr.width.toFloat() / qrView.width
        val bitmapWidth = ceil(host.width * scale).toInt()
        val bitmapHeight = ceil(host.height * scale).toInt()
        if (
            bitmapWidth <= 0 ||
            bitmapHeight <= 0 ||
            bitmapWidth > 4096 ||
            bitmapHeight > 4096 ||
            bitmapWidth.toLong() * bitmapHeight.toLong() > 6_500_000L
        ) {
            return null
        }
        // Finds the QR view inside the host in unscaled host coordinates; they are scaled when
        // drawing.
        val frameRect = Rect().also { rect ->
            qrView.getDrawingRect(rect)
            host.offsetDescendantRectToMyCoords(qrView, rect)
        }
        return try {
            Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888,
            ).also { bitmap ->
                val canvas = Canvas(bitmap)
                // The white underlay keeps transparent parts of the template from exporting as
                // transparent pixels.
                canvas.drawColor(Color.WHITE)
                // Save and restore limit the scale to drawing the host; the QR below is drawn in
                // output pixels.
                val saveCount = canvas.save()
                canvas.scale(scale, scale)
                host.draw(canvas)
                canvas.restoreToCount(saveCount)
                val drawLeft = (frameRect.left * scale).roundToInt()
                val drawTop = (frameRect.top * scale).roundToInt()
                val paint = Paint().apply {
                    isAntiAlias = false
                    isDither = false
                    isFilterBitmap = false
                }
                // The QR is drawn at its own size, which equals qrView.width × scale, on top of
                // the scaled preview. With filtering and antialiasing off, its modules keep hard
                // edges instead of copying the blur of the upscaled view.
                canvas.drawBitmap(qr, drawLeft.toFloat(), drawTop.toFloat(), paint)
            }
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    /**
     * A small round badge drawn over the bottom-end corner of the selected swatch.
     */
    private fun createCheckBadgeView(): ImageView = ImageView(this).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(this@QrTextEditorActivity, R.color.ofak_color_gradient))
        }
        setImageResource(R.drawable.ofak_logo)
        setColorFilter(Color.WHITE)
        resources.getDimensionPixelSize(R.dimen.dp_9).let { padding ->
            setPadding(padding, padding, padding, padding)
        }
    }

    private fun createCheckBadgeParams(): FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        resources.getDimensionPixelSize(R.dimen.qr_check_badge_size),
        resources.getDimensionPixelSize(R.dimen.qr_check_badge_size),
        Gravity.END or Gravity.BOTTOM,
    ).apply {
        marginEnd = resources.getDimensionPixelSize(R.dimen.dp_3)
        bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_3)
    }

    /**
     * Only selected frames get a background: a rounded outline in the accent color over a fill of
     * that color at alpha 26 out of 255.
     */
    private fun createSwatchFrame(selected: Boolean): FrameLayout = FrameLayout(this).apply {
        isClickable = true
        isFocusable = true
        if (selected) {
            val borderColor = ContextCompat.getColor(this@QrTextEditorActivity, R.color.ofak_color_gradient)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = resources.getDimension(R.dimen.dp_30)
                setColor(Color.argb(26, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor)))
                setStroke(resources.getDimensionPixelSize(R.dimen.dp_2), borderColor)
            }
        }
    }

    private fun createSwatchView(color: Int, selected: Boolean): FrameLayout {
        val swatch = createSwatchFrame(selected)
        val colorView = View(this).apply {
            background = createRoundedBackground(color)
        }
        val colorSize = resources.getDimensionPixelSize(R.dimen.dp_29)
        swatch.addView(colorView, FrameLayout.LayoutParams(colorSize, colorSize, Gravity.CENTER))
        if (selected) {
            swatch.addView(createCheckBadgeView(), createCheckBadgeParams())
        }
        return swatch
    }

    private fun createRoundedBackground(color: Int): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = resources.getDimension(R.dimen.qr_swatch_corner_radius)
        setColor(color)
    }

    private fun createSwatchParams(withEndMargin: Boolean): LinearLayout.LayoutParams {
        val swatchSize = resources.getDimensionPixelSize(R.dimen.dp_49)
        return LinearLayout.LayoutParams(swatchSize, swatchSize).apply {
            if (withEndMargin) marginEnd = resources.getDimensionPixelSize(R.dimen.dp_12)
        }
    }

    /**
     * Makes two passes over the content: the first reads only the size, and the second decodes
     * with a power-of-two sample size. Example: a 3000 × 2000 image doubles the sample size up to
     * 8, giving about 375 × 250.
     */
    private fun decodeSampledBitmap(uri: Uri): Bitmap? {
        val boundsOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A second stream is opened below because the bounds pass consumes this one.
        val boundsInput = contentResolver.openInputStream(uri) ?: return null
        boundsInput.use { input ->
            BitmapFactory.decodeStream(input, null, boundsOptions)
        }
        // Non-positive bounds mean the stream could not be read as an image.
        if (boundsOptions.outWidth <= 0 || boundsOptions.outHeight <= 0) return null
        var sampleSize = 1
        while (boundsOptions.outWidth / sampleSize > 512 || boundsOptions.outHeight / sampleSize > 512) {
            sampleSize *= 2
        }
        val decodeOptions = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        return contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, decodeOptions)
        }
    }

    /** 将图片等比缩小到最长边不超过 512 像素 */
    private fun scaleBitmapDown(bitmap: Bitmap): Bitmap {
        // Example: 1024 × 768 gives scale 0.5 and a 512 × 384 result. The input is recycled only
        // when a scaled copy replaces it, so callers must use the returned bitmap.
        val maxSide = max(bitmap.width, bitmap.height)
        if (maxSide <= 512) return bitmap
        val scale = 512f / maxSide
        val targetWidth = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val targetHeight = (bitmap.height * scale).toInt().coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        bitmap.recycle()
        return scaled
    }

    /**
     * Renders qrBitmap from the current content, colors and logo. The chosen colors are adjusted
     * first: the background is lightened, and the foreground is darkened until it is darker than
     * the background with a contrast ratio of at least 4.5.
     */
    private fun regenerateQr() {
        val oldQr = qrBitmap
        // This local shadows the field. Bundled logos are decoded fresh on each call and recycled
        // after rendering; a picked logo (type 1) is the field's own bitmap and is kept.
        val logoBitmap = when (logoType) {
            1 -> logoBitmap
            2 -> BitmapFactory.decodeResource(resources, R.drawable.ofak_ic_layer_01)
            3 -> BitmapFactory.decodeResource(resources, R.drawable.ofak_ic_layer_02)
            4 -> BitmapFactory.decodeResource(resources, R.drawable.ofak_ic_layer_03)
            else -> null
        }
        // Blank text becomes a single space, so the code is never rendered from an empty string.
        val qrContent = content.ifBlank { " " }
        // Alpha is dropped so the luminance math works on opaque colors.
        val requestedBackground = Color.rgb(qrBackground.red, qrBackground.green, qrBackground.blue)
        // Dark backgrounds are replaced by white, and lighter ones are blended 82% toward white.
        // Example: rgb(188, 141, 255) has a luminance of about 0.40, so it becomes rgb(243, 234,
        // 255).
        val background = if (requestedBackground.relativeLuminance() < 0.35) {
            Color.WHITE
        } else {
            requestedBackground.blendColor(Color.WHITE, 0.82f)
        }
        val requestedForeground = Color.rgb(qrForeground.red, qrForeground.green, qrForeground.blue)
        // The requested foreground is kept when it is darker than the background with a ratio of
        // at least 4.5. Otherwise it is blended toward black in 5% steps and the first passing
        // step wins. Example: white on a white background fails until step 11, which gives
        // rgb(115, 115, 115).
        val foreground = if (
            requestedForeground.relativeLuminance() < background.relativeLuminance() &&
            requestedForeground.contrastRatioWith(background) >= 4.5
        ) {
            requestedForeground
        } else {
            (1..20).firstNotNullOfOrNull { step ->
                val candidate = requestedForeground.blendColor(Color.BLACK, step / 20f)
                candidate.takeIf {
                    it.relativeLuminance() < background.relativeLuminance() &&
                        it.contrastRatioWith(background) >= 4.5
                }
            } ?: if (Color.BLACK.contrastRatioWith(background) >= Color.WHITE.contrastRatioWith(background)) {
                Color.BLACK
            } else {
                Color.WHITE
            }
        }
        val newRenderColors = QrRenderColors(
            foreground = foreground,
            background = background,
        )
        val newQr = QrCodeUtil.createQrCode(
            content = qrContent,
            foreground = newRenderColors.foreground,
            background = newRenderColors.background,
            logoBitmap = logoBitmap,
            margin = 2,
        )
        // On failure the previews are cleared and the old bitmap recycled. The toast shows only
        // for the first failure in a row, and qrGenerateFailed stays set until a render succeeds.
        if (newQr == null) {
            if (logoBitmap != null && logoBitmap !== this.logoBitmap) logoBitmap.recycle()
            qrBitmap = null
            mViewBinding.ivQrCode.setImageDrawable(null)
            setPreviewBitmap(null)
            oldQr?.recycle()
            if (!qrGenerateFailed) {
                mViewModel.showToast(getString(R.string.toast_qr_generate_failed))
            }
            qrGenerateFailed = true
            return
        }
        qrGenerateFailed = false
        renderColors = newRenderColors
        qrBitmap = newQr
        // The freshly decoded bundled logo is no longer needed once the code is rendered; the
        // user's logo is kept.
        if (logoBitmap != null && logoBitmap !== this.logoBitmap) logoBitmap.recycle()

        // The canvas behind the plain preview uses the raw swatch color, while the code itself
        // uses the adjusted background.
        mViewBinding.flQrCanvas.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = resources.getDimension(R.dimen.dp_8)
            setColor(qrBackground)
        }
        mViewBinding.ivQrBackground.visibility = View.GONE
        mViewBinding.ivQrBackground.setImageDrawable(null)
        // The new bitmap goes to every view before the old one is recycled, so no view ever draws
        // a recycled bitmap.
        mViewBinding.ivQrCode.setImageBitmap(newQr)
        setPreviewBitmap(newQr)
        oldQr?.recycle()
    }

    /**
     * Drives the one-toast-per-failure-streak rule in regenerateQr.
     */
    private var qrGenerateFailed = false

    private data class QrRenderColors(
        val foreground: Int,
        val background: Int,
    )

    /**
     * WCAG relative luminance: each sRGB channel is linearized and weighted, giving 0 for black
     * and 1 for white.
     */
    private fun Int.relativeLuminance(): Double {
        fun linearize(channel: Int): Double {
            val value = channel / 255.0
            return if (value <= 0.03928) value / 12.92 else ((value + 0.055) / 1.055).pow(2.4)
        }

        return 0.2126 * linearize(Color.red(this)) +
            0.7152 * linearize(Color.green(this)) +
            0.0722 * linearize(Color.blue(this))
    }

    /**
     * Interpolates each channel linearly toward the target, with the amount clamped to 0..1; the
     * result is opaque. Example: channel 188 toward 255 at 0.82 gives 188 + 67 × 0.82 ≈ 243.
     */
    private fun Int.blendColor(target: Int, amount: Float): Int {
        val ratio = amount.coerceIn(0f, 1f)
        fun channel(from: Int, to: Int): Int =
            (from + (to - from) * ratio).roundToInt().coerceIn(0, 255)

        return Color.rgb(
            channel(Color.red(this), Color.red(target)),
            channel(Color.green(this), Color.green(target)),
            channel(Color.blue(this), Color.blue(target)),
        )
    }

    /**
     * Ranges from 1 for equal luminance up to 21 for black against white, which is (1 + 0.05) / (0
     * + 0.05).
     */
    private fun Int.contrastRatioWith(other: Int): Double {
        val first = relativeLuminance()
        val second = other.relativeLuminance()
        return (max(first, second) + 0.05) / (min(first, second) + 0.05)
    }

    /**
     * The thumbnails and the full template previews share the same bitmap, so they must be updated
     * together whenever it is replaced or cleared.
     */
    private fun setPreviewBitmap(bitmap: Bitmap?) {
        listOf(
            mViewBinding.ivTemplateQr1,
            mViewBinding.ivTemplateQr2,
            mViewBinding.ivTemplateQr3,
            mViewBinding.ivTemplateQr4,
            mViewBinding.ivTemplateThumbQr1,
            mViewBinding.ivTemplateThumbQr2,
            mViewBinding.ivTemplateThumbQr3,
            mViewBinding.ivTemplateThumbQr4,
        ).forEach { it.setImageBitmap(bitmap) }
    }

    /**
     * Updates all four template items so that exactly one preview, background and check mark show
     * as selected.
     */
    private fun selectTemplateStyle(style: Int) {
        templateStyle = style
        updateTemplateTabItem(1, mViewBinding.flTemplatePreview1, mViewBinding.btnTemplateStyle1, mViewBinding.tvTemplateStyle1Check)
        updateTemplateTabItem(2, mViewBinding.flTemplatePreview2, mViewBinding.btnTemplateStyle2, mViewBinding.tvTemplateStyle2Check)
        updateTemplateTabItem(3, mViewBinding.flTemplatePreview3, mViewBinding.btnTemplateStyle3, mViewBinding.tvTemplateStyle3Check)
        updateTemplateTabItem(4, mViewBinding.flTemplatePreview4, mViewBinding.btnTemplateStyle4, mViewBinding.tvTemplateStyle4Check)
    }

    /**
     * The style is applied at once; the interstitial only gates further taps.
     */
    fun selectTemplateWithAd(style: Int) {
        if (templateAdShown) return
        templateAdShown = true
        selectTemplateStyle(style)
        showInterstitialAd("ad_interstitial_qr_template_select", successAction = { templateAdShown = false })
    }

    /**
     * Only the selected template's preview host is visible, and it is the same host that
     * buildTemplateBitmap snapshots.
     */
    private fun updateTemplateTabItem(index: Int, preview: FrameLayout, container: FrameLayout, check: View) {
        val selected = templateStyle == index
        preview.isVisible = selected
        container.setBackgroundResource(
            if (selected) R.drawable.ofak_bg_qr_template_item_selected else R.drawable.ofak_bg_qr_template_item_unselected,
        )
        check.isVisible = selected
    }

    /**
     * Each pick result and onDestroy increment it; a load whose captured id no longer matches
     * discards its bitmap.
     */
    private var pendingLogoRequestId = 0

    /**
     * Decodes and shrinks the picked image on the IO dispatcher, then adopts it as logoBitmap on
     * the main thread only if its request is still the newest and the activity is alive. logoRef
     * holds the bitmap across the thread switch so the finally block can recycle it on any early
     * return or exception. adoptedLogo covers the gap between taking the bitmap and storing it in
     * the field.
     */
    private suspend fun loadLogoImage(requestId: Int, uri: Uri) {
        val logoRef = AtomicReference<Bitmap?>()
        var adoptedLogo: Bitmap? = null
        try {
            withContext(Dispatchers.IO) {
                val originalLogo = try {
                    // On API 28 and newer, ImageDecoder decodes at full size and scaleBitmapDown
                    // shrinks the result; older versions subsample while decoding.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source = ImageDecoder.createSource(contentResolver, uri)
                        ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                            decoder.isMutableRequired = true
                        }
                    } else {
                        decodeSampledBitmap(uri)
                    }
                } catch (e: Exception) {
                    null
                } catch (e: OutOfMemoryError) {
                    null
                }
                // If scaling throws, the source is recycled here, because the result never reaches
                // logoRef.
                originalLogo?.let { source ->
                    try {
                        scaleBitmapDown(source).also { logoRef.set(it) }
                    } catch (e: Exception) {
                        source.recycle()
                        null
                    } catch (e: OutOfMemoryError) {
                        source.recycle()
                        null
                    }
                }
            } ?: return

            // A newer pick, a cancelled pick or destroy has changed the id; the finally block
            // recycles the unused bitmap.
            if (requestId != pendingLogoRequestId || isFinishing || isDestroyed) {
                return
            }
            adoptedLogo = logoRef.getAndSet(null) ?: return
            // The previous picked logo is recycled before the new one takes its place.
            logoBitmap?.recycle()
            logoBitmap = adoptedLogo
            // 所有权已转交给 logoBitmap
            adoptedLogo = null
            // Only at this point does the custom option become selected, and the logo rows and the
            // code are rebuilt with the new image.
            logoType = 1
            buildLogoOptions()
            regenerateQr()
        } finally {
            // Frees whatever was not handed to the field: a stale or unadopted result, or one that
            // was taken but not yet stored.
            logoRef.getAndSet(null)?.recycle()
            adoptedLogo?.recycle()
        }
    }
}
