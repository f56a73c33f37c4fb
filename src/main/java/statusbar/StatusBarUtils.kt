/*
 * Two independent window changes on an activity. setTranslucent lets the page draw under a
 * transparent status bar, and setDarkMode adds the light-status-bar flag to whatever flags the
 * decor view already has; neither call undoes the other.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar look of the pages: every page makes the bar transparent over its own background,
 * then gives it dark icons for its light head bar.
 */
@Suppress("DEPRECATION")
object StatusBarUtils {

    /** A transparent status bar that shows the page's background behind it. */
    @JvmStatic
    fun setTranslucent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons and text, keeping the other system UI flags. */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
