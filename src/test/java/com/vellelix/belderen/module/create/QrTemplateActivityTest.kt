/*
 * Tests the template screen, which draws QR content inside a chosen style frame and saves that
 * preview as an image named after the extra_qr_name extra. Native graphics mode gives real pixels,
 * so the saved file can be decoded again. The 100 ms idles let posted clicks and the save run on
 * the main looper.
 */
package com.vellelix.belderen.module.create

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.vellelix.belderen.R
import com.vellelix.belderen.util.QrCodeUtil
import com.vellelix.belderen.util.savedImages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrTemplateActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun startTemplate(content: String) = Robolectric.buildActivity(
        QrTemplateActivity::class.java,
        Intent(app, QrTemplateActivity::class.java)
            .putExtra("extra_content", content)
            .putExtra("extra_qr_name", "Card"),
    ).setup().get().also { idle() }

    @Test
    fun templateScreenSavesItsSelectedPreview() {
        val page = startTemplate("template me")
        // Picking style 3 shows its preview frame and hides the first one. The saved image is then
        // compared with the size of this frame.
        page.findViewById<View>(R.id.btnTemplateStyle3).performClick()
        idle()
        val preview = page.findViewById<View>(R.id.flTemplatePreview3)
        assertEquals(View.VISIBLE, preview.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.flTemplatePreview1).visibility)
        page.findViewById<View>(R.id.tvQrTemplateSave).performClick()
        idle()

        assertEquals(page.getString(R.string.toast_save_success), ShadowToast.getTextOfLatestToast())
        // single() fails unless savedImages returns exactly one entry for the one save.
        val saved = savedImages(page).single()
        // The file name is the extra_qr_name value "Card" with .png added.
        assertEquals("Card.png", saved.name)
        assertEquals(preview.width, saved.bitmap!!.width)
        assertEquals(preview.height, saved.bitmap!!.height)
        assertEquals("template me", QrCodeUtil.decodeQrCode(saved.bitmap!!) { false })
    }

    @Test
    fun blankContentEndsTheScreenWithAToast() {
        val page = startTemplate("  ")
        // Whitespace-only content counts as blank: the activity finishes during setup and shows
        // the input-text toast.
        assertTrue(page.isFinishing)
        assertEquals(page.getString(R.string.toast_input_text), ShadowToast.getTextOfLatestToast())
    }
}
