package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import android.content.Context;

import androidx.compose.runtime.r0_2;
import androidx.compose.runtime.s0_2;

import Re.I_2;
import Re.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tap handler that starts ClearCacheCoroutine in scope. The inProgress flag keeps a second run
 * from starting while one is marked as running.
 */
public final class AiProjectTileAction implements Function0 {
    public final I_2 scope;
    public final s0_2 inProgress;
    public final Context context;
    public final s0_2 status;
    public final r0_2 progress;

    public AiProjectTileAction(I_2 coroutineScope, s0_2 mutableState, Context context, s0_2 mutableState2, r0_2 mutableIntState) {
        this.scope = coroutineScope;
        this.inProgress = mutableState;
        this.context = context;
        this.status = mutableState2;
        this.progress = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableStateGuard:
        {
        }
        s0_2 mutableState = this.inProgress;
        // Ignores further taps while a run is already going
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // The flag goes true before the launch, so a repeat tap cannot start another run. This
        // method never sets it back to false.
        mutableState.setValue(Boolean.TRUE);
        I_2 coroutineScope = this.scope;
        h_2.c(coroutineScope, null, null, new ClearCacheCoroutine(this.context, this.status, this.progress, mutableState, null), 3);
        return Unit.INSTANCE;
    }
}
