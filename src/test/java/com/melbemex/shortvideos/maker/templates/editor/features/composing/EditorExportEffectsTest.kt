/*
 * Exports a picked video with a filter, an effect and a clip transition applied, then checks the
 * composition handed to the media3 Transformer. The SeenExports shadow records each composition
 * passed to Transformer.start and then calls the real start, so the export still runs through
 * pass-through codecs and writes its file. The filter tiles have no text, so the test finds the
 * Tone tile through Compose semantics, counting on from the Close button. Two further tests check
 * the preset tables alone: which layer fields feed the Process and NOISE_DISSOLVE uniforms.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.transformer.Composition
import androidx.media3.transformer.Transformer
import androidx.test.core.app.ApplicationProvider
import app.editor.filters.EffectPresets
import app.editor.filters.FilterGlEffect
import app.effects2.ConfigFlowGlEffect
import app.editor.ui2.TransitionGlEffect
import editor.models.FilterLayer
import editor.models.TransitionLayer
import transitions.TransitionShaders
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import org.koin.java.KoinJavaComponent.get
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * A filter and an effect picked in the editor go into the export's effects, as GL shader
 * effects after the presentation (here passed through: the exported frames are the picked ones);
 * a transition stored on the clip goes in as a GL effect over the window around the clip's end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    sdk = [35], shadows = [EditorExportTest.PickedVideo::class, EditorExportEffectsTest.SeenExports::class],
    instrumentedPackages = ["androidx.media3.transformer"]
)
class EditorExportEffectsTest {

    /** The compositions the export hands the transformer, which then exports them as it does. */
    @Implements(Transformer::class, isInAndroidSdk = false)
    class SeenExports {
        /**
         * Robolectric fills this with the Transformer instance this shadow stands in for.
         */
        @RealObject private lateinit var real: Transformer

        @Implementation fun start(composition: Composition, path: String) {
            seen += composition
            // The reflector with @Direct calls Transformer's own start instead of this shadow, so
            // the export goes on. Calling real.start directly would re-enter this method.
            reflector(Start::class.java, real).start(composition, path)
        }

        @ForType(Transformer::class) interface Start {
            @Direct fun start(composition: Composition, path: String)
        }

        /**
         * Kept on the companion so the test can read it after the export. tearDown clears it, so
         * each test starts with none.
         */
        companion object { val seen = mutableListOf<Composition>() }
    }

    @Before fun setUp() {
        AppDriver.startBackend()
        val copy = ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder("video/avc", copy)
        ShadowMediaCodec.addEncoder("video/avc", copy)
    }

    @After fun tearDown() { SeenExports.seen.clear(); ShadowChoreographer.setPaused(false); AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs() }

    /**
     * A depth-first list of a semantics node and all its descendants, with each parent before its
     * children.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    /**
     * The same walk over the View tree; a view that is not a ViewGroup adds only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun pickedFilterAndEffectAreInTheExportsEffects() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val editor = EditorExportTest.openEditorOnPickedVideo()
        // The Filter tool; its tiles are pictures: "None", "Controls", then "Tone".
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Text lemon"))
        assertTrue(AppDriver.settleUntil(20) { "No filter selected" in AppDriver.texts(editor) })
        // The Compose host view implements ViewRootForTest. single fails if the window holds none
        // or more than one.
        val root = views(editor.window.decorView).filterIsInstance<ViewRootForTest>().single()
        val clickable = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The index of the last clickable node whose subtree has the "Close" description; the
        // filter tiles follow it in tree order.
        val close = clickable.indexOfLast { n -> nodes(n).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") } }
        // close + 1 is None and close + 2 is Controls, so close + 3 is Tone. The click action is
        // invoked directly because the tile has no text to tap.
        clickable[close + 3].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppDriver.settleUntil(20) { !editor.uiStateControlsViewModel.isProjectFilterSheetVisible.value })

        // The Effects tool: the backend's "RGB Shake" (category Glitch).
        ShadowChoreographer.setPaused(true)
        // The tap is retried inside settleUntil until it succeeds, up to 20.
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { AppDriver.tap(editor, "Slideshow sheet animation label") })
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(30) { "RGB Shake" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "RGB Shake"))
        assertTrue(AppDriver.settleUntil(20) { editor.uiStateControlsViewModel.effectsStatus.value == "Glitch" })

        // A transition on the clip, as the transition picker stores it (by name, with its time).
        val files = editor.getPelroLioViewModel()
        // Every media item gets the same transition, written straight into the state the picker
        // would update.
        files.mediaItemsState.value = files.mediaItemsState.value.map { it.copy(transition = TransitionLayer(name = "SLIDE_LEFT", time = 1f, _parameters = mapOf("speed" to 0.5f))) }

        EditorExportTest.exportAsFreeUser(editor)
        assertTrue(AppDriver.settleUntil(60) { AppDriver.hasStarted(editor) })
        // single fails unless exactly one export reached the Transformer.
        val effects = SeenExports.seen.single().effects.videoEffects
        assertEquals(effects.toString(), 1, effects.count { it is FilterGlEffect })
        // Its shader's uniforms read the values that the Tone preset sets (hue, saturation, lightness).
        val tone = get<FilterViewModel>(FilterViewModel::class.java).getSelectedFilters().single().configFlowCopy.value
        assertEquals("Tone", tone.name)
        // The Tone preset's first three uniform getters, applied to the selected filter's config,
        // must give these values.
        assertEquals(listOf(0.02f, -0.02f, 0.22f), EffectPresets.uniformsByPreset.getValue("Tone").map { it.getValue(tone) })
        assertEquals(listOf("RGB_SHAKE"), effects.filterIsInstance<ConfigFlowGlEffect>().single().configFlows.map { it.value.shaderKey })
        // The 4 s clip's end at 4 s, with half the transition's 1 s on each side, and its built-in shader.
        val transition = effects.filterIsInstance<TransitionGlEffect>().single().configFlows.single().value
        // The clip ends at 4_000_000 µs. Half of the 1-second transition on each side gives
        // 3_500_000 to 4_500_000, and the parameters map is kept as stored.
        assertEquals(listOf("SLIDE_LEFT", 3_500_000L, 4_500_000L, mapOf("speed" to 0.5f)), listOf(transition.name, transition.startTimeUs, transition.endTimeUs, transition.parameters))
        assertEquals(TransitionShaders.shaderFor("SLIDE_LEFT"), transition.fragmentShader)
        val exported = app.filesDir.listFiles()!!.single { it.name.startsWith("Video-") && it.name.endsWith(".mp4") }
        val frame = EditorExportTest.FRAME_BYTES
        // Each frame is FRAME_BYTES bytes, all equal to its frame index (frame 0 is zeros, frame 1
        // is ones, and so on). Matching them in order shows that the passed-through effects
        // changed no byte.
        assertArrayEquals(ByteArray(EditorExportTest.FRAMES * frame) { (it / frame).toByte() }, exported.readBytes())
    }

    @Test
    fun processPresetsColourShiftsFeedTheirOwnUniforms() {
        val process = FilterLayer(name = "Process", redShift = 0.1f, greenShift = 0.2f, blueShift = 0.3f)
        // drop(2) skips the preset's first two uniforms; the next three must read the red, green
        // and blue shifts.
        assertEquals(listOf(0.1f, 0.2f, 0.3f), EffectPresets.uniformsByPreset.getValue("Process").drop(2).map { it.getValue(process) })
    }

    @Test
    fun noiseDissolveEdgeFollowsItsBorderSetting() {
        val layer = editor.models.EffectLayer(layer_NOISE_DISSOLVE_shader = editor.models.EffectShaderParams(border = 0.6f, softness = 0.1f))
        // Uniform index 1 for NOISE_DISSOLVE reads border (0.6), not softness (0.1).
        assertEquals(0.6f, app.effects2.EffectPresets.uniformsByEffect.getValue("NOISE_DISSOLVE")[1].getValue(layer))
    }
}
