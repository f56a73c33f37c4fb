/*
 * Shows the details of one scanned QR result, whose raw text arrives as an intent extra. initData
 * reads and classifies the text, and initView relies on that classification having run first. URL
 * and external-URI results are passed on to openers in a posted runnable. Email, contact and
 * plain-text results are shown in read-only but selectable fields, and each show method switches
 * which layout is visible. For contacts, the parsed fields are kept in contactInfo so the save
 * button can fill the system contact editor after a reward ad. The first back press hands
 * finishing to an exit interstitial.
 */
package com.vellelix.belderen.module.scan.result

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.util.Patterns
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DimenRes
import androidx.fragment.app.FragmentActivity
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.ActivityScanResultBinding
import com.vellelix.belderen.module.base.BaseActivity
import com.vellelix.belderen.util.QrCodeUtil
import com.vellelix.belderen.util.QrCodeUtil.ContactInfo
import com.vellelix.belderen.util.QrCodeUtil.EmailInfo
import com.vellelix.belderen.util.QrCodeUtil.QrContentKind
import com.vellelix.belderen.util.finishWithPendingAd
import com.vellelix.belderen.util.showNativeAd
import com.vellelix.belderen.util.showRewardAd
import java.util.Locale

/**
 * 扫码结果详情页。
 */
