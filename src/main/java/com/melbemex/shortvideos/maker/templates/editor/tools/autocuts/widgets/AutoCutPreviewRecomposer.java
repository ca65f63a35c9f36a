/*
 * Holds every argument of one AutoCutPreview call so that the call can be repeated: invoking it
 * with a Composer and an Integer calls AutoCutPreview again with the stored values and a change
 * mask derived from a fixed constant. No field changes after construction, so each repeat sees the
 * same composition, view models, selection and callbacks.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.transformer.Composition;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.WidgetModifier;

public final class AutoCutPreviewRecomposer implements Function2 {
    public final Composition composition;
    public final boolean isVisible;
    public final int index;
    public final WidgetModifier modifier;
    public final TextViewModel textViewModel;
    public final StickerViewModel stickerViewModel;
    public final UIStateControlsViewModel uiStateControlsViewModel;
    public final Pair selection;
    public final Function1 onSelect;
    public final boolean enabled;
    public final Function0 onDismiss;

    public AutoCutPreviewRecomposer(Composition composition, boolean isVisible, int index, WidgetModifier modifier, TextViewModel textViewModel, StickerViewModel stickerViewModel, UIStateControlsViewModel uiStateControlsViewModel, Pair selection, Function1 onSelect, boolean enabled, Function0 onDismiss, int i) {
        this.composition = composition;
        this.isVisible = isVisible;
        this.index = index;
        this.modifier = modifier;
        this.textViewModel = textViewModel;
        this.stickerViewModel = stickerViewModel;
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.selection = selection;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second is cast to Integer, which throws on
        // null or on any other type, but its value is not passed on.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask always comes from the same constant run through Compose's updateChangedFlags,
        // never from the incoming Integer, so every repeat reports the same change state.
        int changed = RecomposeScopeImplKt.updateChangedFlags(100666369);
        AutoCutPreviewKt.AutoCutPreview(this.composition, this.isVisible, this.index, this.modifier, this.textViewModel, this.stickerViewModel, this.uiStateControlsViewModel, this.selection, this.onSelect, this.enabled, this.onDismiss, composer, changed);
        // Unit is returned only because Function2 needs an Object result; callers get nothing back
        // from the preview.
        return Unit.INSTANCE;
    }
}
