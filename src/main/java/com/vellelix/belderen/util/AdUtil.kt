/*
 * Coordinates interstitial, reward and native ads around activity and fragment lifecycles.
 * Interstitials reach showInterstitialAd in four ways: directly, through a pre-draw hook, through
 * an Intent extra read on entry, or through PendingAdHolder, which carries one pending ad from a
 * finishing page to the page below it in the same task. showInterstitialAd and showRewardAd both
 * check that the activity is alive and the scene is allowed, then go through runAdRequest, which
 * defers the request until the page is resumed and runs the failure callback at most once. Native
 * ads are keyed by a per-container token in layoutTokens, so only the latest request for a
 * container may fill or clear it.
 */
package com.vellelix.belderen.util

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ahzy.common.topon.AhzyNativeAdHelper
import com.ahzy.common.topon.f_2
import com.vellelix.belderen.module.base.BaseActivity
import com.vellelix.belderen.module.home.HomePage
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Latest request token per native ad container. Weak keys let a discarded container be collected
 * along with its entry. Access is synchronized on the map.
 */
val layoutTokens = WeakHashMap<FrameLayout, Int>()

/**
 * 非任务根页面结束时，记录一个待展示的插屏（限同一任务、5 秒内有效），然后结束页面。
 */
fun FragmentActivity.finishWithPendingAd(adOption: String) {
    // A task root finishing ends its task, so no page in that task could pick up the ad and
    // nothing is recorded.
    if (!isTaskRoot) {
        // Guarded by the shared lock because showDeferredInterstitial reads and clears the same
        // slot.
        synchronized(PendingAdHolder.lock) {
            // Replaces any earlier pending ad. It expires 5000 ms later on the monotonic clock:
            // recorded at 10000 ms, it is valid through 15000 ms.
            PendingAdHolder.pending = DeferredInterstitial(
                adOption,
                taskId,
                SystemClock.elapsedRealtime() + 5000L
            )
        }
    }
    // Finishing happens on both paths; only recording the pending ad depends on the task-root
    // check.
    finish()
}

/** 取出待展示的插屏；仅当属于当前任务且未过期时展示 */
fun FragmentActivity.showDeferredInterstitial() {
    // The entry is cleared even when it belongs to another task or has expired, so it is consumed
    // at most once.
    val adOption = synchronized(PendingAdHolder.lock) {
        val pending = PendingAdHolder.pending ?: return@synchronized null
        PendingAdHolder.pending = null
        // The ad shows only for the same task id and only when the current time is not later than
        // the expiry. With an expiry of 15000 ms, a read at 15000 ms still shows the ad and a read
        // at 15001 ms does not.
        if (pending.taskId == taskId && SystemClock.elapsedRealtime() <= pending.expiresAtElapsedMs) {
            pending.adOption
        } else {
            null
        }
    } ?: return
    // Called outside the lock; the ad is requested just before the next draw of this page.
    showInterstitialAdOnPreDraw(adOption)
}

/** 进入目标页时要展示插屏的广告位所用的 Intent 参数名 */
const val EXTRA_INTERSTITIAL_ON_ENTER: String = "extra_interstitial_on_enter"

/** 写入进入目标页时要展示插屏的广告位，为空或空白则不写入 */
fun Intent.putPendingInterstitial(adOption: String?) {
    // Null or blank leaves any existing extra untouched.
    if (!adOption.isNullOrBlank()) {
        putExtra(EXTRA_INTERSTITIAL_ON_ENTER, adOption)
    }
}

/**
 * 执行外部操作（如分享）；成功则在返回页面后展示插屏并执行 [successAction]，失败则执行 [failureAction]。
 */
fun BaseActivity<*, *>.runExternalOperationThenShowInterstitial(
    operation: () -> Boolean,
    successAction: () -> Unit,
    failureAction: () -> Unit,
) {
    // Adding an observer to an already resumed lifecycle delivers onResume at once. This flag
    // ignores that call until a real pause has happened.
    var leftPage = false

    val observer = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            leftPage = true
        }

        override fun onResume(owner: LifecycleOwner) {
            if (!leftPage) {
                return
            }
            // Removed before showing, so a later resume cannot show the ad again.
            lifecycle.removeObserver(this)
            // Always uses the fixed share ad option, whatever the caller passed. successAction
            // goes to showInterstitialAd, which runs it when the ad flow ends, or directly when
            // the scene is blocked.
            showInterstitialAd("ad_interstitial_qr_share", true, successAction)
        }
    }

    // Registered before the operation runs, so a pause caused by leaving for another app is seen.
    lifecycle.addObserver(observer)

    // An exception from the operation counts as failure.
    val success = runCatching { operation() }.getOrDefault(false)

    // On success nothing runs here. successAction runs only after a pause followed by a resume.
    if (!success) {
        // Removed so that a later resume after a failed operation does not show the ad.
        lifecycle.removeObserver(observer)
        failureAction()
    }
}

