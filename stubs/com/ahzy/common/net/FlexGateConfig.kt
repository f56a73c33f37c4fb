// Stand-in for com.ahzy.common's FlexGateConfig (library not served): holds the gateway base URL; the App sets it.
package com.ahzy.common.net

object FlexGateConfig {
    var flexGateBaseUrl: String? = null
}
