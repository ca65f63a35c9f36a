/*
 * Click handler for adding new media. It logs an editor-close event tagged with the add_new_media
 * source, hides the dialog by setting the view model's dialog-visibility state to false, and then
 * calls the add callback with a null argument.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import analytics.events.EditorEvents;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddNewMediaAction implements Function0 {
    public final UIStateControlsViewModel uiState;
    public final Function1 onAdd;

    public AddNewMediaAction(UIStateControlsViewModel uiState,
                             Function1 onAdd) {
        this.uiState = uiState;
        this.onAdd = onAdd;
    }

    @Override
    public final Object invoke() {
        String source = "add_new_media";
        EditorEvents.INSTANCE.logEditorClose(source);
        UIStateControlsViewModel controls = this.uiState;
        MutableState<Boolean> showDialog = controls.isDialogVisible();
        Boolean hidden = Boolean.FALSE;
        ((MutableState) showDialog).setValue(hidden);
        Function1 function1 = this.onAdd;
        // The callback always receives null here, so it must accept a null argument.
        function1.invoke(null);
        return Unit.INSTANCE;
    }
}
