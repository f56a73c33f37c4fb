/*
 * Singleton no-op, usable wherever a success callback is required.
 */
package com.vellelix.belderen.util

object EmptySuccessAction: () -> Unit {
    override fun invoke() {

    }
}
