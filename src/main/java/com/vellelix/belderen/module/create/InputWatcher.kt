/*
 * Ties the create screen's input fields to the state of its generate button.
 */
package com.vellelix.belderen.module.create

import android.text.Editable
import android.text.TextWatcher

/** Refreshes the create screen's generate button after each edit of an input field. */
class InputWatcher(private val activity: QrCreateActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Runs once per finished edit, after the text has already changed.
        activity.updateGenerateButton()
    }
}
