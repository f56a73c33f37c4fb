/*
 * Robolectric tests for the Mine tab of MainActivity. Each test launches the activity with the tab
 * extra and idles the main looper so that fragment work and posted tasks finish. It then clicks a
 * menu row and checks the intent, fragment, padding or toast that results. Clicks go through a
 * helper that idles again, so started intents and toasts are recorded before the assertions run.
 * Koin's global context is stopped after every test so that it does not carry over into the next
 * test's application.
 */
package com.vellelix.belderen.module.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.insets.AboutActivity
import app.policy.PolicyListFragment
import com.ahzy.common.module.web.WebPage
import com.vellelix.belderen.R
import com.vellelix.belderen.module.main.MainActivity
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    /**
     * Koin keeps a process-wide context that would otherwise outlive this test's Robolectric
     * application.
     */
    @After
    fun tearDown() = stopKoin()

    /** MainActivity opened on the Mine tab, as MainActivity.launch(context, TAB_MINE) asks. */
    private fun mineTab(): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("extra_target_tab", MainActivity.TAB_MINE)
        // setup() drives create, start, resume and visible; the idle that follows drains work
        // posted during those callbacks.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.click(id: Int) {
        // performClick runs the listener at once, but anything the listener posts to the handler
        // only runs after the idle below.
        findViewById<View>(id).performClick()
        // Idling here lets posted navigation, fragment commits or toasts happen before the caller
        // reads nextStartedActivity or the latest toast.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mineTabShowsTitleAndVersion() {
        val activity = mineTab()
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.tvMineTitle).text.toString())
        // The expected version text is a fixed literal, so any change to the shown version or its
        // label must be mirrored here.
        assertEquals("版本号：v1.0.0", activity.findViewById<TextView>(R.id.tvVersionInfo).text.toString())
    }

    @Test
    fun aboutOpensWithItsHeadBarPaddedBelowTheStatusBar() {
        val activity = mineTab()
        activity.click(R.id.menuAbout)
        // nextStartedActivity pops the intent the About row started; AboutActivity is then built
        // from that same intent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, next.component?.className)

        val about = Robolectric.buildActivity(AboutActivity::class.java, next).setup().get()
        val headBar: View = about.findViewById(R.id.headBar)
        // Taken after setup and before any insets are dispatched, this is the header's base top
        // padding from its layout.
        val top = headBar.paddingTop
        // The status bar inset is 60 px at the top only; for example, a base padding of 12 should
        // end at 72 after both dispatches.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 60, 0, 0))
            .build()
        // Applied twice: the stored base padding keeps the passes from stacking.
        ViewCompat.dispatchApplyWindowInsets(headBar, insets)
        ViewCompat.dispatchApplyWindowInsets(headBar, insets)
        // Base plus one inset, not two: stacking would give top + 120.
        assertEquals(top + 60, headBar.paddingTop)
    }

    @Test
    fun policyListShowsBothEntriesEachOpeningItsPage() {
        val activity = mineTab()
        activity.click(R.id.menuPrivacyList)
        // last { } takes the newest PolicyListFragment if several were added, and throws if none
        // was.
        val policyList = activity.supportFragmentManager.fragments.last { it is PolicyListFragment }
        val host = policyList.requireView().findViewById<View>(R.id.nav_host_fragment_policy)
        assertNotNull(host)

        for ((title, page) in listOf("服务协议" to AppConfig.userAgreementUrl, "隐私政策" to AppConfig.privacyUrl)) {
            // FIND_VIEWS_WITH_TEXT collects views whose text contains the title, ignoring case;
            // single() fails if the title is missing or appears more than once.
            val entry = ArrayList<View>().also { host.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.single()
            entry.performClick()
            // Each loop round pops only the intent its own click started, so the two entries are
            // checked independently.
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(WebPage::class.java.name, next.component?.className)
            assertEquals(title, next.getStringExtra(WebPage.EXTRA_TITLE))
            assertEquals(page, next.getStringExtra(WebPage.EXTRA_CONTENT))
        }
    }

    @Test
    fun updateAnswersNoNewerVersion() {
        val activity = mineTab()
        activity.click(R.id.menuUpdate)
        // getTextOfLatestToast gives null when no toast was shown, which fails this assertion.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }
}
