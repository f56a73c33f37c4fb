// Stands in for com.ahzy.common's app update check, which asks the maker's update server (which
// can't be had): it always answers that no newer version exists.
package com.ahzy.common.module.mine.update

object AppUpdateChecker {
    fun hasNewVersion(currentVersion: String): Boolean = false
}
