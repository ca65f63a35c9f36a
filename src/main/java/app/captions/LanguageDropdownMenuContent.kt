/*
 * Emits one dropdown menu item per CaptionTrack. Each item pairs a remembered text lambda with a
 * click action built from the view model, the track and selectedLanguage. The action is cached in
 * the composer's remembered slot and is recreated only when invalid is true or nothing has been
 * remembered yet.
 */
package app.captions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.runtime.LambdaMemo
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

// Language selection dropdown menu items
private class LanguageDropdownMenuContent(
    private val items: List<CaptionTrack>,
    private val viewModel: CaptionsViewModel,
    private val selectedLanguage: MutableState<String?>,
) : (ColumnScope, Composer, Int) -> Unit {

     override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.A(changed and 0b1 , changed and 0b10001 != 0b10000)) {
            items.forEach { language ->
                val text = LambdaMemo.rememberLambda(1890884051, composer, TextContentRenderer(language, 0))
                val invalid = composer.I(viewModel) or composer.I(language)
                var onClick = composer.rememberedValue()
                // Composer.Empty marks a slot with no stored value yet, so the first composition
                // always builds the action.
                if (invalid || onClick === Composer.Empty) {
                    onClick = SelectCaptionAction(
                        viewModel,
                        language,
                        selectedLanguage
                    )
                    composer.updateRememberedValue(onClick)
                }
                app.material.DropdownMenuItemComposable(
                    text = text, onClick = onClick as () -> Unit, composer = composer, changed = 6, changed1 = 508
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
