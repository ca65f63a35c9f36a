/*
 * Zero-argument action that first checks its captured text. If the text is non-empty, it asks the
 * captions view model to apply captions to the text view model using that text. In every case it
 * then sets a step state to PlayerState.Error.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitTextAction implements Function0 {
    public final CaptionsViewModel captionsViewModel;
    public final MutableState stepState;
    public final String text;
    public final TextViewModel textViewModel;

    public SubmitTextAction(MutableState mutableState, CaptionsViewModel captionsViewModel, TextViewModel textViewModel, String str) {
        this.text = str;
        this.captionsViewModel = captionsViewModel;
        this.textViewModel = textViewModel;
        this.stepState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.text;
        // An empty string skips the apply step but still sets the step state below, and a null
        // text would throw here.
        if (str.length() > 0) {
            this.captionsViewModel.applyCaptionsToTextViewModel(this.textViewModel, str);
        }
        this.stepState.setValue(PlayerState.Error.INSTANCE);
        return Unit.INSTANCE;
    }
}
