/*
 * Adapts a no-argument finish callback to a Float listener and ignores the value.
 */
package com.vellelix.belderen.util

class FinishOnValueChange(private val finish: () -> Unit) : (Float) -> Unit {
    override fun invoke(value: Float) {
        finish()
    }
}