/** 页面首次绘制前展示指定广告位插屏（如 `ad_all`） */
fun FragmentActivity.showInterstitialAdOnPreDraw(
    adOption: String = "ad_all",
    successWhenLoadFail: Boolean = true,
    successAction: () -> Unit = DefaultSuccessAction,
) {
    // Fires once before the next draw of the decor view, then unregisters itself.
    val decor = window.decorView
    // A pre-draw listener is used instead of an immediate call, so the ad request starts only once
    // the window is about to draw.
    OneShotPreDrawListener.add(
        /* view = */ decor,
        /* onPreDraw = */
        InterstitialPreDrawAction(
            this,
            successAction,
            adOption,
            successWhenLoadFail
        )
    )
}

/** 首页以 `ad_all` 广告位展示插屏，加载失败也执行 [successAction] */
fun HomePage.showAdAllOnHome(successAction: () -> Unit) {
    val activity = this.activity
    // createAdCallback wraps successAction so it runs only while this fragment still shows the
    // same view.
    val emit = createAdCallback(successAction)
    // Skips silently when the fragment is not added, has no activity or has no view.
    if (isAdded && activity != null && emit != null) {
        activity.showInterstitialAd(
            adOption = "ad_all",
            successWhenLoadFail = true,
            successAction = emit
        )
    }
}

/**
 * 若 Intent 携带进入时要展示插屏的广告位，则移除该参数并展示插屏；返回是否已安排展示。
 */
fun FragmentActivity.showPendingInterstitialOnEnter(): Boolean {
    val intent = intent ?: return false
    // A blank extra is treated as absent.
    val adOption = intent.getStringExtra(EXTRA_INTERSTITIAL_ON_ENTER)?.takeIf { it.isNotBlank() } ?: return false
    // Removed so that a second call with the same intent does not show the ad again.
    intent.removeExtra(EXTRA_INTERSTITIAL_ON_ENTER)
    // Returning true tells the caller that an interstitial is already scheduled for this page.
    showInterstitialAdOnPreDraw(adOption)
    return true
}

/** 容器已有宽度时，用 `ad_all` 广告位的 Native 广告填充容器 */
fun FragmentActivity.showNativeAd(
    atNativeAdView: FrameLayout,
    adOption: String
) {
    // Zero width means no layout yet, so nothing is loaded.
    if (atNativeAdView.width <= 0) {
        return
    }
    val helper = AhzyNativeAdHelper(this, "ad_all")
    AhzyNativeAdHelper.d(helper, atNativeAdView)
}

/** 按指定广告位播放激励广告，成功回调 [successAction]；无法展示时执行 [fallbackAction]（为空则执行 [successAction]） */
fun FragmentActivity.showRewardAd(
    adOption: String,
    fallbackAction: (() -> Unit)?,
    successAction: () -> Unit,
) {
    // Without a fallback, the failure paths also run successAction.
    val fallback = fallbackAction ?: successAction
    // A dead activity never requests an ad. runAdAction also drops the fallback in that case,
    // because it checks liveness again.
    if (!isActivityAlive(this)) {
        runAdAction(fallback)
        return
    }
    // Scene key is "reward:" plus the option, for example "reward:ad_all". It is used for both the
    // allow check and analytics.
    val scene = "reward:$adOption"
    // A blocked scene runs the fallback instead, once the page is resumed.
    if (!AdAnalytics.instance.isAllowed(this, scene)) {
        runAdAction(fallback)
        return
    }
    // This single flag instance goes into the finish callback, which both the failure action and
    // the show action receive.
    val completed = AtomicBoolean(false)
    val finishOnce = OnceRewardCallback(
        completed,
        this,
        scene,
    )
    // If the request cannot be made or throws, runAdRequest runs FallbackFinishAction at most
    // once; otherwise ShowRewardAdAction carries the flow.
    runAdRequest(
        /* scene = */ scene,
        /* onRequestFailure = */
        FallbackFinishAction(
            fallback,
            finishOnce,
        ),
        /* request = */
        ShowRewardAdAction(
            this,
            finishOnce,
            fallback,
            successAction,
        )
    )
}

/**
 * Both callbacks are wrapped by createAdCallback, so neither runs after the fragment's view is
 * replaced or destroyed. When the fragment has no view, nothing is requested at all.
 */
