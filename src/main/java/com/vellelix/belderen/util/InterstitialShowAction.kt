/*
 * Wraps one e_2.a interstitial call with fixed arguments as a () -> Unit callback.
 */
package com.vellelix.belderen.util

import androidx.fragment.app.FragmentActivity
import com.ahzy.common.topon.e_2

class InterstitialShowAction(private val activity: FragmentActivity,
                             private val successWhenLoadFail:Boolean,
                             private val finish: () -> Unit): () -> Unit {
    override fun invoke() {
        // finish is passed directly, and again wrapped in FinishOnValueChange as the Float
        // callback.
        e_2.a(
            activity,
            "ad_all",
            successWhenLoadFail,
            finish,
            FinishOnValueChange(finish),
            12,
        )
    }
}
