/*
 * Fills the view models taken from the global Koin context with a template id, one text layer and
 * one sticker layer, builds a draft from them, clears them, and checks that loadDraft brings all
 * three back. The reset check in between proves that the later values come from the draft and were
 * not left over.
 */
package app.pelrolio.draft

import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import editor.models.GeneralInfo
import editor.models.StickerLayer
import editor.models.TextLayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A draft reopened for editing (the projects tab's loadDraft) gets back its template and the layers it was saved with. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DraftLayersTest {
    @After fun tearDown() = org.koin.core.context.stopKoin()

    @Test
    fun aReopenedDraftGetsBackItsTemplateTextAndStickers() {
        // Runs before the GlobalContext lookups below, which need a started Koin context.
        ApplicationProvider.getApplicationContext<AppClass>().ensureUiInitialized("test")
        val files = GlobalContext.get().get<PelroLioSelectionViewModel>()
        val texts = GlobalContext.get().get<TextViewModel>()
        val stickers = GlobalContext.get().get<StickerViewModel>()
        files.templateInfo.value = GeneralInfo(scanId = "tpl_007")
        texts.loadTexts(listOf(TextLayer(layerId = "t1", content = "Hello draft")), 10f)
        stickers.addStickers(listOf(StickerLayer(name = "Star")), 10f, false)
        // The draft is built while the template, text and sticker are still set, so it captures
        // them.
        val draft = files.buildProject(1, "Draft 1", "tpl_007", null, "Template", "Draft", "Birthday")
        files.resetAll()
        assertTrue(texts.textLayers.value.isEmpty() && stickers.stickers.value.isEmpty() && files.templateId.value == null)

        var done = false
        // loadDraft runs in a coroutine on the main looper, and done flips only after it returns.
        MainScope().launch { files.loadDraft("Edit", draft); done = true }
        // settleUntil drives the looper and gives up after 20 seconds, so a load that never ends
        // fails here rather than at the value checks.
        assertTrue(AppDriver.settleUntil(20) { done })
        assertEquals("tpl_007", files.templateId.value)
        assertEquals("Hello draft", texts.textLayers.value.single().content)
        assertEquals("Star", stickers.stickers.value.single().name)
    }
}
