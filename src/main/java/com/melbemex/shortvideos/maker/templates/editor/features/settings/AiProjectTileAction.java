/*
 * Click handler that starts the clear-cache job at most once at a time. invoke reads the
 * inProgress flag and returns at once if it is true; otherwise it sets the flag and hands the
 * scope, context, status, progress and that same flag to launchClearCache. Nothing in this class
 * sets the flag back to false, so a later run depends on what launchClearCache does with it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiProjectTileAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState inProgress;
    public final Context context;
    public final MutableState status;
    /**
     * Passed through to launchClearCache; this class never reads or writes it.
     */
    public final MutableLongState progress;

    public AiProjectTileAction(CoroutineScope coroutineScope, MutableState mutableState, Context context, MutableState mutableState2, MutableLongState mutableIntState) {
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
        MutableState mutableState = this.inProgress;
        // Ignores further taps while a run is already going
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // The flag is set before the launch, so a second tap that arrives before the coroutine
        // starts is already turned away.
        mutableState.setValue(Boolean.TRUE);
        CoroutineScope coroutineScope = this.scope;
        // The same MutableState instance is passed, so any change the job makes is the one later
        // taps check.
        ClearCacheItemKt.launchClearCache(coroutineScope, this.context, this.status, this.progress, mutableState);
        return Unit.INSTANCE;
    }
}
