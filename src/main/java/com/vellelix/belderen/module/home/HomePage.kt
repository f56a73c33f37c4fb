/*
 * Runs the Home tab's inline QR generator. Four type buttons switch which input group is visible,
 * and the URL group gets shortcut strings. Generate builds the content through QrContentBuilder,
 * as the create screen does, and opens the text editor behind the home ad. The scan button hands
 * off to MainActivity, and when the view is set up a native ad is requested into the generator's
 * container with a fresh token.
 */
package com.vellelix.belderen.module.home

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.FragmentHomeBinding
import com.vellelix.belderen.module.base.BaseFragment
import com.vellelix.belderen.module.create.CharCountWatcher
import com.vellelix.belderen.module.create.QrContentBuilder
import com.vellelix.belderen.module.create.QrCreateActivity.QrType
import com.vellelix.belderen.module.create.QrCreateTextInsertListener
import com.vellelix.belderen.module.create.QrTextEditorActivity
import com.vellelix.belderen.module.main.MainActivity
import com.vellelix.belderen.util.QrCodeUtil.ContactInfo
import com.vellelix.belderen.util.QrCodeUtil.EmailInfo
import com.vellelix.belderen.util.layoutTokens
import com.vellelix.belderen.util.requestCounter
import com.vellelix.belderen.util.showAdAllOnHome
import com.vellelix.belderen.util.showNativeAdCoroutine
import kotlinx.coroutines.launch

/** The Home tab: the QR generator inline (the create screen's four types) and a scan shortcut. */
class HomePage : BaseFragment<FragmentHomeBinding, HomeViewModel>(HomeViewModel::class.java) {

    /**
     * Starts as TEXT. It lives in the fragment rather than the view, so initView restores the last
     * selected type after the view is rebuilt.
     */
    private var type = QrType.TEXT

    override fun initData() {}

    override fun initObserver() {}

    override fun bindDataBinding() {
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
    }

    override fun initView() {
        val context = requireContext()
        // The counters are set once here because CharCountWatcher updates only after an edit.
        // Without this, a field restored with text would show the layout's initial count.
        mViewBinding.tvHomeTextCount.text = getString(R.string.qr_create_char_count, mViewBinding.etHomeText.length())
        mViewBinding.etHomeText.addTextChangedListener(CharCountWatcher(context, mViewBinding.tvHomeTextCount))
        mViewBinding.tvHomeUrlCount.text = getString(R.string.qr_create_char_count, mViewBinding.etHomeUrl.length())
        mViewBinding.etHomeUrl.addTextChangedListener(CharCountWatcher(context, mViewBinding.tvHomeUrlCount))
        selectType(type)
        showGeneratorNativeAd()
    }

    override fun bindClickListeners() {
        mViewBinding.btnHomeTypeText.setOnClickListener { selectType(QrType.TEXT) }
        mViewBinding.btnHomeTypeUrl.setOnClickListener { selectType(QrType.URL) }
        mViewBinding.btnHomeTypeEmail.setOnClickListener { selectType(QrType.EMAIL) }
        mViewBinding.btnHomeTypeContact.setOnClickListener { selectType(QrType.CONTACT) }
        // Each shortcut view hands etHomeUrl and its own string to a QrCreateTextInsertListener.
        listOf(
            mViewBinding.tvHomeUrlShortcutHttp to R.string.qr_quick_http,
            mViewBinding.tvHomeUrlShortcutHttps to R.string.qr_quick_https,
            mViewBinding.tvHomeUrlShortcutWww to R.string.qr_quick_www,
            mViewBinding.tvHomeUrlShortcutCom to R.string.qr_quick_com,
            mViewBinding.tvHomeUrlShortcutCn to R.string.qr_quick_cn,
        ).forEach { (view, textRes) ->
            view.setOnClickListener(QrCreateTextInsertListener(mViewBinding.etHomeUrl, textRes))
        }
        mViewBinding.btnHomeGenerate.setOnClickListener { generate() }
        mViewBinding.btnHomeGeneratorScan.setOnClickListener {
            (activity as? MainActivity)?.onCenterScanClicked()
        }
    }

    /** Marks the type's button and shows only its input layout. */
    private fun selectType(type: QrType) {
        // Exactly one button is selected and one input group is visible, since every flag compares
        // against the same type.
        this.type = type
        mViewBinding.btnHomeTypeText.isSelected = type == QrType.TEXT
        mViewBinding.btnHomeTypeUrl.isSelected = type == QrType.URL
        mViewBinding.btnHomeTypeEmail.isSelected = type == QrType.EMAIL
        mViewBinding.btnHomeTypeContact.isSelected = type == QrType.CONTACT
        mViewBinding.layoutHomeText.isVisible = type == QrType.TEXT
        mViewBinding.layoutHomeUrl.isVisible = type == QrType.URL
        mViewBinding.layoutHomeEmail.isVisible = type == QrType.EMAIL
        mViewBinding.layoutHomeContact.isVisible = type == QrType.CONTACT
    }

    private fun generate() {
        // All fields are read whatever the type, and build uses only those of the selected type.
        // Text in a hidden group stays in its field and is used again if that type is selected
        // later.
        val content = QrContentBuilder.build(
            type,
            mViewBinding.etHomeText.text.toString(),
            mViewBinding.etHomeUrl.text.toString(),
            EmailInfo(
                mViewBinding.etHomeEmailTo.text.toString(),
                mViewBinding.etHomeEmailFrom.text.toString(),
                mViewBinding.etHomeEmailSubject.text.toString(),
                mViewBinding.etHomeEmailBody.text.toString(),
            ),
            ContactInfo(
                mViewBinding.etHomeContactName.text.toString(),
                mViewBinding.etHomeContactPhone.text.toString(),
                mViewBinding.etHomeContactCompany.text.toString(),
                mViewBinding.etHomeContactPosition.text.toString(),
                mViewBinding.etHomeContactEmail.text.toString(),
                mViewBinding.etHomeContactAddress.text.toString(),
            ),
        )
        if (content == null) {
            viewModel.showToast(getString(R.string.toast_input_text))
            return
        }
        // Read now so the editor gets the type selected at tap time, even if the selection changes
        // before the ad callback runs.
        val qrType = type.value
        showAdAllOnHome {
            // requireContext runs when the callback runs, so the fragment must still be attached
            // at that point.
            QrTextEditorActivity.start(requireContext(), content, "", qrType, null)
        }
    }

    private fun showGeneratorNativeAd() {
        val container = mViewBinding.flHomeGeneratorNativeAd
        // Each call takes a fresh token, records it as the container's latest under the
        // layoutTokens lock, and hands it to showNativeAdCoroutine together with the container.
        val token = requestCounter.incrementAndGet()
        synchronized(layoutTokens) { layoutTokens[container] = token }
        // The activity, the view owner and the view are captured before the launch, so the
        // coroutine works with the ones that were current when the ad was requested.
        val activity = requireActivity()
        val owner = viewLifecycleOwner
        val fragmentView = view
        // The view lifecycle owner's scope cancels the load when the fragment's view is destroyed.
        owner.lifecycleScope.launch {
            showNativeAdCoroutine(activity, this@HomePage, owner, container, token, "ad_native_home_generator", {}, fragmentView)
        }
    }
}
