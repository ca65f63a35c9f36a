package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.q0_2;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Copies the pager's current value into both the page state and the view model's pageNumber.
 */
public final class StickerSelectionCallback implements Function0
{
    public final N.c_2 pagerState;
    public final StickersDataViewModel stickersDataViewModel;
    public final q0_2 pageState;
    
    public StickerSelectionCallback(final N.c_2 pagerState, final StickersDataViewModel stickersDataViewModel, final q0_2 pageState) {
        this.pagerState = pagerState;
        this.stickersDataViewModel = stickersDataViewModel;
        this.pageState = pageState;
    }
    
    @Override
    public final Object invoke() {
        final q0_2 pageState = this.pageState;
        final N.c_2 pagerState = this.pagerState;
        // The page state is written first and the view model field second. Each target gets its
        // own call to pagerState.l().
        pageState.a(pagerState.l());
        this.stickersDataViewModel.pageNumber = pagerState.l();
        return Unit.a;
    }
}
