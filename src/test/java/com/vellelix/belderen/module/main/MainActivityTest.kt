/*
 * Checks how the main screen handles its tabs: which page fragment is shown in the container, when
 * the tab bar is visible and how launch extras choose the first page. shownPage expects exactly
 * one added, unhidden fragment in flContainer, so a switch that leaves two pages showing fails the
 * test. Taps go through click, which idles the looper afterwards. Launch intents come from
 * MainActivity.launch and are read back off the application's started-activity queue.
 */
package com.vellelix.belderen.module.main

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.vellelix.belderen.R
import com.vellelix.belderen.module.create.QrCreateTabPage
import com.vellelix.belderen.module.home.HomePage
import com.vellelix.belderen.module.mine.MineFragment
import com.vellelix.belderen.module.scan.ScanFragment
import com.vellelix.belderen.module.scan.question.ScanQuestionAnswerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /** Runs posted work and lets the tap throttle's window pass. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * A null intent builds the activity with the default one, which opens on Home.
     */
    private fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    /** The intent MainActivity.launch starts. */
    private fun launchIntent(targetTab: Int = MainActivity.TAB_HOME, targetPage: String? = null): Intent {
        // launch only starts the intent from the given context. The test takes it back off the
        // queue so its extras can be built into a real activity.
        MainActivity.launch(app, targetTab = targetTab, targetPage = targetPage)
        return shadowOf(app).nextStartedActivity
    }

    /** The one managed page that is added and not hidden. */
    private fun MainActivity.shownPage(): Fragment =
        supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.flContainer }

    private fun MainActivity.click(view: View) {
        view.performClick()
        idle()
    }

    @Test
    fun eachTabShowsItsPage() {
        val main = start()
        val bar = main.mViewBinding
        // A selected tab is tinted with the primary colour. When the bar shows, the container's
        // bottom margin equals the dp_74 dimension, so content ends above the bar.
        val primary = ContextCompat.getColor(app, R.color.baseui_color_primary)
        val tabBarMargin = app.resources.getDimensionPixelSize(R.dimen.dp_74)
        fun bottomMargin() = (bar.flContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

        // Home is first and uses the full height without the bar.
        assertTrue(main.shownPage() is HomePage)
        assertFalse(bar.flTabBarContainer.isShown)
        assertEquals(0, bottomMargin())

        // selectTab is called directly to leave Home, because the bar that holds the tab buttons
        // is hidden there.
        main.selectTab(MainActivity.TAB_MINE)
        idle()
        assertTrue(bar.flTabBarContainer.isShown)
        assertEquals(tabBarMargin, bottomMargin())

        main.click(bar.tabQrCreate)
        assertTrue(main.shownPage() is QrCreateTabPage)
        assertEquals(primary, bar.tvTabQrCreate.currentTextColor)

        main.click(bar.tabScanQuestion)
        // The scan-question tab reuses ScanFragment and is told apart by its scene.
        assertEquals(ScanFragment.ScanScene.QUESTION, (main.shownPage() as ScanFragment).scene)
        assertEquals(primary, bar.tvTabScanQuestion.currentTextColor)

        main.click(bar.tabMine)
        assertTrue(main.shownPage() is MineFragment)
        assertEquals(primary, bar.tvTabMine.currentTextColor)

        main.click(bar.tabHome)
        assertTrue(main.shownPage() is HomePage)
        assertFalse(bar.flTabBarContainer.isShown)

        // The centre scanner covers the tabs; back hands over to the scan page, which leaves to Home.
        main.selectTab(MainActivity.TAB_MINE)
        idle()
        main.click(bar.tabScanCenterTouch)
        assertEquals(ScanFragment.ScanScene.CAMERA, (main.shownPage() as ScanFragment).scene)
        assertFalse(bar.flTabBarContainer.isShown)
        // Back goes through onBackKeyPress. isFinishing staying false shows that the activity did
        // not close.
        main.onBackKeyPress()
        idle()
        assertTrue(main.shownPage() is HomePage)
        assertFalse(main.isFinishing)
    }

    @Test
    fun launchTargetsOpenTheirPages() {
        // targetTab numbers map to pages: 1 Mine, 2 create, 3 camera scan, 4 question scan.
        // targetPage names choose scan scenes.
        assertTrue(start(launchIntent(targetTab = 1)).shownPage() is MineFragment)
        assertTrue(start(launchIntent(targetTab = 2)).shownPage() is QrCreateTabPage)
        assertEquals(ScanFragment.ScanScene.CAMERA, (start(launchIntent(targetTab = 3)).shownPage() as ScanFragment).scene)
        assertEquals(ScanFragment.ScanScene.QUESTION, (start(launchIntent(targetTab = 4)).shownPage() as ScanFragment).scene)
        assertEquals(ScanFragment.ScanScene.QUICK, (start(launchIntent(targetPage = "quick_scan")).shownPage() as ScanFragment).scene)
        assertEquals(ScanFragment.ScanScene.QUESTION, (start(launchIntent(targetPage = "scan_question")).shownPage() as ScanFragment).scene)

        // scan_answer starts the answer activity on top and passes the answer-type extra through
        // unchanged.
        val answer = start(launchIntent(targetPage = "scan_answer").putExtra("extra_answer_type", "wifi"))
        val opened = shadowOf(answer).nextStartedActivity
        assertEquals(ScanQuestionAnswerActivity::class.java.name, opened.component!!.className)
        assertEquals("wifi", opened.getStringExtra("extra_answer_type"))
        // Home is the page below the answer screen.
        assertTrue(answer.shownPage() is HomePage)
    }
}
