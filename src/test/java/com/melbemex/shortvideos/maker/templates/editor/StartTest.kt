package com.melbemex.shortvideos.maker.templates.editor

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 1: the app starts from its launcher and shows the splash. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun launcherIsTheSplash() {
        assertEquals(StarterActivity::class.java.name, AppDriver.launcherIntent().component!!.className)
    }

    @Test
    fun splashShowsOnStart() {
        val splash = AppDriver.start(AppDriver.launcherIntent())
        AppDriver.settle()
        // The splash draws its loading line while its steps run.
        val texts = AppDriver.texts(splash)
        assertTrue(texts.joinToString(), texts.any { it.contains("Loading") })
    }
}
