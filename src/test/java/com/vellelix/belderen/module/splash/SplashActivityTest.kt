/*
 * Robolectric tests for the first-start privacy consent on SplashActivity. start builds and
 * resumes the activity and drains the main looper. The consent dialog, a PermissionGuideDialog, is
 * then read from the activity's fragment manager. The dialog's message is a Spanned whose
 * LinkClickSpan ranges are keyed by their text, so each policy link can be clicked directly.
 * Agreement is stored through PrefsUtils under SplashActivity.KEY_PRIVACY_AGREED, and a start with
 * that flag already set skips the dialog.
 */
package com.vellelix.belderen.module.splash

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ahzy.common.module.web.WebPage
import com.vellelix.belderen.R
import com.vellelix.belderen.module.dialog.LinkClickSpan
import com.vellelix.belderen.module.dialog.PermissionGuideDialog
import com.vellelix.belderen.module.home.HomePage
import com.vellelix.belderen.module.main.MainActivity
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
import org.robolectric.android.controller.ActivityController
import prefs.PrefsUtils

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs every task queued on the main looper up to the current time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java).setup().also { idle() }

    private fun consentDialog(splash: SplashActivity) =
        splash.supportFragmentManager.fragments.filterIsInstance<PermissionGuideDialog>().single()

    /**
     * Generic so callers choose the view type; requireViewById throws if the id is not in the
     * dialog's window.
     */
    private fun <T : View> PermissionGuideDialog.view(id: Int): T = dialog!!.requireViewById(id)

    /** The clickable links of the consent message, by their text. */
    private fun links(dialog: PermissionGuideDialog): Map<String, LinkClickSpan> {
        val message = dialog.view<TextView>(R.id.tvMessage).text as Spanned
        // associateBy keys each span by the exact text it covers, brackets included; two spans
        // over identical text would keep only the last one.
        return message.getSpans(0, message.length, LinkClickSpan::class.java)
            .associateBy { message.subSequence(message.getSpanStart(it), message.getSpanEnd(it)).toString() }
    }

    @Test
    fun firstStartShowsTheConsentDialogWithBothLinks() {
        val dialog = consentDialog(start().get())
        assertEquals(PermissionGuideDialog.Style.HOME_PRIVACY, dialog.style)
        assertTrue(dialog.dialog!!.isShowing)
        // Set equality means both links are present and no other text is clickable.
        assertEquals(setOf("《服务协议》", "《隐私政策》"), links(dialog).keys)
        assertEquals(app.getString(R.string.splash_privacy_positive), dialog.view<TextView>(R.id.tvPositive).text.toString())
    }

    @Test
    fun aLinkOpensWebPageWithTheShippedPolicyAndTheDialogReturnsAfterwards() {
        val controller = start()
        val dialog = consentDialog(controller.get())
        // The span's onClick is called directly with the message view instead of simulating a
        // touch at the span's position.
        links(dialog).getValue("《隐私政策》").onClick(dialog.view(R.id.tvMessage))
        idle()

        val page = shadowOf(controller.get()).nextStartedActivity
        assertEquals(WebPage::class.java.name, page.component!!.className)
        assertEquals("《隐私政策》", page.getStringExtra(WebPage.EXTRA_TITLE))
        // The content is HTML checked only for its heading, so other wording changes in the policy
        // do not break the test.
        assertTrue(page.getStringExtra(WebPage.EXTRA_CONTENT)!!.contains("<h2>隐私政策</h2>"))
        // The same dialog instance is asserted as showing later, so here it is hidden, not
        // removed.
        assertFalse(dialog.dialog!!.isShowing)

        // Back from the page: the consent dialog shows again.
        controller.pause().resume()
        idle()
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun agreeingStoresConsentAndOpensMainActivityOnTheHomeTab() {
        val splash = start().get()
        consentDialog(splash).view<TextView>(R.id.tvPositive).performClick()
        idle()

        // The default is false, so this passes only if agreeing wrote true.
        assertTrue(PrefsUtils.getBoolean(app, SplashActivity.KEY_PRIVACY_AGREED, false))
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        // "main_home" is the tag the home fragment is looked up by; it must be a HomePage that is
        // added and not hidden.
        val home = main.supportFragmentManager.findFragmentByTag("main_home")
        assertTrue(home is HomePage && home.isAdded && !home.isHidden)
    }

    @Test
    fun disagreeingClosesWithoutStoringConsent() {
        val splash = start().get()
        consentDialog(splash).view<TextView>(R.id.tvNegative).performClick()
        idle()
        assertTrue(splash.isFinishing)
        // false here means nothing was stored, since false is also the default.
        assertFalse(PrefsUtils.getBoolean(app, SplashActivity.KEY_PRIVACY_AGREED, false))
    }

    @Test
    fun laterStartsGoStraightToMainActivity() {
        // Storing consent before start stands for a user who agreed on an earlier launch.
        PrefsUtils.putBoolean(app, SplashActivity.KEY_PRIVACY_AGREED, true)
        val splash = start().get()
        // none() means no guide dialog was ever added.
        assertTrue(splash.supportFragmentManager.fragments.none { it is PermissionGuideDialog })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
