/*
 * Carries every argument of a ComposingPanelsKt.TextsUI call: the text and controls view models,
 * the selection view model, the text-change and select callbacks, a Modifier and a string. It
 * replays that call with the Composer passed as its first argument and returns Unit once the call
 * finishes.
 */
package app.editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextEditorLambda implements Function2 {
    public final TextViewModel textViewModel;
    public final UIStateControlsViewModel controlsViewModel;
    public final PelroLioSelectionViewModel filesViewModel;
    public final Function1 onTextChange;
    /**
     * colorOption holds a Modifier and is passed to TextsUI between onTextChange and text.
     */
    public final Modifier colorOption;
    public final String text;
    public final Function1 onSelect;

    public TextEditorLambda(TextViewModel textViewModel, UIStateControlsViewModel controlsViewModel, PelroLioSelectionViewModel filesViewModel, Function1 onTextChange, Modifier colorOption, String text, Function1 onSelect, int changedFlags) {
        this.textViewModel = textViewModel;
        this.controlsViewModel = controlsViewModel;
        this.filesViewModel = filesViewModel;
        this.onTextChange = onTextChange;
        this.colorOption = colorOption;
        this.text = text;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object composer) {
        // The flags are the constant 1 converted by updateChangedFlags, identical on each replay.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ((Integer) composer).intValue();
        // The argument order must match TextsUI exactly; the two Function1 callbacks share a type,
        // so swapping onTextChange and onSelect would still compile.
        ComposingPanelsKt.TextsUI(textViewModel, controlsViewModel, filesViewModel, onTextChange, colorOption, text, onSelect, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
