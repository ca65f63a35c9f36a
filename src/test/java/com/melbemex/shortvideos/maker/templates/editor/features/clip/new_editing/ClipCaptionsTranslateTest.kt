/*
 * Drives clip editing's caption settings through the screen to ask for a Spanish translation, then
 * reads the result from CaptionsViewModel. setUp starts the backend and registers a decoder that
 * copies each buffer unchanged, so the PCM from the SpokenClip shadow reaches the recognizer as
 * recorded. tearDown stops the backend, clears the codecs, resumes the choreographer and stops
 * Koin, so the next Robolectric test begins fresh. The test checks the translated track against
 * the original track's single line.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.lifecycle.ViewModelProvider
import app.captions.TrackType
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.editorWithClip
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.openClipEditing
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodec

/**
 * "Translate to" Español in clip editing's caption settings: the recognized lines come back
 * translated (the stubs/ backend's translator), keep their times, and become the track the captions panel shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ClipCaptionsTest.SpokenClip::class])
class ClipCaptionsTranslateTest {
    @Before fun setUp() {
        AppDriver.startBackend()
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
    }

    @After fun tearDown() {
        AppDriver.stopBackend()
        ShadowChoreographer.setPaused(false)
        ShadowMediaCodec.clearCodecs()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun captionsTranslatedToTheChosenLanguageBecomeTheShownTrack() {
        val clipEditor = openClipEditing(editorWithClip())
        val captions = ViewModelProvider(clipEditor)[CaptionsViewModel::class.java]
        assertTrue(AppDriver.tap(clipEditor, "Captions"))
        // Each tap sits inside settleUntil, so it is retried until the sheet has drawn that label.
        assertTrue(AppDriver.settleUntil(10) { AppDriver.tap(clipEditor, "None") })
        assertTrue(AppDriver.settleUntil(10) { AppDriver.tap(clipEditor, "Español") })
        assertTrue(AppDriver.settleUntil(10) { AppDriver.tap(clipEditor, "Generate Captions") })
        // The wait needs both the translated track and an idle translator, so the segments read
        // below are final. It uses the same 120 bound as generateCaptions.
        assertTrue(AppDriver.settleUntil(120) { captions.tracks[TrackType.TRANSLATED] != null && !captions.isTranslating.value })
        // single() also asserts that recognition produced exactly one line.
        val original = captions.tracks[TrackType.ORIGINAL]!!.segments.single()
        val translated = captions.tracks[TrackType.TRANSLATED]!!
        assertEquals("es", translated.languageCode)
        // Once a translation exists, the view model makes it the selected track.
        assertEquals(TrackType.TRANSLATED, captions.selectedTrackType.value)
        val line = translated.segments.single()
        // Apertium leaves a word it doesn't know as it is, so only the whole line must differ.
        assertTrue(line.text, line.text.isNotBlank() && !line.text.equals(original.text, ignoreCase = true))
        // Comparing pairs checks both ends of the time range in one assertion.
        assertEquals(original.startTimeMs to original.endTimeMs, line.startTimeMs to line.endTimeMs)
    }
}
