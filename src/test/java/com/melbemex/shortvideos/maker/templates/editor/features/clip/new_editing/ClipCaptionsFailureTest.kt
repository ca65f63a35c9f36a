package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipCaptionsTest.Companion.generateCaptions
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.editorWithClip
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.openClipEditing
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodec

/** When the speech service can't be reached, the captions panel says the captions could not be made and offers no Apply. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ClipCaptionsTest.SpokenClip::class])
class ClipCaptionsFailureTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        ShadowMediaCodec.clearCodecs()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun withoutTheSpeechServiceThePanelSaysSoAndOffersNoApply() {
        // The clip's sound decodes, but no backend runs.
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        val clipEditor = openClipEditing(editorWithClip())
        val captions = generateCaptions(clipEditor)
        assertTrue(captions.tracks.isEmpty() && captions.statusMessage.value != null)
        // The panel shows the new state once it has drawn again after the last change.
        AppDriver.settleUntil(10) { "Captions could not be made. Please try again." in AppDriver.texts(clipEditor) }
        val texts = AppDriver.texts(clipEditor)
        assertTrue(texts.toString(), "Captions could not be made. Please try again." in texts && texts.none { "Apply" in it })
    }
}
