/*
 * The rates server's address is placed in the rates.base.url system property before any activity
 * starts, and the server is stopped in finally even when a screen fails. The loop sets up each
 * activity, lets its main looper run for the wait, records it, then follows the first started
 * intent that names an in-app component. Native graphics mode and the fixed w360dp-h640dp-xhdpi
 * qualifiers make the drawn screenshots real pixels at a known size.
 */
package com.zentetec.currency.converter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ratesserver.RatesServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * Not a test: starts the app as Android would (the Application, then the launcher activity), with
 * the stand-in rate server on loopback, and follows the screens it opens. For each screen it
 * prints the visible texts and writes target/screen-N-Name.png.
 *   mvn -q test -Dtest=ShowScreen [-Dscreens=3] [-DwaitMs=4000]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShowScreen {
    @Test fun show() {
        // Port 0 lets the system pick a free port; baseUrl reports the one that was taken.
        val server = RatesServer(Paths.get(RatesServer.DEFAULT_FILE)).start(0)
        System.setProperty("rates.base.url", server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            // A person who allows notifications: the splash's notification step goes straight on.
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            val screens = System.getProperty("screens", "3").toInt()
            val wait = Duration.ofMillis(System.getProperty("waitMs", "4000").toLong())
            var n = 1
            // Stops when an activity starts nothing inside the app, or once n passes the screens
            // limit, which defaults to 3.
            while (intent != null && n <= screens) {
                val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className)
                    .asSubclass(android.app.Activity::class.java), intent).setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(wait)
                show(activity, n++)
                // Only the first in-app intent each activity starts is followed.
                intent = shadowOf(activity).nextStartedActivity
                // Intents without a component, such as a view or send action, leave the app, so
                // they are only logged.
                while (intent != null && intent.component == null) {
                    println("== started outside the app: ${intent.action}")
                    intent = shadowOf(activity).nextStartedActivity
                }
            }
        } finally {
            server.stop()
        }
    }

    private fun show(activity: android.app.Activity, n: Int) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}: visible texts")
        dump(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen-$n-${activity.javaClass.simpleName}.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot ${bitmap.width}x${bitmap.height}: ${png.absolutePath}")
    }

    private fun dump(v: View) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!v.isShown) return
        if (v is TextView && v.text.isNotEmpty()) {
            // Views without an id print as a dash.
            val id = if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else "-"
            println("  [$id] ${v.javaClass.simpleName}: ${v.text}")
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i))
    }
}
