package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import app.media.serial.SelectedAudioFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Calls AmplitudaBox again with the captured context, file, two state holders and title content.
 */
public final class ContextStateLambda implements Function2 {
    public final Context $context;
    public final SelectedAudioFile $item;
    public final androidx.compose.runtime.MutableFloatState $onSelect$delegate;
    public final Function3 $titleState$delegate;
    public final androidx.compose.runtime.MutableFloatState $subtitleState;

    /**
     * The field $titleState$delegate holds the Function3 title content, not a state. AmplitudaBox
     * receives it fifth, after the subtitle state.
     */
    public ContextStateLambda(Context context, SelectedAudioFile item, androidx.compose.runtime.MutableFloatState onSelectState, androidx.compose.runtime.MutableFloatState subtitleState, Function3 titleContent, int changed) {
        $context = context;
        $item = item;
        $onSelect$delegate = onSelectState;
        $subtitleState = subtitleState;
        $titleState$delegate = titleContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) flagsObject).intValue();
        int passedChanges = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(28033);
        TrimAudioBottomSheetKt.AmplitudaBox($context, $item, $onSelect$delegate, $subtitleState, $titleState$delegate, composer, passedChanges);
        return Unit.INSTANCE;
    }
}
