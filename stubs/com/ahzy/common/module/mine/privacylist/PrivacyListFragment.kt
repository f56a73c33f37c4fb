// Stands in for com.ahzy.common's privacy list page (the maker's library, which can't be had): it
// lists the user agreement and the privacy policy and opens each in WebPage, as the consent
// dialog's links do.
package com.ahzy.common.module.mine.privacylist

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.policy.PolicyContentParser
import com.ahzy.common.module.web.WebPage
import config.AppConfig

class PrivacyListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(entry("服务协议") { AppConfig.userAgreementUrl })
            addView(entry("隐私政策") { AppConfig.privacyUrl })
        }

    private fun entry(title: String, content: () -> String) = TextView(requireContext()).apply {
        text = title
        gravity = Gravity.CENTER_VERTICAL
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener { open(title, content()) }
    }

    private fun open(title: String, content: String) {
        val parsed = PolicyContentParser.parsePolicyContent(content)
        if (parsed.isWebUrl) {
            WebPage.openUrl(requireActivity(), parsed.content, title)
        } else {
            WebPage.openContent(requireActivity(), parsed.content, title)
        }
    }
}
