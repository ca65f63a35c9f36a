package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import app.media.serial.SelectedAudioFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Calls AudioFileRow again with the captured context, file, two state holders and title content.
 */
public final class ContextStateLambda implements Function2 {
    public final Context $context;
    public final SelectedAudioFile $item;
    public final androidx.compose.runtime.p0_2 $onSelect$delegate;
    public final Function3 $titleState$delegate;
    public final androidx.compose.runtime.p0_2 $subtitleState;

    /**
     * The field $titleState$delegate holds the Function3 title content, not a state. AudioFileRow
     * receives it fifth, after the subtitle state.
     */
    public ContextStateLambda(Context context, SelectedAudioFile item, androidx.compose.runtime.p0_2 onSelectState, androidx.compose.runtime.p0_2 subtitleState, Function3 titleContent, int changed) {
        $context = context;
        $item = item;
        $onSelect$delegate = onSelectState;
        $subtitleState = subtitleState;
        $titleState$delegate = titleContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Number) flagsObject).intValue();
        int passedChanges = androidx.compose.runtime.R0_2.a(28033);
        AudioFileWidgets.AudioFileRow($context, $item, $onSelect$delegate, $subtitleState, $titleState$delegate, composer, passedChanges);
        return Unit.a;
    }
}
