/*
 * Tests QrImageSaver.saveBitmapToGallery against Robolectric's media store and reads the saved
 * entries back through savedImages. A name with unsafe characters is sanitised, and the image is
 * stored under Pictures/QRCodeTool with its pending flag cleared. A failed write returns false and
 * leaves no entry behind.
 */
package com.vellelix.belderen.util

import android.app.Application
import android.graphics.Bitmap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrImageSaverTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * An 8x8 bitmap is enough; its width is checked again after reading the entry back.
     */
    private val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun unsafeNameIsCleanedAndTheImagePublishedUnderPicturesQrCodeTool() {
        // The name has surrounding spaces, a slash, a question mark and a trailing dot.
        assertTrue(QrImageSaver.saveBitmapToGallery(app, bitmap, " a/b?. "))

        val saved = savedImages(app).single()
        // The expected name shows the spaces removed, '/' and '?' turned into '_', and a single
        // .png extension.
        assertEquals("a_b_.png", saved.name)
        assertEquals("Pictures/QRCodeTool", saved.path)
        // pending 0 means the entry was finalised after writing.
        assertEquals(0, saved.pending)
        assertEquals(8, saved.bitmap!!.width)
    }

    @Test
    fun failedWriteLeavesNoEntryBehind() {
        // A recycled bitmap cannot be compressed, so the write fails.
        bitmap.recycle()
        assertFalse(QrImageSaver.saveBitmapToGallery(app, bitmap, "broken"))
        // The failed save must not leave a partly written entry in the media store.
        assertTrue(savedImages(app).isEmpty())
    }
}
