package app.editor.compose

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The text editor's Done adds a text layer to the composition, or rewrites the selected one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddOrEditTextActionTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun doneAddsATextLayerThenEditsTheSelectedOne() {
        val stickers = StickerViewModel()
        startKoin { modules(module { single { stickers } }) }
        val controls = UIStateControlsViewModel()
        val texts = TextViewModel()
        val typed = mutableStateOf(TextFieldValue("Hello"))

        controls.isTextEditingEnabled.value = Pair(true, "add")
        controls.existingText.value = "seed"
        AddOrEditTextAction(controls, texts, typed, 300.0, null).invoke()

        val added = texts.textLayers.value.single()
        assertEquals("Hello", added.content)
        assertEquals(0, texts.selectedIndex.intValue)
        assertEquals(added, texts.selectedLayer.value)
        assertEquals(Pair(false, "add"), controls.isTextEditingEnabled.value)
        assertEquals(null, controls.existingText.value)

        // The new layer is the selected one, so the edit below finds it.
        assertTrue(added.isSelected)
        controls.isTextEditingEnabled.value = Pair(true, "add-edit")
        typed.value = TextFieldValue("World")
        AddOrEditTextAction(controls, texts, typed, 300.0, null).invoke()

        assertEquals(listOf("World"), texts.textLayers.value.map { it.content })
    }
}