class ScanResultActivity :
    BaseActivity<ActivityScanResultBinding, ScanResultViewModel>(ScanResultViewModel::class.java) {

    /**
     * Raw scanned text; a missing extra becomes an empty string.
     */
    private var resultText: String = ""
    /**
     * Stays TEXT until initData classifies resultText; initView branches on it.
     */
    private var resultKind: QrContentKind = QrContentKind.TEXT
    /**
     * Filled only by showContactResult. launchContactEditor reads it, and the save button that
     * calls it is visible only for contact results.
     */
    private var contactInfo: ContactInfo = ContactInfo()

    override fun initData() {
        resultText = intent.getStringExtra(EXTRA_RESULT).orEmpty()
        resultKind = resultText.classifyResultKind()
        // Link results are handed off to an opener instead of being shown, so they get no title.
        // Every other kind gets one of three title strings.
        showTitle = resultKind != QrContentKind.URL && resultKind != QrContentKind.EXTERNAL_URI
        if (showTitle) {
            titleText = getString(
                when (resultKind) {
                    QrContentKind.EMAIL -> R.string.scan_result_title_email
                    QrContentKind.CONTACT -> R.string.scan_result_title_contact
                    else -> R.string.scan_result_title_text
                },
            )
        }
    }

    override fun initView() {
        val externalUriResult = resultKind == QrContentKind.URL || resultKind == QrContentKind.EXTERNAL_URI
        // The native ad is skipped for link results; showTextResultWithAd adds it later if that
        // page is switched to text.
        if (!externalUriResult) {
            showNativeAd(mViewBinding.flScanResultNativeAd, "ad_native_scan_result")
        }
        // Every result field is made read-only but still selectable, so users can copy text but
        // not change it.
        listOf(
            mViewBinding.etTextContent,
            mViewBinding.etEmailTo,
            mViewBinding.etEmailFrom,
            mViewBinding.etEmailSubject,
            mViewBinding.etEmailBody,
            mViewBinding.etContactName,
            mViewBinding.etContactPhone1,
            mViewBinding.etContactCompany,
            mViewBinding.etContactPosition,
            mViewBinding.etContactEmail,
            mViewBinding.etContactAddress,
        ).forEach { editText ->
            editText.keyListener = null
            editText.isCursorVisible = false
            editText.showSoftInputOnFocus = false
            editText.setTextIsSelectable(true)
            editText.isLongClickable = true
        }

        when (resultKind) {
            QrContentKind.URL -> {
                // post queues the open on the view's message queue, so it runs after initView
                // returns rather than during setup.
                mViewBinding.root.post { resultText.withSafeUrlScheme().openAsUrl(this) }
            }

            QrContentKind.EXTERNAL_URI -> {
                mViewBinding.root.post { resultText.openAsExternalUri(this) }
            }

            QrContentKind.EMAIL -> showEmailResult(resultText)
            QrContentKind.CONTACT -> showContactResult(resultText)
            QrContentKind.TEXT -> showTextResult(resultText)
        }
    }

    /**
     * Empty on purpose: no status-bar setup is done on this page.
     */
    override fun setupStatusBar() {
    }

    override fun bindListeners() {
        mViewBinding.tvSaveContact.setOnClickListener {
            // The save button always creates a new contact rather than editing an existing one.
            exportContactWithReward(addToExisting = false)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The exit interstitial is shown only once per page.
                if (!interstitialShown) {
                    // The flag is set before the call, so a second back press while the ad flow
                    // runs does nothing.
                    interstitialShown = true
                    this@ScanResultActivity.finishWithPendingAd("ad_interstitial_scan_result_exit")
                }
            }
        })
    }

    override fun bindViewModel() {
        // Exposes the activity and view model to the layout's binding expressions.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
    }

    private fun exportContactWithReward(addToExisting: Boolean) {
        // Both callbacks given to showRewardAd run the same editor launch, so either path opens
        // the contact editor.
        showRewardAd(
            "ad_reward_contact_export",
            { launchContactEditor(addToExisting) },
            { launchContactEditor(addToExisting) },
        )
    }

    private fun launchContactEditor(addToExisting: Boolean) {
        // INSERT with the raw-contacts directory type opens a blank new-contact editor.
        // INSERT_OR_EDIT with the single-contact item type lets the user pick an existing contact
        // to merge into.
        val action = if (addToExisting) Intent.ACTION_INSERT_OR_EDIT else Intent.ACTION_INSERT
        val type = if (addToExisting) {
            ContactsContract.Contacts.CONTENT_ITEM_TYPE
        } else {
            ContactsContract.RawContacts.CONTENT_TYPE
        }
        val intent = Intent(action).setType(type).apply {
            // Asks for the full editor, not the compact insert screen.
            putExtra(ContactsContract.Intents.Insert.FULL_MODE, true)
            putIfNotBlank(ContactsContract.Intents.Insert.NAME, contactInfo.name)
            putIfNotBlank(ContactsContract.Intents.Insert.PHONE, contactInfo.phone)
            putIfNotBlank(ContactsContract.Intents.Insert.COMPANY, contactInfo.company)
            putIfNotBlank(ContactsContract.Intents.Insert.JOB_TITLE, contactInfo.jobTitle)
            putIfNotBlank(ContactsContract.Intents.Insert.EMAIL, contactInfo.email)
            putIfNotBlank(ContactsContract.Intents.Insert.POSTAL, contactInfo.address)
        }
        // startActivity throws when no app handles the intent, for example when there is no
        // contacts app; that failure becomes a toast instead of a crash.
        runCatching { startActivity(intent) }.onFailure {
            mViewModel.showToast(getString(R.string.toast_contact_export_failed))
        }
    }

    /**
     * Blank fields are left out, so the editor shows empty inputs instead of whitespace values.
     */
    private fun Intent.putIfNotBlank(key: String, value: String) {
        if (value.isNotBlank()) {
            putExtra(key, value)
        }
    }

    private fun String.classifyResultKind(): QrContentKind {
        val text = trim()
        return when {
            text.startsWith("BEGIN:VCARD") || text.startsWith("MECARD:") -> QrContentKind.CONTACT
            text.startsWith("mailto:") -> QrContentKind.EMAIL
            Patterns.WEB_URL.matcher(text).matches() -> QrContentKind.URL
            hasExternalScheme(text) -> QrContentKind.EXTERNAL_URI
            else -> QrContentKind.TEXT
        }
    }

    // A valid scheme that is not one of the known content/payload schemes counts as an external link.
    private fun hasExternalScheme(text: String): Boolean {
        // Text with no parseable scheme is never external, nor is text with whitespace, which no
        // URI holds ("Password: abc" is a labelled line). Lowercasing lets "HTTP:" hit the
        // exclusion set below.
        if (text.any(Char::isWhitespace)) return false
        // Uri.parse takes the text before the first ":" as the scheme, so text with no colon
        // returns false here.
        val scheme = Uri.parse(text).scheme?.lowercase(Locale.US) ?: return false
        return Regex("[a-z][a-z0-9+.-]*").matches(scheme) &&
            scheme !in setOf(
                "http", "https", "mailto", "wifi", "matmsg", "smsto", "sms",
                "mmsto", "mms", "tel", "geo", "vevent", "bizcard", "mecard", "begin", "javascript",
                "data", "file", "content", "about", "intent",
            )
    }

    private fun String.parseEmailInfo(): EmailInfo {
        val text = trim()
        // Non-mailto text becomes the body alone, with the other fields empty.
        if (!text.startsWith("mailto:")) {
            return EmailInfo(body = text)
        }
        val target = text.substringAfter("mailto:")
        val to = Uri.decode(target.substringBefore("?")) ?: ""
        val query = target.substringAfter("?")
        val params = if (query.isBlank()) {
            emptyMap()
        } else {
            // Parameters with a blank name are dropped, and toMap keeps the last value of a
            // repeated key.
            query.split("&").mapNotNull { part ->
                val key = part.substringBefore("=")
                if (key.isBlank()) null else key to (Uri.decode(part.substringAfter("=")) ?: "")
            }.toMap()
        }
        val rawBody = params["body"] ?: ""
        // A leading "发件人：" line in the body carries the sender.
        val from = rawBody.lineSequence().firstOrNull()
            ?.takeIf { it.startsWith("发件人：") }
            ?.removePrefix("发件人：") ?: ""
        // The sender line is removed only when one was found. For example, a body of the prefix
        // plus "x", a newline, then "hello" gives from "x" and body "hello".
        val body = if (from.isNotEmpty()) rawBody.lineSequence().drop(1).joinToString("\n") else rawBody
        // Missing subject or body parameters become empty strings.
        return EmailInfo(to, from, params["subject"] ?: "", body)
    }

    private fun String.parseContactInfo(): ContactInfo {
        val text = trim()
        return if (text.startsWith("MECARD:")) {
            // Fields end at a ";" that no backslash escapes. Keys are uppercased, and the value is
            // everything after the first ":". A repeated key such as TEL keeps its last value.
            val fields = text.substringAfter("MECARD:").removeSuffix(";;").split(Regex("(?<!\\\\);")).mapNotNull { part ->
                val key = part.substringBefore(":")
                // Blank keys, such as an empty piece left by a lone trailing ";", are skipped.
                // "MECARD:N:Li;TEL:123;;" gives N "Li" and TEL "123".
                if (key.isBlank()) {
                    null
                } else {
                    // The double backslash is unescaped last, so the earlier replacements cannot
                    // act on backslashes this step produces.
                    key.uppercase(Locale.US) to part.substringAfter(":")
                        .replace("\\;", ";")
                        .replace("\\:", ":")
                        .replace("\\,", ",")
                        .replace("\\\\", "\\")
                }
            }.toMap()
            // Arguments are positional in the order name, phone, company, job title, email,
            // address, which matches the vCard branch below. Missing keys give "".
            ContactInfo(
                fields["N"] ?: "",
                fields["TEL"] ?: "",
                fields["ORG"] ?: "",
                fields["TITLE"] ?: "",
                fields["EMAIL"] ?: "",
                fields["ADR"] ?: "",
            )
        } else if (text.startsWith("BEGIN:VCARD")) {
            // CRLF is normalized first, so splitting on "\n" leaves no trailing "\r" on the
            // values.
            val lines = text.replace("\r\n", "\n").split("\n")
            val fullName = QrCodeUtil.readVCardValue("FN", lines)
            // FN is preferred, and the structured N value is used only when FN is blank.
            val name = if (fullName.isBlank()) QrCodeUtil.readVCardValue("N", lines) else fullName
            val phone = QrCodeUtil.readVCardValue("TEL", lines)
            val company = QrCodeUtil.readVCardValue("ORG", lines)
            val jobTitle = QrCodeUtil.readVCardValue("TITLE", lines)
            val email = QrCodeUtil.readVCardValue("EMAIL", lines)
            // Address components are separated by ";" and empties are removed. For example, ";;1
            // Main St;Town;;;" becomes "1 Main St Town".
            val address = QrCodeUtil.readVCardValue("ADR", lines).split(";")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .joinToString(" ")
            ContactInfo(name, phone, company, jobTitle, email, address)
        } else {
            // Any other text becomes the name alone, with the other fields defaulted.
            ContactInfo(text)
        }
    }

    private fun showEmailResult(content: String) {
        val info = content.parseEmailInfo()
        mViewBinding.tvHeadTitle.visibility = View.VISIBLE
        setInputCardHeight(R.dimen.result_input_card_height_email)
        mViewBinding.flResultInputCard.setBackgroundResource(android.R.color.transparent)
        mViewBinding.layoutText.visibility = View.GONE
        mViewBinding.layoutEmail.visibility = View.VISIBLE
        mViewBinding.layoutContact.visibility = View.GONE
        // The save button is shown only for contact results.
        mViewBinding.tvSaveContact.visibility = View.GONE
        mViewBinding.etEmailTo.setText(info.to)
        mViewBinding.etEmailFrom.setText(info.from)
        mViewBinding.etEmailSubject.setText(info.subject)
        mViewBinding.etEmailBody.setText(info.body)
    }

    private fun showContactResult(content: String) {
        // Stored in the field, not a local, because a later save click reads it.
        contactInfo = content.parseContactInfo()
        mViewBinding.tvHeadTitle.visibility = View.VISIBLE
        setInputCardHeight(R.dimen.result_input_card_height_contact)
        mViewBinding.flResultInputCard.setBackgroundResource(android.R.color.transparent)
        mViewBinding.layoutText.visibility = View.GONE
        mViewBinding.layoutEmail.visibility = View.GONE
        mViewBinding.layoutContact.visibility = View.VISIBLE
        mViewBinding.tvSaveContact.visibility = View.VISIBLE
        mViewBinding.etContactName.setText(contactInfo.name)
        mViewBinding.etContactPhone1.setText(contactInfo.phone)
        mViewBinding.etContactCompany.setText(contactInfo.company)
        mViewBinding.etContactPosition.setText(contactInfo.jobTitle)
        mViewBinding.etContactEmail.setText(contactInfo.email)
        mViewBinding.etContactAddress.setText(contactInfo.address)
    }

    private fun setInputCardHeight(@DimenRes heightRes: Int) {
        // Reassigning layoutParams makes the view lay itself out again with the new height;
        // mutating them alone would not.
        mViewBinding.flResultInputCard.layoutParams = mViewBinding.flResultInputCard.layoutParams.apply {
            height = resources.getDimensionPixelSize(heightRes)
        }
    }

    private fun showTextResult(content: String) {
        mViewBinding.tvHeadTitle.visibility = View.VISIBLE
        setInputCardHeight(R.dimen.result_input_card_height_text)
        // Only the text layout gets the framed input background; email and contact use a
        // transparent card.
        mViewBinding.flResultInputCard.setBackgroundResource(R.drawable.iv_input)
        mViewBinding.layoutText.visibility = View.VISIBLE
        mViewBinding.layoutEmail.visibility = View.GONE
        mViewBinding.layoutContact.visibility = View.GONE
        mViewBinding.tvSaveContact.visibility = View.GONE
        mViewBinding.etTextContent.setText(content)
    }

    /**
     * Guards the exit interstitial across repeated back presses.
     */
    private var interstitialShown = false

    /**
     * Switches any result, link kinds included, to the plain-text view and adds the native ad
     * skipped in initView. It updates resultKind and showTitle but leaves titleText as initData
     * set it.
     */
    fun showTextResultWithAd() {
        resultKind = QrContentKind.TEXT
        showTitle = true
        showTextResult(resultText)
        showNativeAd(mViewBinding.flScanResultNativeAd, "ad_native_scan_result")
    }

    /** ScanResultActivity 统一内部访问入口。 */
    companion object ScanResultLauncher {
        /**
         * Intent extra key shared by start and initData.
         */
        private const val EXTRA_RESULT = "extra_result"

        /**
         * The only way shown to pass the result in; initData reads it back under the same key.
         */
        fun start(context: FragmentActivity, result: String) {
            context.startActivity(
                Intent(context, ScanResultActivity::class.java).putExtra(EXTRA_RESULT, result),
            )
        }
    }
}
