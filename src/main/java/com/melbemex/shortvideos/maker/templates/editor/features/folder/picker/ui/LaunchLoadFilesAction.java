/*
 * Runs the DuplicateFilesSuspend step from a callback. invoke passes the captured scope, the
 * dispatcher Ze.b_2.e and a new DuplicateFilesSuspend, built from the view model, context and
 * state, to Re.h_2.c, then returns Unit without waiting for a result.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchLoadFilesAction implements Function0 {
    public final Re.I_2 scope;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final Context context;
    public final androidx.compose.runtime.s0_2 state;

    public LaunchLoadFilesAction(Re.I_2 scope, PelroLioSelectionViewModel pelroLioSelectionViewModel, Context context, androidx.compose.runtime.s0_2 state) {
        this.scope = scope;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Ze.c_2 scheduler = Re.Z_2.a;
        Ze.b_2 dispatcher = Ze.b_2.e;
        // A fresh DuplicateFilesSuspend with a null last argument is made on each invoke, so
        // repeated calls never share an instance.
        Re.h_2.c(this.scope, dispatcher, null, new DuplicateFilesSuspend(this.pelroLioSelectionViewModel, this.context, this.state, null), 2);
        return Unit.INSTANCE;
    }
}
