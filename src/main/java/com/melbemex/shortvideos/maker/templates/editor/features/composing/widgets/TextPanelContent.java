/*
 * Replays PlayPauseWidget with the arguments captured at construction, taking only a fresh
 * Composer on each call. The Int argument is cast but not used, and every call passes R0_2.a(1) as
 * the flags.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextPanelContent implements Function2 {
    /**
     * The seven fields are passed to PlayPauseWidget in declaration order, so each field's
     * position must match the widget's parameter list.
     */
    public final UIStateControlsViewModel uiStateControlsViewModel;
    public final TextViewModel textViewModel;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    /**
     * valuePair holds the constructor's pair argument, passed through unchanged.
     */
    public final Pair valuePair;
    public final boolean enabled;
    public final Function1 onPlayingChange;
    public final Function1 onSeek;

    // The changed flags argument is not stored; restarts always pass the default flag
    public TextPanelContent(UIStateControlsViewModel uiStateControlsViewModel, TextViewModel textViewModel, PelroLioSelectionViewModel pelroLioSelectionViewModel, Pair pair, boolean enabled, Function1 onPlayingChange, Function1 onSeek, int changed) {
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.textViewModel = textViewModel;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.valuePair = pair;
        this.enabled = enabled;
        this.onPlayingChange = onPlayingChange;
        this.onSeek = onSeek;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each call uses the view models and callbacks captured at construction, so a replay keeps
        // them even if the caller has since made new ones.
        PlayPauseWidgetKt.PlayPauseWidget(this.uiStateControlsViewModel, this.textViewModel, this.pelroLioSelectionViewModel, this.valuePair, this.enabled, this.onPlayingChange, this.onSeek, composer, androidx.compose.runtime.R0_2.a(1));
        return Unit.INSTANCE;
    }
}
