package com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 25: a pending deep link opens its template, fetched from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeepLinkActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun deepLinkOpensItsTemplate() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        UiUtils.lastSelectedFont = "tpl_001"
        val screen = AppDriver.start(Intent(app, DeepLinkActivity::class.java))
        AppDriver.settle()
        val texts = AppDriver.texts(screen)
        // The fetched template is on screen: the pending id is consumed, no error header shows,
        // and the screen stays (with nothing pending it would go on to the dashboard).
        assertNull(UiUtils.lastSelectedFont)
        assertFalse(texts.joinToString(), texts.contains("Refresh"))
        assertFalse(screen.isFinishing)
    }
}
