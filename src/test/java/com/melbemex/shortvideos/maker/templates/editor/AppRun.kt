package com.melbemex.shortvideos.maker.templates.editor

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the launcher activity (or -Dactivity=class), then taps each
 * text of -Dtaps="A,B" in order, following the screens the app starts, and writes
 * target/shots/step-N.png after each step. The stand-in backend (stubs/backend) runs meanwhile. Left out of the plain test run (see build/app/pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun run() {
        // The app's backend is the stand-in server of stubs/backend, at the manifest's backend_base_url.
        AppDriver.startBackend()
        // Frames follow the looper's clock: an endless animation (InfiniteTransition) would else run frames forever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        try { steps() } finally { org.robolectric.shadows.ShadowChoreographer.setPaused(false); AppDriver.stopBackend() }
    }

    private fun steps() {
        val out = File(System.getProperty("shots.dir") ?: "target/shots")
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() }
        val intent = if (name == null) AppDriver.launcherIntent()
        else android.content.Intent().setClassName("com.melbemex.shortvideos.maker.templates.editor", name)
        var activity = AppDriver.start(intent)
        AppDriver.settle()
        activity = AppDriver.follow(activity)
        AppDriver.shot(activity, File(out, "step-0.png"))
        println("step 0: ${activity.javaClass.name}: ${AppDriver.texts(activity).take(30)}")
        val taps = (System.getProperty("taps") ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        taps.forEachIndexed { i, text ->
            check(AppDriver.tap(activity, text)) { "no '$text' on ${activity.javaClass.name}: ${AppDriver.texts(activity)}" }
            AppDriver.settle()
            activity = AppDriver.follow(activity)
            AppDriver.shot(activity, File(out, "step-${i + 1}.png"))
            println("step ${i + 1}: ${activity.javaClass.name}: ${AppDriver.texts(activity).take(30)}")
        }
    }
}
