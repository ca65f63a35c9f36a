/*
 * Stores a received Bitmap as the view model's thumbnail and then sets a shared flag state to
 * TRUE, so observers of the flag see it only after setThumbnail has returned.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.graphics.Bitmap;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapSetter implements Function1 {
    public final PelroLioSelectionViewModel viewModel;
    public final MutableState hasBitmap;

    public BitmapSetter(PelroLioSelectionViewModel viewModel, MutableState hasBitmap) {
        this.viewModel = viewModel;
        this.hasBitmap = hasBitmap;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Bitmap argument throws ClassCastException before either write; this code never
        // sets the flag back to FALSE.
        Bitmap bitmap = (Bitmap) o;
        this.viewModel.setThumbnail(bitmap);
        Boolean flag = Boolean.TRUE;
        hasBitmap.setValue(flag);
        return Unit.INSTANCE;
    }
}
