package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * From the dashboard's AI tools: the create sheet's prompt card counts the prompt against
 * its 1000 characters and refuses more; its clear button clears a short prompt at once and a
 * prompt of 20 characters or more on a second tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AiCreatePromptCardTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { ShadowChoreographer.setPaused(false); AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun thePromptCardCountsAndClears() {
        val dashboard = AiCreateCoinsTest.openSheet(7, "Ai text image")
        assertTrue(AppDriver.type(dashboard, "A red fox"))
        AppDriver.settle(500)
        assertTrue("9" in AppDriver.texts(dashboard) && "/1000" in AppDriver.texts(dashboard))
        assertTrue(AppDriver.tap(dashboard, "Clear"))
        AppDriver.settle(500)
        assertTrue("0" in AppDriver.texts(dashboard))
        assertFalse(AppDriver.texts(dashboard).any { "Clear" in it })

        assertTrue(AppDriver.type(dashboard, "x".repeat(1001)))
        AppDriver.settle(500)
        assertEquals("Char limit exceed", ShadowToast.getTextOfLatestToast())
        assertTrue("0" in AppDriver.texts(dashboard))

        assertTrue(AppDriver.type(dashboard, "A red fox running through a snowy forest"))
        AppDriver.settle(500)
        assertTrue(AppDriver.tap(dashboard, "Clear"))
        AppDriver.settle(500)
        assertEquals("Tap again to clear the prompt", ShadowToast.getTextOfLatestToast())
        assertTrue("40" in AppDriver.texts(dashboard))
        assertTrue(AppDriver.tap(dashboard, "Clear"))
        AppDriver.settle(500)
        assertTrue("0" in AppDriver.texts(dashboard))
    }
}
