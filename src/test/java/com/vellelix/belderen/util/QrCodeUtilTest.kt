/*
 * Tests QrCodeUtil's encoding, decoding and vCard reading on real bitmaps in native graphics mode.
 * A coloured code with a centred logo must decode back to its UTF-8 text, and text too long for a
 * QR code gives null. A blank image also gives null, and a decode whose cancel check returns true
 * stops after the first check. The vCard lookup matches a whole property name, with or without
 * parameters.
 */
package com.vellelix.belderen.util

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeUtilTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun codeWithCentreLogoDecodesBackToTheUtf8TextAndTooLongTextGivesNull() {
        // CJK characters, a check mark and a non-ASCII host mean that any charset mistake would
        // change the decoded text.
        val text = "二维码 UTF-8 ✓ https://例子.cn/路径?q=1"
        val logo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val qr = QrCodeUtil.createQrCode(text, Color.rgb(40, 40, 120), Color.WHITE, logo, 2)!!
        // The centre pixel is the logo's red, so the logo is drawn over the code's middle.
        assertEquals(Color.RED, qr.getPixel(qr.width / 2, qr.height / 2))
        assertEquals(text, QrCodeUtil.decodeQrCode(qr) { false })
        // 8000 characters exceed what a QR code can hold, so creation returns null instead of
        // throwing.
        assertNull(QrCodeUtil.createQrCode("x".repeat(8000), Color.BLACK, Color.WHITE, null, 1))
    }

    @Test
    fun decodeGivesNullForNoCodeAndStopsAsSoonAsCancelled() {
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertNull(QrCodeUtil.decodeQrCode(blank) { false })
        var checks = 0
        // The cancel check returns true at once, so decoding stops after one check even though the
        // code is valid.
        assertNull(QrCodeUtil.decodeQrCode(QrCodeUtil.createQrBitmap("hello")!!) { checks++; true })
        assertEquals(1, checks)
    }

    @Test
    fun readVCardValueMatchesTheWholePropertyNameAndAllowsParameters() {
        val lines = listOf("BEGIN:VCARD", "NOTE:a note", "TEL;TYPE=CELL:139", "tel:2", "ADR:;;1 Main St;Town;;;")
        // The TEL line with a ;TYPE=CELL parameter still matches and comes first, giving 139.
        assertEquals("139", QrCodeUtil.readVCardValue("TEL", lines))
        // The ADR value comes back raw, with its empty components kept.
        assertEquals(";;1 Main St;Town;;;", QrCodeUtil.readVCardValue("ADR", lines))
        // NOTE starts with N but is not N, so there is no match, and a missing property gives an
        // empty string, not null.
        assertEquals("", QrCodeUtil.readVCardValue("N", lines))
    }
}