fun Fragment.showRewardAdForFragment(
    adOption: String = "ad_all",
    fallbackAction: (() -> Unit)? = null,
    successAction: () -> Unit,
) {
    val activity = this.activity
    val emit = createAdCallback(successAction)
    // A null fallback stays null, so showRewardAd falls back to the wrapped successAction.
    val fail = fallbackAction?.let { createAdCallback(it) }
    if (isAdded && activity != null && emit != null) {
        activity.showRewardAd(adOption, fail, emit)
    }
}

/**
 * Returns null when the fragment has no view, and callers then skip the ad. The observer is bound
 * to the view lifecycle.
 */
private fun Fragment.createAdCallback(emit: () -> Unit): FragmentAdObserver? {
    val fragmentView = view
    if (fragmentView == null) {
        return null
    }
    // Captured now so FragmentAdObserver can later compare it with the fragment's current view
    // lifecycle owner.
    val owner = viewLifecycleOwner

    return FragmentAdObserver(
        this,
        fragmentView,
        owner,
        emit,
    )
}

/**
 * 加载 Native 广告并填入 [atNativeAdView] 容器；仅当 [requestToken] 仍为该容器的最新请求时更新界面。
 * 容器尚无宽度时，[waitForLayout] 为 true 则等布局完成后再尝试一次，否则清空容器。
 */
fun FragmentActivity.loadNativeAdInto(
    atNativeAdView: FrameLayout,
    adOption: String,
    canUpdateUi: () -> Boolean,
    successAction: () -> Unit,
    requestToken: Int,
    waitForLayout: Boolean,
) {
    // A newer request for the same container supersedes this one. A stale request does nothing,
    // not even clearing.
    if (!isCurrentRequest(atNativeAdView, requestToken)) {
        return
    }
    // A dead activity or a veto from canUpdateUi clears the container, but only if this token is
    // still the current one.
    if (!isActivityAlive(this) || !canUpdateUi()) {
        clearNativeAd(atNativeAdView, requestToken)
        return
    }
    // A width of zero or less means the container has not been measured yet, or was measured
    // empty.
    if (atNativeAdView.width <= 0) {
        if (!waitForLayout) {
            clearNativeAd(atNativeAdView, requestToken)
            return
        }
        // Not laid out yet, or a layout is pending: retry once after the next layout pass with
        // waitForLayout false, so it waits at most once.
        if (!ViewCompat.isLaidOut(atNativeAdView) || atNativeAdView.isLayoutRequested) {
            atNativeAdView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the retry runs only once.
                    view.removeOnLayoutChangeListener(this)
                    this@loadNativeAdInto.loadNativeAdInto(
                        atNativeAdView,
                        adOption,
                        canUpdateUi,
                        successAction,
                        requestToken,
                        false
                    )
                }
            })
        } else {
            // Already laid out with zero width: the retry without waiting clears the container.
            loadNativeAdWhenLaidOut(
                activity = this,
                layout = atNativeAdView,
                adOption = adOption,
                canUpdateUi = canUpdateUi,
                successAction = successAction,
                requestToken = requestToken,
            )
        }
        return
    }

    try {
        val helper = AhzyNativeAdHelper(this, adOption)
        // The width is read after the zero check, so the value passed on is always positive.
        val width = atNativeAdView.width
        // The result is posted back to the view, and AdViewUpdater rechecks the token when it
        // runs.
        val onResult: (Boolean) -> Unit = { isSuccess ->
            atNativeAdView.post(
                AdViewUpdater(
                    view = atNativeAdView,
                    requestToken = requestToken,
                    loadSucceeded = isSuccess,
                    canUpdateUi = canUpdateUi,
                    successAction = successAction,
                )
            )
        }
        atNativeAdView.post(f_2(helper, atNativeAdView, onResult, width, null))
    } catch (e: Exception) {
        // Any exception during setup clears the container if this is still the current request.
        clearNativeAd(atNativeAdView, requestToken)
    }
}

/**
 * Any one of three conditions makes the activity unusable for ads: it is finishing, it is
 * destroyed, or its lifecycle has reached DESTROYED.
 */
internal fun isActivityAlive(activity: FragmentActivity): Boolean {
    return !activity.isFinishing &&
            !activity.isDestroyed &&
            activity.lifecycle.currentState != Lifecycle.State.DESTROYED
}

/**
 * Calls loadNativeAdInto with waitForLayout false, the same as the layout-listener retry, so a
 * container that is still at zero width is cleared rather than waited on again.
 */
