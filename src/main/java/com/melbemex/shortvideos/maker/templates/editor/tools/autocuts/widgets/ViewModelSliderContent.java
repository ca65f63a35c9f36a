/*
 * Lets a recompose scope redraw PlayerSlider with the view model, width, thumb size, vertical
 * padding and change callback captured at construction. invoke casts its first argument to
 * Composer and passes the captured values on unchanged.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ComposeFromJava;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The changed argument is dropped. The flags passed on are always the fixed updateChangedFlags(196657), and p2
 * is ignored.
 */
public final class ViewModelSliderContent implements Function2 {
    public final UIStateControlsViewModel $viewModel;
    public final float $width;
    public final float $sliderVerticalPadding;
    public final int $thumbSize;
    public final Function1 $onChange;

    /**
     * The constructor takes thumbSize before sliderVerticalPadding, unlike the field order.
     * Callers must keep the int thumb size and the float padding in these places.
     */
    public ViewModelSliderContent(UIStateControlsViewModel viewModel, float width, int thumbSize, float sliderVerticalPadding, Function1 onChange, int changed) {
        this.$viewModel = viewModel;
        this.$width = width;
        this.$sliderVerticalPadding = sliderVerticalPadding;
        this.$thumbSize = thumbSize;
        this.$onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(196657);
        // PlayerSlider gets the view model, width, thumbSize and padding in that order, then the
        // callback, Composer and flags.
        ComposeFromJava.PlayerSlider(this.$viewModel, this.$width, this.$thumbSize, this.$sliderVerticalPadding, this.$onChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
