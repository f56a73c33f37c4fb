/*
 * Exercises the QR editor screen's rendering, recolouring, saving, sharing and logo picking, each
 * checked by decoding the shown or written bitmap back to the original text. clickInDialog idles,
 * finds the single dialog fragment of the given type and clicks a view inside it. Work that leaves
 * the main thread is awaited by polling: the test sleeps in real time, then idles the looper,
 * until a toast or a new bitmap appears.
 */
package com.vellelix.belderen.module.create

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.vellelix.belderen.R
import com.vellelix.belderen.module.dialog.PermissionGuideDialog
import com.vellelix.belderen.module.dialog.QrContentActionSheetDialog
import com.vellelix.belderen.module.dialog.QrSharePlatformDialog
import com.vellelix.belderen.util.QrCodeUtil
import com.vellelix.belderen.util.savedImages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrTextEditorActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun startEditor(content: String): QrTextEditorActivity {
        // start only queues the intent on the application. The test takes it back from the shadow
        // and builds the activity from exactly that intent.
        QrTextEditorActivity.start(app, content, "Home", "text", null)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(QrTextEditorActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The cast assumes the QR image view holds a BitmapDrawable.
     */
    private fun shownQr(editor: QrTextEditorActivity): Bitmap =
        (editor.findViewById<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap

    /** The colour of the first pixel that differs from the corner (the quiet zone): a dark module. */
    private fun moduleColour(qr: Bitmap): Int {
        val quiet = qr.getPixel(0, 0)
        for (y in 0 until qr.height) for (x in 0 until qr.width) {
            if (qr.getPixel(x, y) != quiet) return qr.getPixel(x, y)
        }
        // A uniform bitmap has no modules, so the helper fails the test instead of returning a
        // colour.
        error("blank QR")
    }

    private inline fun <reified T : DialogFragment> clickInDialog(editor: QrTextEditorActivity, id: Int) {
        idle()
        // single() fails unless exactly one fragment of type T is present.
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<T>().single()
        dialog.requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun editorShowsTheQrAndAColourChangeReRendersIt() {
        val editor = startEditor("hello editor")
        val first = shownQr(editor)
        assertEquals("hello editor", QrCodeUtil.decodeQrCode(first) { false })
        val firstColour = moduleColour(first)

        // Swatch 3 gives a new bitmap whose modules differ in colour from the default and which
        // still decodes.
        editor.findViewById<LinearLayout>(R.id.llQrColorSwatches).getChildAt(3).performClick()

        val second = shownQr(editor)
        assertNotSame(first, second)
        assertNotEquals(firstColour, moduleColour(second))
        assertEquals("hello editor", QrCodeUtil.decodeQrCode(second) { false })
    }

    @Test
    fun whiteForegroundIsDarkenedSoTheCodeStillReads() {
        val editor = startEditor("white on light")
        // Swatch 0 picks white. The editor must not draw white modules: they must come out darker
        // than the corner pixel.
        editor.findViewById<LinearLayout>(R.id.llQrColorSwatches).getChildAt(0).performClick()
        val qr = shownQr(editor)
        val module = moduleColour(qr)
        assertNotEquals(Color.WHITE, module)
        assertTrue(Color.luminance(module) < Color.luminance(qr.getPixel(0, 0)))
        assertEquals("white on light", QrCodeUtil.decodeQrCode(qr) { false })
    }

    @Test
    fun saveWritesAPngThatDecodesToTheContent() {
        val editor = startEditor("save me")
        editor.findViewById<View>(R.id.tvSave).performClick()
        // Saving goes through the action sheet and then the permission guide's positive button
        // before anything is written.
        clickInDialog<QrContentActionSheetDialog>(editor, R.id.tvViewContent)
        clickInDialog<PermissionGuideDialog>(editor, R.id.tvPositive)
        // The decode check and the write run on the IO dispatcher.
        repeat(100) {
            // At most 100 rounds of a 50 ms sleep plus a looper idle, about 5 s, with no more
            // waiting once the first toast exists.
            if (ShadowToast.getLatestToast() == null) {
                Thread.sleep(50)
                idle()
            }
        }

        assertEquals(editor.getString(R.string.ofak_save_successfully), ShadowToast.getTextOfLatestToast())
        val saved = savedImages(editor).single()
        // The name "Home" was passed to start, and the PNG takes its name from it.
        assertEquals("Home.png", saved.name)
        assertEquals("save me", QrCodeUtil.decodeQrCode(saved.bitmap!!) { false })
    }

    @Test
    fun sharePickHandsTheImageToWechatThroughTheShareIntent() {
        val editor = startEditor("share me")
        editor.findViewById<View>(R.id.tvShare).performClick()
        clickInDialog<QrSharePlatformDialog>(editor, R.id.tv_wechat)

        val share = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The intent targets one chat app by its package and carries the PNG as a stream URI under
        // the app's FileProvider authority.
        assertEquals("com.tencent.mm", share.`package`)
        assertEquals("image/png", share.type)
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.vellelix.belderen.fileprovider", stream.authority)
        // The shared image is read straight from the cache's share folder and decoded, which
        // proves that the file written for sharing holds the code.
        val image = File(editor.cacheDir, "share/qr_share.png").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals("share me", QrCodeUtil.decodeQrCode(image) { false })
    }

    @Test
    fun shareTellsTheUserWhenTheAppIsMissing() {
        val editor = startEditor("share me")
        // With checkActivities(true), starting an intent that no installed activity resolves
        // fails, so the target app counts as missing.
        shadowOf(app).checkActivities(true)
        editor.findViewById<View>(R.id.tvShare).performClick()
        clickInDialog<QrSharePlatformDialog>(editor, R.id.tv_wechat)

        assertEquals(null, shadowOf(editor).nextStartedActivity)
        assertEquals(editor.getString(R.string.qr_editor_share_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickedImageBecomesTheLogoAndTheCodeStillReads() {
        val editor = startEditor("logo me")
        val before = shownQr(editor)
        val picked = File(editor.cacheDir, "picked.png")
        picked.outputStream().use {
            // A 64×64 solid red PNG, so the logo is easy to find at the centre of the code.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        // The "customize" logo option opens the image picker.
        editor.findViewById<LinearLayout>(R.id.llLogoOptions).getChildAt(1).performClick()
        // The picker request is answered with RESULT_OK and a file URI, as if the user had chosen
        // the image.
        val pick = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        repeat(40) {
            // The new code is compared by identity, so the loop ends once a new bitmap replaces
            // the first one. It gives up after about 2 s.
            if (shownQr(editor) === before) {
                Thread.sleep(50)
                idle()
            }
        }

        val after = shownQr(editor)
        assertNotSame(before, after)
        // The centre pixel shows the logo's red, yet the code still decodes.
        assertEquals(Color.RED, after.getPixel(after.width / 2, after.height / 2))
        assertEquals("logo me", QrCodeUtil.decodeQrCode(after) { false })
    }
}
