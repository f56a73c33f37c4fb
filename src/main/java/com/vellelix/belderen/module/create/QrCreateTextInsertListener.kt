/*
 * Inserts a string resource into an EditText on click, replacing any selection, and leaves the
 * cursor just after the inserted text.
 */
package com.vellelix.belderen.module.create

import android.text.Editable
import android.view.View
import android.widget.EditText

class QrCreateTextInsertListener(
    private val etUrl: EditText,
    private val textRes: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val text = view.context.getString(textRes)
        etUrl.requestFocus()
        val editable: Editable? = etUrl.text
        if (editable != null) {
            // Replace the current selection (or insert at the cursor) with the text.
            val start = etUrl.selectionStart.coerceAtLeast(0).coerceAtMost(editable.length)
            val end = etUrl.selectionEnd.coerceAtLeast(0).coerceAtMost(editable.length)
            val min = minOf(start, end)
            editable.replace(min, maxOf(start, end), text)
            etUrl.setSelection((text.length + min).coerceAtMost(editable.length))
        }
    }
}
