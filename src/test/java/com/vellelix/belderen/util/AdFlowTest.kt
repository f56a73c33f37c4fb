/*
 * Robolectric tests that follow each ad entry point through the app's pages when no ad is served.
 * Finished interstitials are counted from AdAnalytics lines captured by ShadowLog. Lifecycles are
 * driven by hand: leaveScanResult opens a result page from MainActivity and stops main. It then
 * presses back on the page with a chosen task-root flag and destroys it, after which restarting
 * main either shows or drops the pending interstitial. idle advances the looper clock by a given
 * number of milliseconds, so timed rules such as the five-second expiry can be crossed on purpose.
 */
package com.vellelix.belderen.util

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.vellelix.belderen.R
import com.vellelix.belderen.module.main.MainActivity
import com.vellelix.belderen.module.scan.result.ScanResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** With the ad SDK stand-ins answering "no ad", each ad path ends once through the app's pages. */
@RunWith(RobolectricTestRunner::class)
class AdFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /** Lets frames (pre-draw listeners) and posted work run. */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** How many interstitials of [adOption] finished, as reported to AdAnalytics. */
    private fun interstitialsShown(adOption: String) = ShadowLog.getLogsForTag(AdAnalytics.TAG)
        .count { it.msg.startsWith("ad finished: interstitial:$adOption ") }

    /**
     * A null intent makes Robolectric use a default launch intent; the idle lets the first frames
     * and posted work run.
     */
    private fun startMain(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }

    /** Opens a scan result from [main] the way the app does, then leaves it with back. */
    private fun leaveScanResult(main: ActivityController<MainActivity>, taskRoot: Boolean) {
        ScanResultActivity.start(main.get(), "hello")
        val intent = shadowOf(main.get()).nextStartedActivity
        // Main is stopped as it would be behind the result page, so returning to it goes through
        // restart.
        main.pause().stop()
        val result = Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup()
        // setIsTaskRoot decides whether the page counts as the task's last activity when back is
        // pressed.
        shadowOf(result.get()).setIsTaskRoot(taskRoot)
        result.get().onBackPressedDispatcher.onBackPressed()
        // Destroying the page completes the exit before main comes back.
        result.pause().stop().destroy()
    }

    @Test
    fun leavingScanResultLeavesAnInterstitialThatMainShowsOnceOnReturn() {
        val main = startMain()
        leaveScanResult(main, taskRoot = false)
        main.restart().resume()
        idle()
        // A second return must not show the same interstitial again, so the count stays at 1.
        main.pause().stop().restart().resume()
        idle()
        assertEquals(1, interstitialsShown("ad_interstitial_scan_result_exit"))
    }

    @Test
    fun pendingInterstitialIsDroppedWhenLeftFromTaskRootOrAfterFiveSeconds() {
        val main = startMain()
        // Leaving from the task root should leave no pending interstitial.
        leaveScanResult(main, taskRoot = true)
        main.restart().resume()
        idle()
        leaveScanResult(main, taskRoot = false)
        // 5001 ms is just past five seconds, so the second pending interstitial expires before
        // main resumes.
        idle(5001)
        main.restart().resume()
        idle()
        // Neither exit path leads to a finished interstitial.
        assertEquals(0, interstitialsShown("ad_interstitial_scan_result_exit"))
    }

    @Test
    fun interstitialCarriedByTheLaunchIntentIsShownOnce() {
        // launch starts MainActivity through the application context, so the started intent is
        // read from the application's shadow.
        MainActivity.launch(app, targetPage = "ad_interstitial_enter")
        val main = startMain(shadowOf(app).nextStartedActivity)
        // Going through restart and resume again must not replay the interstitial the intent
        // carried.
        main.pause().stop().restart().resume()
        idle()
        assertEquals(1, interstitialsShown("ad_interstitial_enter"))
    }

    @Test
    fun tabSwitchInterstitialEndsOnceAndFreesTheTabs() {
        val main = startMain()
        main.get().requireViewById<View>(R.id.tabMine).performClick()
        // 1000 ms lets the ad attempt end and its follow-up action run.
        idle(1000)
        // A second switch is taken only if the first ad's action cleared the busy flag.
        main.get().requireViewById<View>(R.id.tabQrCreate).performClick()
        idle(1000)
        // Two finished tab-switch interstitials show that the second click was not blocked.
        assertEquals(2, interstitialsShown("ad_interstitial_navigation_tab"))
    }

    @Test
    fun homeNativeSlotWithNoAdIsEmptiedAndHidden() {
        val main = startMain()
        // Gives the home native ad request time to end with no ad.
        idle(1000)
        val slot = main.get().requireViewById<FrameLayout>(R.id.flHomeGeneratorNativeAd)
        // With no ad, the slot has no children and isVisible is false.
        assertEquals(0, slot.childCount)
        assertFalse(slot.isVisible)
    }

    @Test
    fun contactExportRunsOnceAfterTheRewardAdFails() {
        val main = startMain()
        ScanResultActivity.start(main.get(), "MECARD:N:Li Lei;TEL:123;;")
        // The result page is built from the intent that ScanResultActivity.start left on main.
        val result = Robolectric.buildActivity(ScanResultActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        result.get().requireViewById<View>(R.id.tvSaveContact).performClick()
        idle()
        // The first started intent is the contacts insert, and the next must be null, so the
        // export ran exactly once.
        assertEquals(Intent.ACTION_INSERT, shadowOf(result.get()).nextStartedActivity.action)
        assertNull(shadowOf(result.get()).nextStartedActivity)
    }
}
