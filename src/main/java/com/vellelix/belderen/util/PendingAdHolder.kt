/*
 * A single process-wide slot; a newer pending ad replaces the older one.
 */
package com.vellelix.belderen.util

/** The one interstitial left pending by finishWithPendingAd; read and written under [lock]. */
internal object PendingAdHolder {
    val lock = Any()
    var pending: DeferredInterstitial? = null
}
