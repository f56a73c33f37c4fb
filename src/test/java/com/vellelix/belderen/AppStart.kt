/*
 * Drives the app headlessly under Robolectric. start builds the launcher intent, optionally
 * overrides its class and extras, opens it, and then replays the click steps. open and settle keep
 * a stack of activity controllers that mimics one task: the previous top is paused when a new
 * activity starts and resumed when the top one finishes. show and print dump the visible windows
 * as an indented view tree with ids and texts, plus PNG snapshots.
 */
package com.vellelix.belderen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The README's start command: launches the launcher activity under Robolectric, the app's host,
 * and prints what the screen shows (visible views with their ids and texts) with a PNG of it in
 * target/. -Dstart.clicks=idA,idB=text,idC#0 taps idA, types text into idB, taps the first link in
 * idC's text, one step after another, following the activities they start, and prints the screen
 * after each step. -Dstart.activity=<class> with -Dstart.extras=key=value,... opens that activity
 * instead (a number is passed as an Int).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private val stack get() = controllers.map { it.get() }

    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Takes the first activity in this package that answers MAIN with the LAUNCHER category;
        // first throws NoSuchElementException if there is none.
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            // A limit of 2 keeps any '=' inside the value: "q=a=b" gives key q and value "a=b".
            val (key, value) = it.split('=', limit = 2)
            // A value that parses as an Int is put as an Int extra: "page=3" and "page=03" both
            // pass 3, while "page=x" stays a String.
            value.toIntOrNull()?.let { number -> launcher.putExtra(key, number) } ?: launcher.putExtra(key, value)
        }
        open(launcher.setClassName(app, System.getProperty("start.activity") ?: info.name))
        show(0)
        System.getProperty("start.clicks").orEmpty().split(',').filter { it.isNotBlank() }
            .forEachIndexed { index, step ->
                val name = step.substringBefore('=').substringBefore('#').trim()
                val id = app.resources.getIdentifier(name, "id", app.packageName)
                // Searched from the topmost dialog down to the activity, so a dialog's view wins
                // over a view with the same id beneath it.
                val view = windows().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }
                    ?: error("no visible view with id $name")
                if ('#' in step) {
                    println("== tap link $step")
                    val text = (view as TextView).text as Spanned
                    // The number after '#' indexes the ClickableSpans in the text; an index out of
                    // range throws.
                    text.getSpans(0, text.length, ClickableSpan::class.java)[step.substringAfter('#').toInt()].onClick(view)
                } else if ('=' in step) {
                    println("== type $step")
                    (view as TextView).text = step.substringAfter('=')
                } else {
                    println("== tap $name")
                    view.performClick()
                }
                settle()
                show(index + 1)
            }
    }

    private fun open(intent: Intent) {
        // Intents aimed at another package, or with no explicit component, are only printed and
        // never opened.
        if (intent.component?.packageName != app.packageName) {
            println("== sent to another app: $intent ${intent.extras?.keySet()?.joinToString().orEmpty()}")
            return
        }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The previous top activity goes through pause and stop, as a real activity does when
        // another one covers it.
        controllers.lastOrNull()?.pause()?.stop()
        controllers.add(Robolectric.buildActivity(cls, intent).setup())
        // One task: only the first activity is its root.
        shadowOf(controllers.last().get()).setIsTaskRoot(controllers.size == 1)
        settle()
    }

    /**
     * Runs what is posted, giving background work half a second to post back, then opens what the
     * top activity started, and drops finished ones, resuming the activity below.
     */
    private fun settle() {
        // Twenty rounds of idling with 25 ms sleeps make up the half second, so background threads
        // can post their results back to the main looper.
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        while (true) {
            // Finished activities are popped from the top and destroyed, and the one below is
            // restarted and resumed. settle then recurses, so the work and starts they post are
            // handled too.
            while (controllers.lastOrNull()?.get()?.isFinishing == true) {
                controllers.removeAt(controllers.lastIndex).pause().stop().destroy()
                controllers.lastOrNull()?.restart()?.resume()
                settle()
            }
            // Started activities are taken first from the top activity, then from the application;
            // when neither has one, settle returns.
            val next = stack.lastOrNull()?.let { shadowOf(it).nextStartedActivity }
                ?: shadowOf(app).nextStartedActivity ?: return
            open(next)
        }
    }

    /** The top activity's window and, above it, the windows of its showing dialogs. */
    private fun windows(): List<View> {
        val top = stack.lastOrNull() ?: return emptyList()
        val dialogs = (top as? FragmentActivity)?.supportFragmentManager?.let(::dialogs).orEmpty()
            .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }
        // A plain Dialog shown without a fragment is found through ShadowDialog. distinct removes
        // it when it is also a fragment's dialog.
        val plain = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        return (dialogs + listOfNotNull(plain)).distinct().reversed() + top.window.decorView
    }

    private fun dialogs(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap {
        // Recurses into the child fragment managers of added fragments only, so nested dialog
        // fragments are found too.
        listOfNotNull(it as? DialogFragment) + if (it.isAdded) dialogs(it.childFragmentManager) else emptyList()
    }

    private fun show(step: Int) {
        println("== screen $step: ${stack.lastOrNull()?.javaClass?.name}")
        ShadowToast.getTextOfLatestToast()?.let { println("   toast: \"$it\"") }
        // Reset so the next screen reports only toasts shown after this one.
        ShadowToast.reset()
        windows().reversed().forEach { root ->
            print(root, 0)
            // An unmeasured window has zero size and gets no picture.
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // hashCode tells apart several windows from the same step. The target directory
                // must already exist, or the write throws.
                val file = File("target/screen-$step-${root.hashCode()}.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("   (picture: ${file.path})")
            }
        }
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        // Only positive ids are looked up, and an id without a resource entry prints no name.
        val id = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
            ?: (view as? WebView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data ?: shadowOf(it).lastLoadedUrl }
        if (id != null || text != null) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
