/*
 * Parser result: content holds a URL when isWebUrl is true, otherwise page text.
 */
package app.policy

data class PolicyPageDestination(
    val content: String,
    val isWebUrl: Boolean,
)
