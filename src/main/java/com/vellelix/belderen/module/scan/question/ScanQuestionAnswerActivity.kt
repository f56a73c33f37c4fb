/*
 * Shows one scan help page whose title and body come from an AnswerType chosen by the launching
 * intent's "extra_answer_type" extra, with set key phrases in the body drawn in a medium
 * sans-serif face and a highlight color. On each resume the title and styled body are rebuilt from
 * string resources. Back presses, both system and on-screen, pass through one dispatcher callback
 * that finishes the page via finishWithPendingAd at most once.
 */
package com.vellelix.belderen.module.scan.question

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes

import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.ActivityScanQuestionAnswerBinding
import com.vellelix.belderen.databinding.pub.throttleClick
import com.vellelix.belderen.module.base.BaseActivity
import com.vellelix.belderen.util.finishWithPendingAd

import statusbar.StatusBarUtils

/** 扫码问答详情页。
 *  AnswerType 由调用方通过 intent 的 "extra_answer_type" 指定。
 */
class ScanQuestionAnswerActivity : BaseActivity<ActivityScanQuestionAnswerBinding, ScanQuestionAnswerViewModel>(ScanQuestionAnswerViewModel::class.java) {

    override fun initView() = Unit

    override fun initData() = Unit

    override fun onPageResume() {
        pendingUpdate = false
        mViewBinding.tvAnswerTitle.setText(answerType.titleRes)
        // The keywords below are matched against this exact text, so each must appear in the
        // resource verbatim, including embedded line breaks such as the \n in some GOODS and WIFI
        // phrases.
        val content = getString(answerType.contentRes)
        // 正文中需要加粗并高亮的关键词
        val keywords = when (answerType) {
            AnswerType.BASIC -> listOf("二维码识别原理：", "条形码识别原理：")
            AnswerType.GOODS -> listOf("并非100%准确", "只是商品通用编码", "可核对基础信息，不能辨真伪、辨正品、\n定真。")
            AnswerType.WIFI -> listOf("一、原理（一句话）", "WiFi名称（SSID）+密码+加密类型",
                "自动读出这段信息，自动填密码、自动连接", "二、怎么扫码连WiFi（日常操作）",
                "系统相机/控制中心扫一扫/WLAN设置里\n的扫码", "是否连接WiFiXXX")
            AnswerType.TEXT -> listOf("摆正拍摄角度", "保证光线充足", "放大聚焦文字", "裁剪多余画面",
                "清除文字污渍、遮挡", "切换识别模式", "识别后手动校对")
        }
        val spannable = SpannableString(content)
        // Only the first occurrence of each keyword is styled; a keyword missing from the text
        // gets index -1 and is skipped, so editing the resource can silently drop a highlight.
        keywords.forEach { kw ->
            val start = content.indexOf(kw)
            if (start >= 0) {
                // Both spans cover the same range: a keyword found at index 10 with length 6 is
                // styled over characters 10 to 15.
                spannable.setSpan(
                    TypefaceSpan("sans-serif-medium"),
                    start, start + kw.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(getColor(R.color.answer_keyword)),
                    start, start + kw.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        mViewBinding.tvAnswerContent.text = spannable
    }

    override fun bindListeners() {
        // Sends the on-screen back button through the dispatcher so it reaches the same one-shot
        // callback as the system back action.
        mViewBinding.btnAnswerBack.throttleClick({ onBackPressedDispatcher.onBackPressed() }, null)
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The flag lets finishWithPendingAd run only once; later presses are still
                    // consumed by this always-enabled callback and do nothing.
                    if (!adShown) {
                        adShown = true
                        this@ScanQuestionAnswerActivity.finishWithPendingAd("ad_interstitial_page")
                    }
                }
            }
        )
    }

    override fun setupStatusBar() {
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setDarkMode(this)
    }

    /**
     * Hands the activity and view model to the data-binding layout as its page and viewModel
     * variables.
     */
    override fun bindViewModel() {
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
    }

    /**
     * Resolved on first access, which happens in onPageResume, so the intent is read once and
     * reused.
     */
    private val answerType: AnswerType by lazy {
        AnswerType.fromKey(intent.getStringExtra("extra_answer_type"))
    }

    private var adShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = getColor(R.color.bg)
    }

    enum class AnswerType(
        val key: String,
        @StringRes val titleRes: Int,
        @StringRes val contentRes: Int,
    ) {
        BASIC("basic", R.string.scan_answer_basic_title, R.string.scan_answer_basic_content),
        GOODS("goods", R.string.scan_answer_goods_title, R.string.scan_answer_goods_content),
        WIFI("wifi", R.string.scan_answer_wifi_title, R.string.scan_answer_wifi_content),
        TEXT("text", R.string.scan_answer_text_title, R.string.scan_answer_text_content);

        companion object {
            /**
             * Missing or unknown keys fall back to BASIC: "wifi" gives WIFI, while null or "x"
             * gives BASIC.
             */
            fun fromKey(key: String?) =
                values().firstOrNull { it.key == key } ?: BASIC
        }
    }
}
