/*
 * Toggle driven by a Boolean recording state. When the state is true, the call cancels any stored
 * Job, clears the job and flag states, sets progress to -1, sets recording to false and notifies
 * the callback with false. When the state is false, it only sets recording to true and shows a
 * toast from a string resource.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import kotlinx.coroutines.Job;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import com.melbemex.shortvideos.maker.templates.editor.R;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleRecordingAction implements Function0 {
    public final Context context;
    public final MutableState flagState;
    public final Function1 onStopped;
    public final MutableFloatState progress;
    public final MutableState isRecording;
    public final MutableState jobState;

    public ToggleRecordingAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableFloatState floatState, Function1 function1, Context context) {
        this.isRecording = mutableState;
        this.jobState = mutableState2;
        this.flagState = mutableState3;
        this.progress = floatState;
        this.onStopped = function1;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.isRecording;
        // The state must hold a non-null Boolean, because it is unboxed here.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            MutableState mutableState2 = this.jobState;
            Job job = (Job) mutableState2.getValue();
            if (job != null) {
                // A null job is skipped, so stopping works even when no job was stored; cancel is
                // given no cause.
                job.cancel((java.util.concurrent.CancellationException) null);
            }
            mutableState2.setValue(null);
            Boolean bool = Boolean.FALSE;
            this.flagState.setValue(bool);
            this.progress.setFloatValue(-1.0f);
            mutableState.setValue(bool);
            // The callback runs last, after every state has been reset, so it is only told of the
            // stop once the states are already cleared.
            this.onStopped.invoke(bool);
        } else {
            mutableState.setValue(Boolean.TRUE);
            UiUtils.showToastById(this.context, R.string.iq);
        }
        return Unit.INSTANCE;
    }
}
