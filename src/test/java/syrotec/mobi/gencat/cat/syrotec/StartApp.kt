package syrotec.mobi.gencat.cat.syrotec

import android.app.Activity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import syrotec.mobi.gencat.cat.syrotec.controllers.SplashActivity
import java.io.File

/**
 * Starts the app as the launcher does (SplashActivity in BaseApplication) against the stub server
 * on the folder named by -Ddata (default stubs/data), follows to the screen it opens, prints that
 * screen's visible texts and saves it as target/start-screen.png. Run through the README's command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        TestSupport.setUp(File(System.getProperty("data", "stubs/data")))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestSupport.waitFor("the splash to move on") { splash.isFinishing || ShadowAlertDialog.getLatestAlertDialog() != null }
        val intent = shadowOf(splash).nextStartedActivity
        if (intent == null) {
            println("SplashActivity shows: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(screenClass, intent).setup().visible().get()
        // Lets the screen's own downloads arrive.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        println("Screen: ${screenClass.simpleName}")
        printTexts(screen.window.decorView)
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start-screen.png")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
