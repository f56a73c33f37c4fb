/*
 * A Runnable for OneShotPreDrawListener that forwards its stored arguments to showInterstitialAd
 * on the page's next pre-draw.
 */
package com.vellelix.belderen.util

import androidx.fragment.app.FragmentActivity

/** Shows the interstitial of [adOption] when the page is about to draw for the first time. */
internal class InterstitialPreDrawAction(
    private val activity: FragmentActivity,
    private val successAction: () -> Unit,
    private val adOption: String,
    private val successWhenLoadFail: Boolean,
) : Runnable {
    override fun run() {
        activity.showInterstitialAd(adOption, successWhenLoadFail, successAction)
    }
}
