/*
 * Singleton () -> Unit whose invoke does nothing.
 */
package com.vellelix.belderen.util

object DefaultSuccessAction: () -> Unit{
    override fun invoke() {

    }
}
