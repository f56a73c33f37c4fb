/*
 * Checks the rename dialog shown over the template screen. It opens with the name from
 * arg_initial_name and ignores a save with a blank name. For a real name it reports the name once
 * through onRenamed and closes.
 */
package com.vellelix.belderen.module.dialog

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.vellelix.belderen.R
import com.vellelix.belderen.module.create.QrTemplateActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QrRenameDialogTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun renameDialogOpensWithTheInitialNameAndHandsBackOnlyANonBlankName() {
        // The template screen serves as host. Its content must not be blank, because blank content
        // finishes the activity during setup.
        val host = Robolectric.buildActivity(
            QrTemplateActivity::class.java,
            Intent(app, QrTemplateActivity::class.java).putExtra("extra_content", "x"),
        ).setup().get()
        val names = mutableListOf<String>()
        val dialog = QrRenameDialog().apply {
            arguments = Bundle().apply { putString("arg_initial_name", "Home") }
            onRenamed = { names += it }
        }
        dialog.showDialog(host)
        idle()
        val field = dialog.requireView().findViewById<EditText>(R.id.etQrName)
        assertEquals("Home", field.text.toString())

        field.setText("   ")
        dialog.requireView().findViewById<View>(R.id.tvSave).performClick()
        idle()
        // A whitespace-only name is refused: the dialog stays added, and the single-entry list
        // below shows that onRenamed was not called.
        assertTrue(dialog.isAdded)

        field.setText("Shop")
        dialog.requireView().findViewById<View>(R.id.tvSave).performClick()
        idle()
        // Only the non-blank name was delivered, exactly once, and after that the dialog dismissed
        // itself.
        assertEquals(listOf("Shop"), names)
        assertFalse(dialog.isAdded)
    }
}