private fun loadNativeAdWhenLaidOut(
    activity: FragmentActivity,
    layout: FrameLayout,
    adOption: String,
    canUpdateUi: () -> Boolean,
    successAction: () -> Unit,
    requestToken: Int,
) {
    activity.loadNativeAdInto(
        atNativeAdView = layout,
        adOption = adOption,
        canUpdateUi = canUpdateUi,
        successAction = successAction,
        requestToken = requestToken,
        waitForLayout = false,
    )
}

/**
 * A container with no entry never matches, because null never equals an Int.
 */
internal fun isCurrentRequest(layout: FrameLayout, requestToken: Int): Boolean {
    synchronized(layoutTokens) {
        // With layoutTokens[layout] = 3, token 3 matches and token 2, from an earlier request,
        // does not.
        return layoutTokens[layout] == requestToken
    }
}

internal fun clearNativeAd(layout: FrameLayout, requestToken: Int) {
    // Only the current request may clear the container, so a stale failure cannot blank an ad
    // loaded by a newer request.
    if (!isCurrentRequest(layout, requestToken)) {
        return
    }
    layout.removeAllViews()
    // Hidden as well as emptied, so an empty container takes no space.
    layout.isVisible = false
}

/** 以 `interstitial:adOption` 场景展示插屏，结束后执行 [successAction]；页面不可用或场景不允许时直接执行 */
fun FragmentActivity.showInterstitialAd(
    adOption: String,
    successWhenLoadFail: Boolean = true,
    successAction: () -> Unit = DefaultSuccessAction,
) {
    // On a dead activity, runAdAction drops successAction, so it never runs.
    if (!isActivityAlive(this)) {
        runAdAction(successAction)
        return
    }

    // The scene key has the form "interstitial:ad_all". It is used for the allow check and for the
    // analytics log in runAdRequest.
    val scene = "interstitial:$adOption"
    if (!AdAnalytics.instance.isAllowed(this, scene)) {
        // A disallowed scene skips the ad and runs successAction as if the ad had finished.
        runAdAction(successAction)
        return
    }

    // Used both as the request-failure callback and as the show-finish callback. Its flag logs and
    // schedules successAction once.
    val emit = RequestCompleteAction(
        completed = AtomicBoolean(false),
        activity = this,
        scene = scene,
        successAction = successAction,
    )

    runAdRequest(
        scene = scene,
        onRequestFailure = emit,
        request = InterstitialShowAction(
            activity = this,
            successWhenLoadFail = successWhenLoadFail,
            finish = emit,
        )
    )
}

/**
 * Dropped if the activity is gone. Otherwise it waits until resumed and checks again before
 * running.
 */
internal fun FragmentActivity.runAdAction(action: () -> Unit) {
    if (!isActivityAlive(this)) {
        return
    }
    // launchWhenResumed suspends the block until the lifecycle reaches RESUMED. If the lifecycle
    // is destroyed first, the block is cancelled and action is skipped.
    lifecycleScope.launchWhenResumed {
        if (isActivityAlive(this@runAdAction)) {
            action()
        }
    }
}

private fun FragmentActivity.runAdRequest(
    scene: String,
    onRequestFailure: () -> Unit,
    request: () -> Unit,
) {
    // failureHandled limits onRequestFailure to one run. handedToSdk tells the completion handler
    // whether request returned normally.
    val failureHandled = AtomicBoolean(false)
    val handedToSdk = AtomicBoolean(false)
    // 失败回调最多执行一次
    val continueBusiness = {
        if (failureHandled.compareAndSet(false, true)) {
            onRequestFailure()
        }
    }
    // If the lifecycle is destroyed before resume, the block is cancelled and invokeOnCompletion
    // takes the failure path.
    lifecycleScope.launchWhenResumed {
        if (!isActivityAlive(this@runAdRequest)) {
            continueBusiness()
            return@launchWhenResumed
        }
        try {
            request()
            // Set only when request returns without throwing.
            handedToSdk.set(true)
        } catch (e: Exception) {
            // A throwing request takes the failure path at once. The completion handler then finds
            // handedToSdk false and logs the event, and its own failure call is ignored.
            continueBusiness()
        }
    }.invokeOnCompletion {
        // Runs on normal end, exception or cancellation. failureHandled keeps onRequestFailure to
        // one call even after the catch already ran it.
        if (!handedToSdk.get()) {
            // Logged only when the request never returned normally: the block was cancelled before
            // resume, the activity was not alive, or the request threw.
            AdAnalytics.instance.logEvent(this, scene)
            continueBusiness()
        }
    }
}

/**
 * Starts at 0; increments on it are atomic across threads.
 */
val requestCounter = AtomicInteger()
