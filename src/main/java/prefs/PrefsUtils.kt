/*
 * Reads and writes booleans in one private SharedPreferences file named app_prefs. putBoolean uses
 * apply, so the value is written to disk asynchronously while later reads see it at once.
 */
package prefs

import android.content.Context

/**
 * The app's settings, kept in its SharedPreferences.
 */
object PrefsUtils {
    private fun prefs(context: Context) = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, default: Boolean): Boolean = prefs(context).getBoolean(key, default)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()
}
