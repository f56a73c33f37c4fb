/*
 * Robolectric tests for the scan flow: picking a gallery image, decoding it, classifying the text
 * and showing ScanResultActivity, plus the camera permission path, the torch and the
 * question-and-answer pages. Gallery tests encode text with ZXing into a bitmap and write it as a
 * temporary PNG. They then click the gallery button, feed the file back as the picker's result,
 * and poll the main looper until a result-page intent appears or a stop condition holds.
 * Result-page tests skip scanning and build ScanResultActivity straight from an extra_result
 * intent. Native graphics mode makes bitmaps hold real pixels, which encoding, compressing and
 * decoding all need.
 */
package com.vellelix.belderen.module.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.ContactsContract
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.vellelix.belderen.R
import com.vellelix.belderen.module.dialog.CommonTipDialog
import com.vellelix.belderen.module.dialog.PermissionGuideDialog
import com.vellelix.belderen.module.main.MainActivity
import com.vellelix.belderen.module.scan.question.ScanQuestionAnswerActivity
import com.vellelix.belderen.module.scan.result.ScanResultActivity
import com.vellelix.belderen.module.scan.result.withSafeUrlScheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanFlowTest {
    /**
     * The current test's Robolectric application, used for intents, permissions, strings and the
     * cache directory.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    // ---- gallery: a picked image goes through decode, the reward no-ad branch and the result page

    @Test
    fun galleryTextQrShowsTheText() {
        // scanFromGallery passes a stop that never holds, so it returns a page or fails with the
        // helper's error; the !! only narrows the type.
        val page = scanFromGallery(qrImage("Hello QR 123"))!!
        assertEquals("Hello QR 123", page.field(R.id.etTextContent))
        assertTrue(page.findViewById<View>(R.id.layoutText).isShown)
    }

    @Test
    fun galleryUrlQrOpensTheBrowserWithAScheme() {
        // A host without a scheme is opened with https added; the result page starts the view
        // itself, so the intent is read from the page, not from main.
        val page = scanFromGallery(qrImage("www.example.com/a"))!!
        val view = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.example.com/a", view.dataString)
    }

    @Test
    fun galleryEmailQrShowsTheMailFields() {
        val page = scanFromGallery(qrImage("mailto:to@example.com?subject=Hi&body=Text"))!!
        assertEquals("to@example.com", page.field(R.id.etEmailTo))
        assertEquals("Hi", page.field(R.id.etEmailSubject))
        assertEquals("Text", page.field(R.id.etEmailBody))
    }

    @Test
    fun galleryContactQrShowsTheContactFields() {
        // In MECARD, fields end with ';' and the record with ';;'; only the name, first phone and
        // address are checked.
        val page = scanFromGallery(qrImage("MECARD:N:Li Lei;TEL:13800000000;ORG:Acme;TITLE:Dev;EMAIL:li@acme.com;ADR:1 Main St;;"))!!
        assertEquals("Li Lei", page.field(R.id.etContactName))
        assertEquals("13800000000", page.field(R.id.etContactPhone1))
        assertEquals("1 Main St", page.field(R.id.etContactAddress))
        assertTrue(page.findViewById<View>(R.id.tvSaveContact).isShown)
    }

    @Test
    fun galleryAppSchemeQrOpensTheExternalLink() {
        // A non-http app scheme passes through unchanged as the view intent's data.
        val page = scanFromGallery(qrImage("weixin://dl/scan"))!!
        val view = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("weixin://dl/scan", view.dataString)
    }

    @Test
    fun galleryImageWithoutQrShowsTheInvalidDialogAndConfirmCloses() {
        // An all-white 200x200 bitmap contains no code, so decoding finds nothing.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val main = cameraScene()
        // The stop predicate ends polling once the invalid-code dialog shows; null confirms that
        // no result page started before that.
        assertEquals(null, pickFromGallery(main, blank) { invalidDialog(main) != null })
        val dialog = invalidDialog(main)!!
        // The tip dialog's views live in its window's decor view, not in the fragment's view.
        val root = dialog.dialog!!.window!!.decorView
        assertEquals(app.getString(R.string.dialog_invalid_qr_title), root.findViewById<TextView>(R.id.tvTitle).text.toString())
        root.findViewById<View>(R.id.tvConfirm).performClick()
        ShadowLooper.idleMainLooper()
        // After confirm and an idle, no CommonTipDialog is showing, so the helper yields null.
        assertEquals(null, invalidDialog(main))
    }

    @Test
    fun galleryResultDecodedWhilePausedOpensOnResume() {
        // With camera permission granted, the scan tab opens without the permission guide seen in
        // the denied-permission test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(app, MainActivity::class.java).putExtra("extra_target_tab", MainActivity.TAB_SCAN)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        // Pausing before the pick makes the decoded result arrive while the activity is paused.
        controller.pause()
        var waits = 0
        // waits stops polling on the 151st check, after about 150 sleeps of 10 ms (roughly 1.5 s);
        // no result page is expected while paused, so the helper returns null.
        assertEquals(null, pickFromGallery(controller.get(), qrImage("parked")) { ++waits > 150 })
        controller.resume()
        ShadowLooper.idleMainLooper()
        // Pops started intents until the result page appears; first throws if the sequence runs
        // out first.
        val result = generateSequence { shadowOf(controller.get()).nextStartedActivity }
            .first { it.component?.className == ScanResultActivity::class.java.name }
        assertEquals("parked", result.getStringExtra("extra_result"))
    }

    // ---- result page

    @Test
    fun saveContactOpensTheContactsInsertWithTheParsedFields() {
        // The vCard uses CRLF line ends, and its ADR value has empty components on both sides of
        // the street and town.
        val page = resultPage("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Han Mei\r\nTEL:139\r\nORG:Acme\r\nADR:;;1 Main St;Town;;12345;\r\nEND:VCARD")
        page.findViewById<View>(R.id.tvSaveContact).performClick()
        ShadowLooper.idleMainLooper()
        val insert = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.type)
        assertEquals("Han Mei", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("139", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        // The expected postal text keeps only the non-empty ADR components, joined by single
        // spaces.
        assertEquals("1 Main St Town 12345", insert.getStringExtra(ContactsContract.Intents.Insert.POSTAL))
        // The card has no EMAIL line, so no email extra is added at all, not even an empty one.
        assertFalse(insert.hasExtra(ContactsContract.Intents.Insert.EMAIL))
    }

    @Test
    fun classificationTestsPrefixesBeforeUrlAndPayloadSchemesStayText() {
        // A MECARD is a contact, never an external link; a wifi payload scheme is plain text.
        assertTrue(resultPage("MECARD:N:A;;").findViewById<View>(R.id.layoutContact).isShown)
        assertEquals("WIFI:S:home;T:WPA;P:pw;;", resultPage("WIFI:S:home;T:WPA;P:pw;;").field(R.id.etTextContent))
        // An upper-case URL is opened with a lower-case scheme.
        assertEquals("http://EXAMPLE.COM", shadowOf(resultPage("HTTP://EXAMPLE.COM")).nextStartedActivity.dataString)
        // withSafeUrlScheme trims the surrounding spaces and leaves an existing https scheme as it
        // is.
        assertEquals("https://a.example/x", "  https://a.example/x ".withSafeUrlScheme())
    }

    @Test
    fun emailSenderLineMovesFromTheBodyToFrom() {
        // The address, subject and body are percent-encoded; the body's first line, a sender label
        // and address ending at %0A, should move to From and leave only Hello in the body.
        val page = resultPage("mailto:to%40example.com?subject=Re%3A%20hi&body=%E5%8F%91%E4%BB%B6%E4%BA%BA%EF%BC%9Ame%40x.com%0AHello")
        assertEquals("to@example.com", page.field(R.id.etEmailTo))
        assertEquals("me@x.com", page.field(R.id.etEmailFrom))
        assertEquals("Re: hi", page.field(R.id.etEmailSubject))
        assertEquals("Hello", page.field(R.id.etEmailBody))
    }

    // ---- camera scene

    @Test
    fun cameraWithoutPermissionShowsTheGuideAndCancelLeavesTheDeniedState() {
        val main = openMain(Intent().putExtra("extra_target_tab", MainActivity.TAB_SCAN))
        val scan = scanFragment(main)
        // single() also checks that the scan fragment added exactly one guide dialog.
        val guide = scan.childFragmentManager.fragments.filterIsInstance<PermissionGuideDialog>().single()
        assertEquals(PermissionGuideDialog.Style.HOME_SCAN_CAMERA_PERMISSION, guide.style)
        // tvNegative is the guide's cancel button.
        guide.dialog!!.window!!.decorView.findViewById<View>(R.id.tvNegative).performClick()
        ShadowLooper.idleMainLooper()
        val root = scan.requireView()
        // After cancelling, the scene keeps its denied state: the permission state text is shown
        // and the torch button is disabled.
        assertTrue(root.findViewById<View>(R.id.tvPermissionState).isShown)
        assertFalse(root.findViewById<View>(R.id.btnTorch).isEnabled)
    }

    @Test
    fun torchButtonTogglesWithPermission() {
        // Only the button's selected state is checked, toggling on each click.
        val torch = scanFragment(cameraScene()).requireView().findViewById<View>(R.id.btnTorch)
        torch.performClick()
        assertTrue(torch.isSelected)
        torch.performClick()
        assertFalse(torch.isSelected)
    }

    // ---- Q&A pages

    @Test
    fun questionSceneButtonsOpenEachStyledAnswer() {
        // The "scan_question" target page shows the question scene inside ScanFragment, so its
        // buttons are looked up in that fragment's view.
        val main = openMain(Intent().putExtra("extra_target_page", "scan_question"))
        // Maps each question button to its answer type and to how many keyword-coloured spans that
        // answer's text must hold.
        val keywordCounts = mapOf(
            R.id.btnQuestionBasic to (ScanQuestionAnswerActivity.AnswerType.BASIC to 2),
            R.id.btnQuestionGoods to (ScanQuestionAnswerActivity.AnswerType.GOODS to 3),
            R.id.btnQuestionWifi to (ScanQuestionAnswerActivity.AnswerType.WIFI to 6),
            R.id.btnQuestionText to (ScanQuestionAnswerActivity.AnswerType.TEXT to 7),
        )
        keywordCounts.forEach { (button, expected) ->
            scanFragment(main).requireView().findViewById<View>(button).performClick()
            // Each round pops the intent of its own click and builds the answer page from it.
            val intent = shadowOf(main).nextStartedActivity
            val page = Robolectric.buildActivity(ScanQuestionAnswerActivity::class.java, intent).setup().get()
            val (type, keywords) = expected
            assertEquals(app.getString(type.titleRes), page.findViewById<TextView>(R.id.tvAnswerTitle).text.toString())
            val content = page.findViewById<TextView>(R.id.tvAnswerContent).text as Spanned
            val spans = content.getSpans(0, content.length, ForegroundColorSpan::class.java)
            // type.name is the failure message, so a mismatch names the answer; only spans in the
            // answer_keyword colour are counted.
            assertEquals(type.name, keywords, spans.count { it.foregroundColor == app.getColor(R.color.answer_keyword) })
        }
    }

    @Test
    fun quickButtonsAndTheAnswerTargetOpenTheirAnswers() {
        val main = openMain(Intent().putExtra("extra_target_page", "quick_scan"))
        // The login and scan quick buttons both lead to the basic answer, as the expected list
        // shows.
        val opened = listOf(R.id.btnQuickLogin, R.id.btnQuickScan, R.id.btnQuickWifi, R.id.btnQuickOther).map {
            scanFragment(main).requireView().findViewById<View>(it).performClick()
            shadowOf(main).nextStartedActivity.getStringExtra("extra_answer_type")
        }
        assertEquals(listOf("basic", "basic", "wifi", "text"), opened)
        val target = openMain(Intent().putExtra("extra_target_page", "scan_answer").putExtra("extra_answer_type", "goods"))
        // With the "scan_answer" target page, MainActivity starts the answer page itself during
        // launch; other started intents are skipped.
        val answer = generateSequence { shadowOf(target).nextStartedActivity }
            .first { it.component?.className == ScanQuestionAnswerActivity::class.java.name }
        assertEquals("goods", answer.getStringExtra("extra_answer_type"))
    }

    // ---- helpers

    private fun openMain(intent: Intent): MainActivity {
        // setClass points the intent at MainActivity while keeping the caller's extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    private fun cameraScene(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return openMain(Intent().putExtra("extra_target_tab", MainActivity.TAB_SCAN))
    }

    /**
     * single() fails unless exactly one ScanFragment is attached to the activity.
     */
    private fun scanFragment(main: FragmentActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()

    /**
     * Only a CommonTipDialog whose dialog is showing counts, so a dismissed dialog that is still
     * attached gives null.
     */
    private fun invalidDialog(main: FragmentActivity) = scanFragment(main).childFragmentManager.fragments
        .filterIsInstance<CommonTipDialog>().firstOrNull { it.dialog?.isShowing == true }

    private fun qrImage(text: String): Bitmap {
        // A 400x400 matrix with a UTF-8 charset hint, so non-ASCII text is encoded as UTF-8 bytes.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
            // Each set matrix bit becomes a black pixel and every other pixel white.
            for (x in 0 until width) for (y in 0 until height) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    /** Scans [image] through the camera scene's gallery button and opens the result page it starts. */
    private fun scanFromGallery(image: Bitmap): ScanResultActivity? {
        val main = cameraScene()
        val result = pickFromGallery(main, image) { false } ?: return null
        // Idling after setup lets work the page posts, such as starting a view intent, run before
        // the test inspects it.
        return Robolectric.buildActivity(ScanResultActivity::class.java, result).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** Picks [image] in the gallery; returns the result page intent, or null once [stop] holds. */
    private fun pickFromGallery(main: FragmentActivity, image: Bitmap, stop: () -> Boolean): Intent? {
        // A lossless PNG in the cache directory, so its file URI can be returned as the picker's
        // result.
        val file = File.createTempFile("pick", ".png", app.cacheDir)
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        scanFragment(main).requireView().findViewById<View>(R.id.btnGallery).performClick()
        // The picker intent keeps its request code, and receiveResult delivers RESULT_OK with the
        // file URI to that same request.
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Up to 300 rounds of idle, check and 10 ms sleep, about 3 s in all, before the error
        // below.
        repeat(300) {
            ShadowLooper.idleMainLooper()
            // Every started intent is popped each round, and anything other than the result page
            // is discarded.
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == ScanResultActivity::class.java.name }
                ?.let { return it }
            // stop is checked only after the result check, so a result page started in the same
            // round still wins.
            if (stop()) return null
            Thread.sleep(10)
        }
        // error throws IllegalStateException, failing the test.
        error("the gallery pick reached neither a result page nor a dialog")
    }

    private fun resultPage(text: String): ScanResultActivity {
        // Builds the result page directly, bypassing the camera, gallery and decoding.
        val intent = Intent(app, ScanResultActivity::class.java).putExtra("extra_result", text)
        return Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun Activity.field(id: Int) = findViewById<EditText>(id).text.toString()
}
