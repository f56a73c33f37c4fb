/*
 * Window insets listener that sets a view's padding to fixed values, adding the status bar and
 * display cutout top inset to the top padding only.
 */
package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PaddingInsetsListener(
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(
            WindowInsetsCompat.Type.statusBars() or
                    WindowInsetsCompat.Type.displayCutout()
        )
        // Padding is replaced, not added to, so repeated inset passes never stack; with paddingTop
        // 8 and a 24px status bar the top padding becomes 32.
        view.setPadding(
            paddingLeft,
            paddingTop + barInsets.top,
            paddingRight,
            paddingBottom,
        )
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
