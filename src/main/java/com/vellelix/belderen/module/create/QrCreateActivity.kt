/*
 * Builds a QR-creation screen for one of four content kinds, picked from the "extra_initial_type"
 * intent extra, and shows only that kind's input section. initView resolves the kind, gives every
 * field a 300-character limit and an InputWatcher, adds character counters for the text and URL
 * fields and a back-press callback, then sets visibility, card height and card background.
 * bindListeners wires the URL shortcut chips and the generate button. updateGenerateButton sets
 * the button's opacity from the current kind and field contents. onResume clears hasPendingResult
 * only when shouldReset is set.
 */
package com.vellelix.belderen.module.create

import android.text.InputFilter
import android.widget.EditText
import androidx.core.view.isVisible
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.ActivityQrCreateBinding
import com.vellelix.belderen.module.base.BaseActivity
import com.vellelix.belderen.util.showNativeAd
import statusbar.StatusBarUtils

class QrCreateActivity : BaseActivity<ActivityQrCreateBinding, QrCreateViewModel>(QrCreateViewModel::class.java) {

    var isLoaded = false

    /**
     * Each value is the string compared against the intent extra in initView.
     */
    enum class QrType(val value: String) {
        TEXT("text"),
        URL("url"),
        EMAIL("email"),
        CONTACT("contact"),
    }

    /**
     * Starts as TEXT and is replaced in initView, so updateGenerateButton reads the resolved kind
     * once initView has run.
     */
    var type: QrType = QrType.TEXT

