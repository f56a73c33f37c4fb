/*
 * Wraps ZXing for QR work. createQrCode renders a 512-pixel matrix into an ARGB bitmap and can
 * stamp a logo in the centre. decodeQrCode tries the bitmap's luminance and its inverse with two
 * binarizers until one attempt decodes. readVCardValue pulls one property out of vCard lines.
 * ContactInfo, EmailInfo and QrContentKind are plain value types for parsed results.
 */
package com.vellelix.belderen.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.WriterException
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** QR encoding and decoding (ZXing, UTF-8) and the content types the scan result page reads. */
object QrCodeUtil {

    /**
     * Every field defaults to an empty string, so a partly parsed contact never carries null.
     */
    data class ContactInfo(
        val name: String = "",
        val phone: String = "",
        val company: String = "",
        val jobTitle: String = "",
        val email: String = "",
        val address: String = "",
    )

    data class EmailInfo(
        val to: String = "",
        val from: String = "",
        val subject: String = "",
        val body: String = "",
    )

    enum class QrContentKind { TEXT, URL, EMAIL, CONTACT, EXTERNAL_URI }

    /**
     * The requested side length in pixels. ZXing may return a larger matrix when the code cannot
     * fit, and the bitmap takes the matrix's actual size.
     */
    private const val QR_SIZE = 512

    /**
     * Plain black on white, with no logo and a one-module quiet zone, so the error correction
     * level is M.
     */
    fun createQrBitmap(content: String): Bitmap? =
        createQrCode(content, Color.BLACK, Color.WHITE, null, 1)

    /** Encodes [content] with [logoBitmap] drawn at the centre; null when encoding fails. */
    fun createQrCode(content: String, foreground: Int, background: Int, logoBitmap: Bitmap?, margin: Int): Bitmap? {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to margin,
            // The logo covers the centre modules, so it needs the highest error correction.
            EncodeHintType.ERROR_CORRECTION to if (logoBitmap != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M,
        )
        // WriterException covers content that ZXing cannot encode; IllegalArgumentException covers
        // empty content or bad sizes.
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val width = matrix.width
        val height = matrix.height
        // Pixels are filled row by row: index i maps to x = i % width and y = i / width, so with
        // width 512, index 1030 is x 6, y 2.
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) foreground else background }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        if (logoBitmap != null && logoBitmap.width > 0 && logoBitmap.height > 0) {
            // The logo fits a centred square of a fifth of the code's side, keeping its aspect ratio.
            val box = width / 5f
            // The logo is scaled by its longer side. A 200×100 logo on a 512 code has a box of
            // 102.4 and a scale of 0.512, which gives 102.4×51.2.
            val scale = box / maxOf(logoBitmap.width, logoBitmap.height)
            val logoWidth = logoBitmap.width * scale
            val logoHeight = logoBitmap.height * scale
            // Centring example: with width 512 and a logo width of 102.4, left is 204.8.
            val left = (width - logoWidth) / 2f
            val top = (height - logoHeight) / 2f
            Canvas(bitmap).drawBitmap(
                logoBitmap,
                null,
                RectF(left, top, left + logoWidth, top + logoHeight),
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG),
            )
        }
        return bitmap
    }

    /**
     * Reads the QR code in [bitmap]; null when there is none or when [isCancelled] turns true, which
     * is checked before each attempt (both binarizers, then the inverted image).
     */
    fun decodeQrCode(bitmap: Bitmap, isCancelled: () -> Boolean): String? {
        if (isCancelled()) return null
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        // getPixels fills ARGB values row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val source: LuminanceSource = RGBLuminanceSource(width, height, pixels)
        val hints = mapOf(
            DecodeHintType.CHARACTER_SET to "UTF-8",
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
        )
        val reader = QRCodeReader()
        // At most four decode attempts run in this order, and the first one that succeeds returns
        // its text at once.
        for (luminance in listOf(source, source.invert())) {
            for (binarize in listOf(::HybridBinarizer, ::GlobalHistogramBinarizer)) {
                if (isCancelled()) return null
                try {
                    return reader.decode(BinaryBitmap(binarize(luminance)), hints).text
                } catch (e: ReaderException) {
                    // reset clears the reader's state before the next attempt.
                    reader.reset()
                }
            }
        }
        // Reached only when all four attempts threw ReaderException.
        return null
    }

    /**
     * The value of the first vCard line whose property name is [key]; parameters are allowed, so
     * "TEL;TYPE=CELL:123" gives "123" for TEL. Empty when no line has it.
     */
    fun readVCardValue(key: String, lines: List<String>): String {
        for (line in lines) {
            // Lines without a colon are skipped. Only the first colon splits the name from the
            // value, so "NOTE:a:b" gives the value "a:b".
            val colon = line.indexOf(':')
            if (colon < 0) continue
            // Parameters are dropped, then the name is trimmed and compared without regard to
            // case, so "tel;type=cell" matches "TEL". The returned value keeps its surrounding
            // spaces.
            if (line.substring(0, colon).substringBefore(';').trim().equals(key, ignoreCase = true)) {
                return line.substring(colon + 1)
            }
        }
        return ""
    }
}
