/*
 * Lets a recompose scope call the ExportScreen composable again by holding each value it was first
 * given. invoke only casts its first argument to Composer and passes it on with the eight captured
 * values, in ExportScreen's order.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import editor.models.Template;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The changed argument is discarded and the flags are always RecomposeScopeImplKt.updateChangedFlags(1769857). The argument order
 * must match ExportScreen, not the field order.
 */
public final class ExportScreenContent implements Function2 {
    public final Context $context;
    public final PelroLioSelectionViewModel $filesViewModel;
    public final MutableState<Template> $isLoading;
    public final Function0<Unit> $onCancel;
    public final Function1 $onEdit;
    public final Function0<Unit> $onWatchAd;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onExport;

    /**
     * Callers must pass the same values, in the same order, that ExportScreen received, because
     * invoke replays them unchanged on every call.
     */
    public ExportScreenContent(Context context, PelroLioSelectionViewModel filesViewModel, MutableState<Template> isLoading, Function0<Unit> onBack, Function1 onEdit, Function0<Unit> onExport, Function0<Unit> onWatchAd, Function0<Unit> onCancel, int changed) {
        this.$context = context;
        this.$filesViewModel = filesViewModel;
        this.$isLoading = isLoading;
        this.$onBack = onBack;
        this.$onEdit = onEdit;
        this.$onExport = onExport;
        this.$onWatchAd = onWatchAd;
        this.$onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // These flags are worked out again on each invoke from the same constant, so a replay
        // never takes on the flags of the call being replayed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1769857);
        // Context and the files view model go first, then the state, then the five callbacks from
        // back through cancel, then the Composer and the flags.
        AutoCutsExportKt.ExportScreen(this.$context, this.$filesViewModel, this.$isLoading, this.$onBack, this.$onEdit, this.$onExport, this.$onWatchAd, this.$onCancel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
