/*
 * Returns AppConfig.privacyUrl afresh on every invocation, with no caching here.
 */
package com.vellelix.belderen.module.dialog

import config.AppConfig

/**
 * 返回隐私政策地址。
 */
object PrivacyUrlProvider : () -> String {
    override fun invoke(): String = AppConfig.privacyUrl
}
