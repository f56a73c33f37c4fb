/*
 * Keeps a character-count label in step with an edited field after every change.
 */
package com.vellelix.belderen.module.create

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.vellelix.belderen.R

/** Shows the edited field's length in [countView] through qr_create_char_count. */
class CharCountWatcher(private val context: Context, private val countView: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as length 0. The count is the UTF-16 length, so an emoji may
        // count as two.
        countView.text = context.getString(R.string.qr_create_char_count, s?.length ?: 0)
    }
}
