/*
 * Stateless no-op callback; calling invoke has no effect.
 */
package com.vellelix.belderen.util

object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
