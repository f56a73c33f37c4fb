/*
 * Decides whether a native ad request may still fill its container, then either clears the
 * container or passes it to loadNativeAdInto with the same request token. The checks run twice:
 * once here before loading, and again through canUpdateUi. The second check also requires the
 * fragment to be added, to still hold the same view, and the container to be attached to a window.
 */
package com.vellelix.belderen.util

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 协程中执行的原生广告展示步骤：先确认 Activity、viewLifecycleOwner 与容器请求仍然有效，
 * 再把广告加载进容器；否则清理本次请求对应的容器。
 */
internal fun showNativeAdCoroutine(
    activity: FragmentActivity,
    fragment: Fragment,
    lifecycleOwner: LifecycleOwner,
    container: FrameLayout,
    requestToken: Int,
    adOption: String,
    onShowSuccess: () -> Unit,
    fragmentView: View?
) {
        // 宿主已失效、view 生命周期已更换或请求已过期时，清理容器并返回。
        if (
            !isActivityAlive(activity) ||
            fragment.viewLifecycleOwnerLiveData.value !== lifecycleOwner ||
            !isCurrentRequest(container, requestToken)
        ) {
            // Lifecycle owners are compared by identity, so once the fragment view is recreated
            // its new owner makes this request stale.
            clearNativeAd(container, requestToken)
            // Returning here means onShowSuccess is never called for a stale request.
            return
        }
        // canUpdateUi 在广告回调时再次确认同一个 Fragment view 与容器仍然可用。
        activity.loadNativeAdInto(
            atNativeAdView = container,
            adOption = adOption,
            successAction = onShowSuccess,
            canUpdateUi = {
                fragment.isAdded &&
                    isActivityAlive(activity) &&
                    fragment.view === fragmentView &&
                    fragment.viewLifecycleOwnerLiveData.value === lifecycleOwner &&
                    lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
                    container.isAttachedToWindow
            },
            requestToken = requestToken,
            waitForLayout = true
        )
}
