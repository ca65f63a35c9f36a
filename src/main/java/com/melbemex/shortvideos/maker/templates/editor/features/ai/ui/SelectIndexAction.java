/*
 * Records a chosen index. It then either copies the AI category of templateHolder's prompt into
 * selectedNameState or opens the picker, depending on hasSelectionState.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.MutableState;

import app.ai.models.AiPromptSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectIndexAction implements Function0<Unit> {
    public final int index;
    public final MutableState hasSelectionState;
    public final MutableState selectedNameState;
    public final AiPromptSlot templateHolder;
    public final MutableState showPickerState;
    public final MutableState indexState;

    public SelectIndexAction(
            int index,
            MutableState hasSelectionState,
            MutableState selectedNameState,
            AiPromptSlot templateHolder,
            MutableState showPickerState,
            MutableState indexState
    ) {
        this.index = index;
        this.hasSelectionState = hasSelectionState;
        this.selectedNameState = selectedNameState;
        this.templateHolder = templateHolder;
        this.showPickerState = showPickerState;
        this.indexState = indexState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // indexState is written first on both paths, so it holds index even when only the picker
        // opens.
        this.indexState.setValue(this.index);
        // hasSelectionState must hold a non-null Boolean, or unboxing throws. When it is true,
        // showPickerState is left unchanged.
        if (((Boolean) this.hasSelectionState.getValue()).booleanValue()) {
            this.selectedNameState.setValue(this.templateHolder.getPrompt().getAiCategory());
        } else {
            Boolean show = Boolean.TRUE;
            // With no selection, the picker flag is set to true and selectedNameState keeps its
            // old value.
            this.showPickerState.setValue(show);
        }
        return Unit.INSTANCE;
    }
}
