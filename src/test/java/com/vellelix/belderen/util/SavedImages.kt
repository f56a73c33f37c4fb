/*
 * Lists the images a test has saved to Robolectric's MediaStore. One query over the external
 * images table gives each row's id, display name, relative path and pending flag. The id is then
 * turned into a content URI, which is opened so that its pixels can be decoded.
 */
package com.vellelix.belderen.util

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore

/** An image row of Robolectric's MediaStore with its pixels. */
data class SavedImage(val name: String, val path: String, val pending: Int, val bitmap: Bitmap?)

/** Every image saved so far to Robolectric's MediaStore. */
fun savedImages(context: Context): List<SavedImage> {
    /**
     * The order here fixes the indexes 0 to 3 that the loop reads back, so the id must stay first
     * and the pending flag last.
     */
    val columns = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.RELATIVE_PATH,
        MediaStore.MediaColumns.IS_PENDING,
    )
    val images = mutableListOf<SavedImage>()
    /**
     * A null cursor leaves the list empty, and use closes the cursor even if a read throws.
     */
    context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)?.use { row ->
        while (row.moveToNext()) {
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0))
            // This is null when the stream can't be opened or BitmapFactory can't decode its
            // bytes.
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            images += SavedImage(row.getString(1), row.getString(2), row.getInt(3), bitmap)
        }
    }
    return images
}
