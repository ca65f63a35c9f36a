/*
 * Checks that a track the backend lists but the media extractor cannot read is not made the
 * project's music. The backend is started and, unlike in EditorMusicTest, no extractor track is
 * registered for the served file. The test then opens the Music sheet and plays and downloads
 * "Calm morning". It expects an error toast, no selected music, and the sheet still listing the
 * track. Teardown restores the choreographer, stops the backend and stops Koin.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** A served track whose sound can't be read is not taken as the music; the sheet stays for another pick. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorMusicFailureTest {
    @After fun tearDown() {
        // Unpaused again here so a paused clock never carries over into the next test.
        ShadowChoreographer.setPaused(false)
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun unreadableTrackLeavesTheMusicUnchosen() {
        AppDriver.startBackend()
        // Paused so frames advance only with the looper's clock, letting settle return while the
        // list shows an endless loading animation.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // No sound track is known for the served file: the media extractor finds none in it.
        val editor = AppDriver.start(Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create")) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Audio iti"))
        assertTrue(AppDriver.settleUntil(30) { "Calm morning" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Calm morning"))
        AppDriver.settle(2000)
        // The download button is reached through semantics: the helper clicks the first clickable
        // inside the title's nearest clickable ancestor row.
        EditorMusicTest.tapDownloadOf(editor, "Calm morning")

        // Waits for any toast at all before checking its text, so a slow failure path is not
        // mistaken for a wrong message.
        assertTrue(AppDriver.settleUntil(30) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(app.getString(com.melbemex.shortvideos.maker.templates.editor.R.string.ff_error), ShadowToast.getTextOfLatestToast())
        // Null shows the failed read left the project's selection untouched.
        assertNull(editor.pelroLioViewModel.selectedMusic.value)
        // The title still showing means the sheet stayed open for another pick.
        assertTrue("Calm morning" in AppDriver.texts(editor))
    }
}
