/*
 * Copies the pager's current page into two places when invoked: the MutableIntState pageState and
 * the StickersDataViewModel's page number.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerSelectionCallback implements Function0
{
    /**
     * This class only reads the pager and never moves it.
     */
    public final PagerState pagerState;
    public final StickersDataViewModel stickersDataViewModel;
    public final MutableIntState pageState;
    
    public StickerSelectionCallback(final PagerState pagerState, final StickersDataViewModel stickersDataViewModel, final MutableIntState pageState) {
        this.pagerState = pagerState;
        this.stickersDataViewModel = stickersDataViewModel;
        this.pageState = pageState;
    }
    
    @Override
    public final Object invoke() {
        final MutableIntState pageState = this.pageState;
        final PagerState pagerState = this.pagerState;
        // getCurrentPage is read separately for each target, so each gets the page as of its own
        // read. pageState is updated before the view model.
        pageState.setIntValue(pagerState.getCurrentPage());
        this.stickersDataViewModel.setPageNumber(pagerState.getCurrentPage());
        return Unit.INSTANCE;
    }
}
