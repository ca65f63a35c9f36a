/*
 * Builds a new AutoCutsActivity.AutoCutsTask each time it is invoked, from the activity, two view
 * models and the state holders it captured. It then hands that task and the stored scope to h_2.c.
 * The holders are passed as-is on every call, so no per-call input changes what the task receives.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import Re.I_2;
import Re.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoCutsLaunchTaskLambda implements Function0 {
    public final I_2 $coroutineScope;

    public final PelroLioSelectionViewModel $filesViewModel;

    public final AutoCutsActivity $this_AutoCutsLaunchTask;

    public final s0_2 $exportState$delegate;

    public final s0_2 $errorState$delegate;

    public final s0_2 $progressState$delegate;

    public final s0_2 $resultState$delegate;

    public final s0_2 $uriState$delegate;

    public final s0_2 $isRecomposingState$delegate;

    public final OthersUIStateControlsViewModel $othersViewModel;

    public final q0_2 $selectedIndex$delegate;

    public AutoCutsLaunchTaskLambda(I_2 coroutineScope, OthersUIStateControlsViewModel otherHelperViewModel, PelroLioSelectionViewModel pelroLioSelectionViewModel, AutoCutsActivity autoCutsActivity, s0_2 progressState, s0_2 resultState, q0_2 selectedIndexState, s0_2 isRecomposingState, s0_2 uriState, s0_2 exportState, s0_2 errorState) {
        this.$coroutineScope = coroutineScope;
        this.$othersViewModel = otherHelperViewModel;
        this.$filesViewModel = pelroLioSelectionViewModel;
        this.$this_AutoCutsLaunchTask = autoCutsActivity;
        this.$progressState$delegate = progressState;
        this.$resultState$delegate = resultState;
        this.$selectedIndex$delegate = selectedIndexState;
        this.$isRecomposingState$delegate = isRecomposingState;
        this.$uriState$delegate = uriState;
        this.$exportState$delegate = exportState;
        this.$errorState$delegate = errorState;
    }

    @Override
    public final Object invoke() {
        // Arguments go in the order other view model, files view model, activity, then the
        // progress, result, selected-index, recomposing, URI, export and error holders, and
        // finally null. Several holders share type s0_2, so swapping two of them would compile but
        // feed the wrong one.
        AutoCutsActivity.AutoCutsTask task = new AutoCutsActivity.AutoCutsTask(this.$othersViewModel, this.$filesViewModel, this.$this_AutoCutsLaunchTask, this.$progressState$delegate, this.$resultState$delegate, this.$selectedIndex$delegate, this.$isRecomposingState$delegate, this.$uriState$delegate, this.$exportState$delegate, this.$errorState$delegate, null);
        // The stored scope, the new task and the fixed null, null and 3 arguments go to h_2.c, so
        // repeated invocations differ only in the task object.
        h_2.c(this.$coroutineScope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
