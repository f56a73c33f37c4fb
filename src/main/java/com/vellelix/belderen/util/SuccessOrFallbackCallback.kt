/*
 * Turns a (Float, Boolean) result callback into a single call to finish and ignores the Float
 * value.
 */
package com.vellelix.belderen.util

internal class SuccessOrFallbackCallback(
    private val finish: (() -> Unit) -> Unit,
    private val successAction: () -> Unit,
    private val fallbackAction: () -> Unit
) : (Float, Boolean) -> Unit {

    override fun invoke(value: Float, isSuccess: Boolean) {
        // 回调成功时执行成功动作，否则执行回退动作。
        finish(if (isSuccess) successAction else fallbackAction)
    }
}
