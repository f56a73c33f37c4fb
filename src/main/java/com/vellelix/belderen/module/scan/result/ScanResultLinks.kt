/*
 * Turns scanned text into something a browser or another app can open. withSafeUrlScheme
 * normalises the scheme prefix, and both open functions hand the trimmed string to the system as
 * an ACTION_VIEW intent.
 */
package com.vellelix.belderen.module.scan.result

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.util.Locale

/**
 * A URL without a scheme ("www.example.com") gets "https://"; an existing scheme is lowercased
 * ("HTTP://EXAMPLE.COM" becomes "http://EXAMPLE.COM") because browsers match schemes exactly.
 */
fun String.withSafeUrlScheme(): String {
    val url = trim()
    // The scheme is a letter followed by letters, digits, '+', '.' or '-', then "://". With no
    // match, the elvis returns early with the https prefix.
    val scheme = Regex("^([a-zA-Z][a-zA-Z0-9+.-]*)://").find(url)?.groupValues?.get(1)
        ?: return "https://$url"
    return scheme.lowercase(Locale.US) + url.substring(scheme.length)
}

/** Opens this URL in a browser through an ACTION_VIEW intent. */
fun String.openAsUrl(activity: Activity) = openAsExternalUri(activity)

/**
 * Opens this link in the app that handles its scheme through an ACTION_VIEW intent. With no such
 * app the page stays as it is.
 */
fun String.openAsExternalUri(activity: Activity) {
    runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(trim()))) }
}