    var hasPendingResult = false
    var shouldReset = false

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Clearing shouldReset here means one request clears hasPendingResult on the next resume
        // only.
        if (shouldReset) {
            hasPendingResult = false
            shouldReset = false
        }
    }

    override fun initView() {
        isInitialized = true
        val initialTypeValue = intent.getStringExtra("extra_initial_type")
        // Example: an extra of "url" gives URL, while a missing extra or an unmatched string such
        // as "sms" gives TEXT.
        val initialType = QrType.entries.find { it.value == initialTypeValue } ?: QrType.TEXT
        setTitle(getTypeTitle(initialType))
        limitInputLength(mViewBinding.etText)
        mViewBinding.etText.addTextChangedListener(InputWatcher(this))
        listOf(
            mViewBinding.etUrl,
            mViewBinding.etEmailTo,
            mViewBinding.etEmailFrom,
            mViewBinding.etEmailSubject,
            mViewBinding.etEmailBody,
            mViewBinding.etContactName,
            mViewBinding.etContactPhone1,
            mViewBinding.etContactCompany,
            mViewBinding.etContactPosition,
            mViewBinding.etContactEmail,
            mViewBinding.etContactAddress
        ).forEach { editText ->
            limitInputLength(editText)
            editText.addTextChangedListener(InputWatcher(this))
        }
        // Sets the count before the watcher is attached, so an empty field shows a count of 0
        // before the first edit.
        mViewBinding.tvTextCount.text = getString(R.string.qr_create_char_count, mViewBinding.etText.text?.length ?: 0)
        mViewBinding.etText.addTextChangedListener(CharCountWatcher(this, mViewBinding.tvTextCount))
        mViewBinding.tvUrlCount.text = getString(R.string.qr_create_char_count, mViewBinding.etUrl.text?.length ?: 0)
        mViewBinding.etUrl.addTextChangedListener(CharCountWatcher(this, mViewBinding.tvUrlCount))
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this)
        )
        type = initialType
        setTitle(getTypeTitle(type))
        mViewBinding.tvHeadTitle.text = getTypeTitle(type)
        mViewBinding.layoutText.isVisible = type == QrType.TEXT
        mViewBinding.layoutUrl.isVisible = type == QrType.URL
        mViewBinding.layoutEmail.isVisible = type == QrType.EMAIL
        mViewBinding.layoutContact.isVisible = type == QrType.CONTACT
        // EMAIL and CONTACT each have their own height, and TEXT and URL share the default height.
        val inputHeightRes = when (type) {
            QrType.EMAIL -> R.dimen.qr_create_input_card_height_email
            QrType.CONTACT -> R.dimen.qr_create_input_card_height_contact
            else -> R.dimen.qr_create_input_card_height
        }
        val targetHeight = resources.getDimensionPixelSize(inputHeightRes)
        val cardLayoutParams = mViewBinding.flQrCreateInputCard.layoutParams
        // The layout params are reassigned only when the height actually changes, which avoids an
        // extra layout pass.
        if (cardLayoutParams.height != targetHeight) {
            cardLayoutParams.height = targetHeight
            mViewBinding.flQrCreateInputCard.layoutParams = cardLayoutParams
        }
        // The EMAIL and CONTACT cards get a transparent background, and the other kinds use the
        // shape drawable.
        mViewBinding.flQrCreateInputCard.setBackgroundResource(
            if (type == QrType.EMAIL || type == QrType.CONTACT) {
                android.R.color.transparent
            } else {
                R.drawable.shape_whole_8_ffffff
            }
        )
        // Runs after type and visibility are set, so the first opacity matches the fields of the
        // resolved kind.
        updateGenerateButton()
        showNativeAd(mViewBinding.flQrCreateNativeAd, "ad_native_qr_create")
    }

    override fun bindListeners() {
        // Each chip is paired with a string resource and gets its own QrCreateTextInsertListener
        // that targets etUrl.
        listOf(
            mViewBinding.tvUrlShortcutHttp to R.string.qr_quick_http,
            mViewBinding.tvUrlShortcutHttps to R.string.qr_quick_https,
            mViewBinding.tvUrlShortcutWww to R.string.qr_quick_www,
            mViewBinding.tvUrlShortcutCom to R.string.qr_quick_com,
            mViewBinding.tvUrlShortcutCn to R.string.qr_quick_cn
        ).forEach { (view, suffixRes) ->
            view.setOnClickListener(QrCreateTextInsertListener(mViewBinding.etUrl, suffixRes))
        }
        mViewBinding.btnGenerate.setOnClickListener(QrCreateGenerateClickListener(this))
    }

    override fun bindViewModel() {

    }

    override fun setupStatusBar() {
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setDarkMode(this)
    }

    override fun initObserver() {

    }

    fun getTypeTitle(type: QrType): String {
        return when (type) {
            QrType.TEXT -> getString(R.string.qr_create_type_text)
            QrType.URL -> getString(R.string.qr_create_type_url)
            QrType.EMAIL -> getString(R.string.qr_create_type_email)
            QrType.CONTACT -> getString(R.string.qr_create_type_contact)
        }
    }

    // Replaces any existing length filter with a 300-character limit.
    fun limitInputLength(editText: EditText) {
        // Example: the filters [LengthFilter(50), AllCaps] become [AllCaps, LengthFilter(300)].
        // Other filters keep their order, and the new limit goes last.
        val filters = editText.filters.filterNot { it is InputFilter.LengthFilter }.toMutableList()
        filters.add(InputFilter.LengthFilter(300))
        editText.filters = filters.toTypedArray()
    }

    /**
     * Only the button's alpha is changed here, and its clickability stays the same.
     */
    fun updateGenerateButton() {
        // TEXT and URL need their one field to be non-blank. EMAIL checks only the recipient
        // field. CONTACT needs any one of six fields, so a contact with only a company name counts
        // as enabled.
        val enabled = when (type) {
            QrType.TEXT -> !mViewBinding.etText.text.isNullOrBlank()
            QrType.URL -> !mViewBinding.etUrl.text.isNullOrBlank()
            QrType.EMAIL -> !mViewBinding.etEmailTo.text.isNullOrBlank()
            QrType.CONTACT -> listOf(
                mViewBinding.etContactName,
                mViewBinding.etContactPhone1,
                mViewBinding.etContactCompany,
                mViewBinding.etContactPosition,
                mViewBinding.etContactEmail,
                mViewBinding.etContactAddress
            ).any { !it.text.isNullOrBlank() }
        }
        // A value of 0.55 dims the button when the required input is missing.
        mViewBinding.btnGenerate.alpha = if (enabled) 1f else 0.55f
    }
}
