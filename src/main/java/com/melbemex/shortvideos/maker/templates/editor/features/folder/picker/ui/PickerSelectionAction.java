/*
 * No-argument action with two behaviours chosen by caseId. For 0, captured must be a Function1,
 * and it receives the List held by stateHolder. For any other value, captured must be a
 * ReverseVideoViewModel and stateHolder a MutableState of ReverseVideoUiState; when that state is
 * not processing and the view model's own ui state has a video uri, the previous job is cancelled
 * and startReverse is called.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import app.reversevideo.ReverseVideoUiState;

public final class PickerSelectionAction implements Function0 {
    public final int caseId;
    public final Object captured;
    public final State stateHolder;

    public PickerSelectionAction(Object captured, State stateHolder, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        State stateHolder = this.stateHolder;
        Object capturedState = this.captured;
        switch (i) {
            case 0:
                ((Function1) capturedState).invoke((List) stateHolder.getValue());
                return Unit.INSTANCE;
            default:
                ReverseVideoViewModel reverseVideoViewModel = (ReverseVideoViewModel) capturedState;
                // Processing is read from stateHolder, but the uri comes from the view model's
                // uiState, so the two states are checked separately; while processing, or with a
                // null uri, nothing happens.
                if (!((ReverseVideoUiState) ((MutableState) stateHolder).getValue()).isProcessing()) {
                    Uri videoUri = ((ReverseVideoUiState) reverseVideoViewModel.getUiState().getValue()).getVideoUri();
                    if (videoUri != null) {
                        // Cancels the previous run before launching a new one
                        Job previousJob = reverseVideoViewModel.getJob();
                        if (previousJob != null) {
                            previousJob.cancel((CancellationException) null);
                        }
                        reverseVideoViewModel.startReverse();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
