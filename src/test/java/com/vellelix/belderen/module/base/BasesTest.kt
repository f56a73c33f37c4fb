/*
 * Checks, under Robolectric, that the shared base page and base dialog classes set up a screen,
 * with the question-answer activity as the host, and that the click throttle drops fast repeat
 * taps. Each test builds its own activity through openAnswerPage, and Koin is stopped after every
 * test so its global context does not carry over into the next.
 */
package com.vellelix.belderen.module.base

import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.pub.throttleClick
import com.vellelix.belderen.module.dialog.CommonTipDialog
import com.vellelix.belderen.module.scan.question.ScanQuestionAnswerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BasesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openAnswerPage(): ScanQuestionAnswerActivity {
        // The "wifi" answer type is what makes the resume hook fill in the Wi-Fi title checked
        // below, and setup() takes the activity through create, start and resume.
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanQuestionAnswerActivity::class.java)
            .putExtra("extra_answer_type", "wifi")
        return Robolectric.buildActivity(ScanQuestionAnswerActivity::class.java, intent).setup().get()
    }

    @Test
    fun pageOpensThroughBaseActivityAndRunsItsHooks() {
        val page = openAnswerPage()

        // The layout came from the binding's type, and every hook ran.
        val content = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertSame(page.mViewBinding.root, content)
        assertSame(page, page.mViewBinding.page)
        assertSame(page.mViewModel, page.mViewBinding.viewModel)
        assertTrue(page.isInitialized)
        // The light-status-bar flag is one bit in the decor view's visibility mask, so it is
        // tested with a bitwise and rather than with equality.
        assertTrue(page.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        // The resume hook filled the answer and cleared pendingUpdate.
        assertEquals(page.getString(R.string.scan_answer_wifi_title), page.mViewBinding.tvAnswerTitle.text.toString())
        assertFalse(page.pendingUpdate)
    }

    @Test
    fun dialogOpensThroughBaseFragmentDialog() {
        val page = openAnswerPage()
        var confirmed = 0
        val dialog = CommonTipDialog().apply {
            title = "Title"
            message = "Message"
            confirmText = "OK"
            onConfirm = { confirmed++ }
        }

        dialog.showDialog(page)
        // showDialog commits the fragment asynchronously, so the paused main looper must be idled
        // before the dialog and its binding exist.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("Message", dialog.binding.tvMessage.text.toString())
        val attributes = dialog.dialog!!.window!!.attributes
        assertEquals(Gravity.CENTER, attributes.gravity)
        assertEquals(0.5f, attributes.dimAmount)
        // The window width is 88 percent of the display width, truncated to an int: a display 1080
        // px wide would give 950 px.
        assertEquals((page.resources.displayMetrics.widthPixels * 0.88f).toInt(), attributes.width)

        dialog.binding.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        // Confirming runs the callback exactly once and dismisses the dialog, so the dialog is no
        // longer added to the fragment manager.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun throttleClickDropsRepeatTapsInsideTheWindow() {
        val view = View(RuntimeEnvironment.getApplication())
        var taps = 0
        view.throttleClick({ taps++ }, null)

        view.performClick()
        view.performClick()
        assertEquals(1, taps)

        // The second click came at the same instant and was dropped. Advancing the looper clock by
        // 500 ms is enough to let a third click count, so the window is at most that long by this
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        assertEquals(2, taps)
    }
}
