/*
 * Sorts raw policy content into a web URL to load, page text to render, or a blank page.
 */
package app.policy

import android.net.Uri

object PolicyContentParser {

    /**
     * Blank page with a viewport meta tag, returned for empty content and for content with a
     * non-web scheme.
     */
    private const val EMPTY_HTML_PAGE =
        "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head><body></body></html>"

    @JvmStatic
    fun parsePolicyContent(rawContent: String): PolicyPageDestination {
        val trimmedContent = rawContent.trim()
        if (trimmedContent.isEmpty()) {
            return PolicyPageDestination(
                content = EMPTY_HTML_PAGE,
                isWebUrl = false,
            )
        }

        val uri = Uri.parse(trimmedContent)
        val isWebUrl =
            (uri.scheme.equals("http", true) || uri.scheme.equals("https", true)) &&
                uri.host.isNullOrBlank().not()

        if (isWebUrl) {
            return PolicyPageDestination(
                content = trimmedContent,
                isWebUrl = true,
            )
        }

        // Any other scheme, such as "mailto:x", or a scheme-less "//host" address gives the blank
        // page instead of being rendered as text.
        val hasInvalidScheme = uri.scheme.isNullOrBlank().not() || trimmedContent.startsWith("//")
        if (hasInvalidScheme) {
            return PolicyPageDestination(
                content = EMPTY_HTML_PAGE,
                isWebUrl = false,
            )
        }

        // Returns rawContent untrimmed, unlike the URL branch, which returns the trimmed string.
        return PolicyPageDestination(
            content = rawContent,
            isWebUrl = false,
        )
    }
}
