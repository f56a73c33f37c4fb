/*
 * Saves a bitmap as a PNG in the shared Pictures/QRCodeTool folder and returns whether it worked.
 * On API 29 and later it inserts a pending MediaStore row, writes the PNG into it, then clears the
 * pending flag. Older versions write a File directly and ask the media scanner to index it. Each
 * failure path removes the partial entry before returning false.
 */
package com.vellelix.belderen.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object QrImageSaver {
    // Windows 保留字符，保存文件时统一兜底成安全字符。
    private val ILLEGAL_FILENAME_CHARS = Regex("[\\\\/:*?\"<>|]")

    /**
     * The name is cleaned the same way for both paths. For example, " my:qr. " becomes "my:qr.",
     * then "my_qr.", then "my_qr", and finally "my_qr.png". A blank name falls back to qr_
     * followed by the current milliseconds.
     */
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        displayName: String
    ): Boolean {
        // 文件名先做清理：替换非法字符、去掉首尾的点和空格并限制长度。
        val safeName = displayName
            .trim()
            .replace(ILLEGAL_FILENAME_CHARS, "_")
            .trim('.', ' ')
            .take(60)
            .ifBlank { null }
            ?: "qr_${System.currentTimeMillis()}"
        // A name already ending in .png, in any letter case, is kept as it is, so the extension is
        // never doubled. After the 60-character cut, the full name is at most 64 characters.
        val fileName = if (safeName.endsWith(".png", ignoreCase = true)) {
            safeName
        } else {
            "$safeName.png"
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 通过 MediaStore 写入。
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/QRCodeTool")
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            // Declared outside the try so the catch blocks can delete a row that was already
            // inserted.
            var uri: Uri? = null
            return try {
                // 先占位文件，写完位图后再把 IS_PENDING 置为 0 暴露给相册。
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return false
                val stream = resolver.openOutputStream(uri) ?: run {
                    deleteUri(resolver, uri)
                    return false
                }
                val compressed = stream.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                if (!compressed) {
                    deleteUri(resolver, uri)
                    return false
                }
                val publishValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.IS_PENDING, 0)
                }
                // Success requires at least one updated row; otherwise the still-pending row is
                // deleted.
                val updated = resolver.update(uri, publishValues, null, null) > 0
                if (!updated) {
                    deleteUri(resolver, uri)
                }
                updated
            } catch (_: Exception) {
                // 写入失败时删除待发布占位文件，避免相册里留下空图片。
                uri?.let { deleteUri(resolver, it) }
                false
            } catch (_: OutOfMemoryError) {
                uri?.let { deleteUri(resolver, it) }
                false
            }
        }

        // Android 9 及以下直接写公共图片目录并触发媒体扫描。
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val targetDirectory = File(directory, "QRCodeTool")
        if (!targetDirectory.exists() && !targetDirectory.mkdirs()) {
            return false
        }
        val targetFile = File(targetDirectory, fileName)
        return try {
            // FileOutputStream replaces any existing file with the same name, and use closes the
            // stream before the result is checked.
            val compressed = FileOutputStream(targetFile).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            if (!compressed) {
                runCatching { targetFile.delete() }
                false
            } else {
                // 主动触发媒体扫描，让保存后的二维码出现在相册。
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(targetFile.absolutePath),
                    arrayOf("image/png"),
                    null
                )
                true
            }
        } catch (_: Exception) {
            runCatching { targetFile.delete() }
            false
        } catch (_: OutOfMemoryError) {
            runCatching { targetFile.delete() }
            false
        }
    }

    /**
     * Swallows any error from the delete, so cleanup inside a catch block cannot throw a second
     * exception.
     */
    private fun deleteUri(
        resolver: ContentResolver,
        uri: Uri
    ) {
        runCatching {
            resolver.delete(uri, null, null)
        }
    }
}
