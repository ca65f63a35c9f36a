package com.melbemex.shortvideos.maker.templates.editor.features.composing

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTimerUpdateLambda
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec

/** A clip trimmed in clip editing exports as its trimmed range, not the whole file. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [EditorExportTest.PickedVideo::class])
class EditorExportTrimTest {
    @Before fun setUp() {
        AppDriver.startBackend()
        val copy = ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder("video/avc", copy)
        ShadowMediaCodec.addEncoder("video/avc", copy)
    }

    @After fun tearDown() { AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs() }

    @Test
    fun theExportHoldsOnlyTheTrimmedRange() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val editor = EditorExportTest.openEditorOnPickedVideo()
        val project = editor.getPelroLioViewModel()
        val clip = project.getMediaItemsFlow().value.single().firstClip!!
        // Clip editing's apply: the range slider's 1 s to 3 s of the 4 s video.
        editor.lifecycleScope.launch { ClipTimerUpdateLambda(mutableStateOf(clip), mutableStateOf(1f to 3f), project) {}.invoke(this) }
        AppDriver.settle(1000)

        EditorExportTest.exportAsFreeUser(editor)
        assertTrue(AppDriver.settleUntil(60) { AppDriver.hasStarted(editor) })
        val exported = app.filesDir.listFiles()!!.single { it.name.startsWith("Video-") && it.name.endsWith(".mp4") }
        // The frames at 1 s and 2 s; the frame at 3 s ends the range and is left out.
        val frameBytes = EditorExportTest.FRAME_BYTES
        assertArrayEquals(ByteArray(2 * frameBytes) { (1 + it / frameBytes).toByte() }, exported.readBytes())
    }
}
