// Stands in for com.ahzy.common.p of the unavailable com.ahzy common library: ScanFragment calls
// p.x() to release a pending gallery-decode clean-up. The stand-in has nothing to release.
package com.ahzy.common

object p {
    fun x() = Unit
}
