/*
 * Behaves exactly like FallbackFinishAction: invoking it passes fallbackAction to finish instead
 * of running it itself.
 */
package com.vellelix.belderen.util

internal class FallbackFinishCallback(
    private val fallbackAction: () -> Unit,
    private val finish: (() -> Unit) -> Unit
) : () -> Unit {

    override fun invoke() {
        finish(fallbackAction)
    }
}
