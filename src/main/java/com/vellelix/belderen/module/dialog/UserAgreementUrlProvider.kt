/*
 * A no-argument function object that reads AppConfig.userAgreementUrl again on every call, so the
 * address is not cached.
 */
package com.vellelix.belderen.module.dialog

import config.AppConfig

/**
 * 返回服务协议地址。
 */
object UserAgreementUrlProvider : () -> String {
    override fun invoke(): String = AppConfig.userAgreementUrl
}
