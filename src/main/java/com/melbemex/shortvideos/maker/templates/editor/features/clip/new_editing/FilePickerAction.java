/*
 * Zero-argument action that bundles a context, a view model, a float state, a completion callback
 * and many observable states. On each call it runs ClipEditingContentKt.handleCaptionAction with
 * the Ready player state and those values. Nothing is computed here; the effect of the action is
 * whatever handleCaptionAction does with the shared states.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.p0_2;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import Re.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilePickerAction implements Function0 {
    public final PelroLioSelectionViewModel filesViewModel;
    public final Context context;
    public final p0_2 progress;
    public final MutableState selectedFiles;
    public final MutableState listState;
    public final Function1 onDone;
    public final I_2 repository;
    public final MutableState dialogState;
    public final MutableState permissionState;
    public final MutableState visibleState;
    public final MutableState loadingState;
    public final MutableState pickerOpenState;
    public final MutableState errorState;

    /**
     * The constructor order differs from both the field order and the handleCaptionAction argument
     * order, so the mapping of each MutableState argument to its field must be kept in step with
     * callers.
     */
    public FilePickerAction(Context context, I_2 coroutineScope, PelroLioSelectionViewModel pelroLioSelectionViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, p0_2 floatState, MutableState mutableState8, Function1 function1) {
        this.context = context;
        this.repository = coroutineScope;
        this.filesViewModel = pelroLioSelectionViewModel;
        this.selectedFiles = mutableState;
        this.loadingState = mutableState2;
        this.errorState = mutableState3;
        this.pickerOpenState = mutableState4;
        this.permissionState = mutableState5;
        this.listState = mutableState6;
        this.dialogState = mutableState7;
        this.progress = floatState;
        this.visibleState = mutableState8;
        this.onDone = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.onDone;
        // The player state passed is always Ready, independent of any current state.
        PlayerState.Ready ready = PlayerState.Ready.INSTANCE;
        Context context = this.context;
        I_2 coroutineScope = this.repository;
        PelroLioSelectionViewModel pelroLioSelectionViewModel = this.filesViewModel;
        // The states are handed over as references, so any writes handleCaptionAction makes land
        // on the same objects this action holds.
        ClipEditingContentKt.handleCaptionAction(ready, context, coroutineScope, pelroLioSelectionViewModel, this.selectedFiles, this.loadingState, this.pickerOpenState, this.permissionState, this.listState, this.dialogState, this.progress, this.visibleState, function1);
        return Unit.INSTANCE;
    }
}
