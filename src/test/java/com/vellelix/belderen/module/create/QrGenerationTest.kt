/*
 * Drives the QR creation flows end to end under Robolectric with native graphics, so bitmaps hold
 * real pixels and a generated code can be decoded again. Screens are built from intents that carry
 * the initial type, then filled with type and pressed with tap, which idles the main looper for
 * two seconds after each click. Started activities are read in order from the application's shadow
 * queue. drainStarted empties that queue before any step whose own launch must be the next one
 * read, and scannedBack closes the loop by opening the result page on decoded text.
 */
package com.vellelix.belderen.module.create

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.vellelix.belderen.R
import com.vellelix.belderen.module.home.HomePage
import com.vellelix.belderen.module.main.MainActivity
import com.vellelix.belderen.module.scan.ScanFragment
import com.vellelix.belderen.module.scan.result.ScanResultActivity
import com.vellelix.belderen.util.QrCodeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class QrGenerationTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun createScreen(type: String): QrCreateActivity {
        val intent = Intent(app, QrCreateActivity::class.java).putExtra("extra_initial_type", type)
        return Robolectric.buildActivity(QrCreateActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun drainStarted() {
        // nextStartedActivity removes each intent it returns, so looping until it gives null
        // throws away every launch queued so far.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The editor intent the last generate click started. */
    private fun editorIntent(): Intent = shadowOf(app).nextStartedActivity.also {
        // Fails here if the next queued launch is anything other than the text editor.
        assertEquals(QrTextEditorActivity::class.java.name, it.component!!.className)
    }

    /** Encodes [content] as the editor does, decodes it back and opens the scan result page on it. */
    private fun scannedBack(content: String): ScanResultActivity {
        // The round trip is asserted to be lossless before the text reaches the result page, so a
        // failure here points at encoding and not at result parsing.
        val decoded = QrCodeUtil.decodeQrCode(QrCodeUtil.createQrBitmap(content)!!) { false }
        assertEquals(content, decoded)
        val intent = Intent(app, ScanResultActivity::class.java).putExtra("extra_result", decoded)
        return Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun Activity.field(id: Int) = findViewById<EditText>(id).text.toString()

    @Test
    fun createScreenUrlWithShortcutOpensTheEditorWithTheUrl() {
        val page = createScreen("url")
        page.type(R.id.etUrl, "example.com")
        page.findViewById<EditText>(R.id.etUrl).setSelection(0)
        page.tap(R.id.tvUrlShortcutHttps)
        assertEquals(app.getString(R.string.qr_create_char_count, 19), page.mViewBinding.tvUrlCount.text.toString())
        page.tap(R.id.btnGenerate)
        val editor = editorIntent()
        assertEquals("https://example.com", editor.getStringExtra("extra_content"))
        assertEquals("url", editor.getStringExtra("extra_qr_type"))
    }

    @Test
    fun createScreenBlankInputShowsTheToastAndOpensNothing() {
        val page = createScreen("text")
        page.type(R.id.etText, "   ")
        // Earlier launches are thrown away so that the null check below sees only what the
        // generate tap started.
        drainStarted()
        page.tap(R.id.btnGenerate)
        assertEquals(app.getString(R.string.toast_input_text), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun createdEmailAndContactDecodeBackAndShowTheirFieldsOnTheResultPage() {
        val email = createScreen("email")
        email.type(R.id.etEmailTo, "to@example.com")
        email.type(R.id.etEmailFrom, "me@example.com")
        // The subject and body mix reserved characters, non-ASCII text and a newline. The round
        // trip fails if the email payload does not keep them intact.
        email.type(R.id.etEmailSubject, "Q&A = 问答")
        email.type(R.id.etEmailBody, "第一行\nline 2")
        email.tap(R.id.btnGenerate)
        val mail = scannedBack(editorIntent().getStringExtra("extra_content")!!)
        assertEquals("to@example.com", mail.field(R.id.etEmailTo))
        assertEquals("me@example.com", mail.field(R.id.etEmailFrom))
        assertEquals("Q&A = 问答", mail.field(R.id.etEmailSubject))
        assertEquals("第一行\nline 2", mail.field(R.id.etEmailBody))

        // A second create screen, on the contact type. Its launch is read next because
        // editorIntent already took the email editor's launch off the queue.
        val contact = createScreen("contact")
        contact.type(R.id.etContactName, "李雷")
        contact.type(R.id.etContactPhone1, "13800000000")
        contact.type(R.id.etContactCompany, "Acme")
        contact.type(R.id.etContactPosition, "Dev")
        contact.type(R.id.etContactEmail, "li@acme.com")
        contact.type(R.id.etContactAddress, "1 Main St")
        contact.tap(R.id.btnGenerate)
        val card = scannedBack(editorIntent().getStringExtra("extra_content")!!)
        assertEquals("李雷", card.field(R.id.etContactName))
        assertEquals("13800000000", card.field(R.id.etContactPhone1))
        assertEquals("Acme", card.field(R.id.etContactCompany))
        assertEquals("Dev", card.field(R.id.etContactPosition))
        assertEquals("li@acme.com", card.field(R.id.etContactEmail))
        assertEquals("1 Main St", card.field(R.id.etContactAddress))
    }

    @Test
    fun createTabButtonOpensTheCreateScreenOnItsType() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        main.tap(R.id.tabQrCreate)
        // Launches queued by the tab tap are dropped, so the next intent read is the one the email
        // button started.
        drainStarted()
        main.tap(R.id.btnQrCreateTabEmail)
        val create = shadowOf(app).nextStartedActivity
        assertEquals(QrCreateActivity::class.java.name, create.component!!.className)
        assertEquals("email", create.getStringExtra("extra_initial_type"))
        // The queued intent is built into a real activity to show that the extra selects the email
        // section when the screen opens.
        val page = Robolectric.buildActivity(QrCreateActivity::class.java, create).setup().get()
        assertTrue(page.mViewBinding.layoutEmail.isShown)
    }

    @Test
    fun homeTextGenerateOpensTheEditorAndScanOpensTheScanner() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        // The visible HomePage fragment is kept so that its binding can be read after the taps
        // below.
        val home = main.supportFragmentManager.fragments.single { it is HomePage && it.isVisible } as HomePage
        // Picking URL and then text forces a real switch back to the text section before its
        // visibility is checked.
        main.tap(R.id.btnHomeTypeUrl)
        main.tap(R.id.btnHomeTypeText)
        assertTrue(home.mViewBinding.layoutHomeText.isShown)
        main.type(R.id.etHomeText, "你好 QR")
        // The counter counts characters: two non-ASCII characters, a space and two Latin letters
        // make 5.
        assertEquals(app.getString(R.string.qr_create_char_count, 5), home.mViewBinding.tvHomeTextCount.text.toString())
        drainStarted()
        main.tap(R.id.btnHomeGenerate)
        val editor = editorIntent()
        assertEquals("你好 QR", editor.getStringExtra("extra_content"))
        assertEquals("text", editor.getStringExtra("extra_qr_type"))

        main.tap(R.id.btnHomeGeneratorScan)
        // After the scan tap, a visible ScanFragment must be among the main screen's fragments.
        assertTrue(main.supportFragmentManager.fragments.any { it is ScanFragment && it.isVisible })
    }
}
