package com.vellelix.belderen.util

/**
 * 记录延后展示的插屏广告及其过期时间。
 */
internal data class DeferredInterstitial(
    val adOption: String,
    val taskId: Int,
    val expiresAtElapsedMs: Long
)
