/*
 * Bundles everything StickersUIKt.StickerEditorSheet needs and calls it with the Composer passed
 * to invoke. That is the sticker view model, the UI-state view model, the
 * PelroLioSelectionViewModel, a sticker-click callback, a Modifier and a dismiss callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickerPanelLambda2 implements Function2
{
    public final StickerViewModel stickerViewModel;
    public final UIStateControlsViewModel uiStateControlsViewModel;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final Function1 onStickerClick;
    /**
     * The Modifier is passed through exactly as given, so it is controlled from wherever this
     * object is built.
     */
    public final Modifier modifier;
    public final Function1 onDismiss;
    
    /**
     * The trailing changed argument is ignored; the call always uses
     * RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public StickerPanelLambda2(final StickerViewModel stickerViewModel, final UIStateControlsViewModel uiStateControlsViewModel, final PelroLioSelectionViewModel pelroLioSelectionViewModel, final Function1 onStickerClick, final Modifier modifier, final Function1 onDismiss, final int changed) {
        this.stickerViewModel = stickerViewModel;
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.onStickerClick = onStickerClick;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Both callbacks are Function1, so swapping onStickerClick and onDismiss in this call
        // would still compile. Keep the order matching StickerEditorSheet's parameters.
        final Composer composer = (Composer)o;
        StickersUIKt.StickerEditorSheet(this.stickerViewModel, this.uiStateControlsViewModel, this.pelroLioSelectionViewModel, this.onStickerClick, this.modifier, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
