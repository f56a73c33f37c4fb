/*
 * Calling it hands fallbackAction to finish rather than running it directly.
 */
package com.vellelix.belderen.util

internal class FallbackFinishAction(
    private val fallbackAction: () -> Unit,
    private val finish: (() -> Unit) -> Unit
) : () -> Unit {

    override fun invoke() {
        finish(fallbackAction)
    }
}
