/*
 * Callback run when a pager item finishes loading. It logs the position and outcome, records the
 * outcome in a snapshot map keyed by position, and clears a loading flag.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util.DebugLog;

public final class PagerItemLoadedAction implements Function2 {
    public final androidx.compose.runtime.snapshots.SnapshotStateMap adLoadResults;
    public final MutableState loadingState;

    public PagerItemLoadedAction(androidx.compose.runtime.snapshots.SnapshotStateMap adLoadResults, MutableState loadingState) {
        this.adLoadResults = adLoadResults;
        this.loadingState = loadingState;
    }

    /**
     * A second report for the same position overwrites the earlier entry. The loading flag is set
     * to false on every call, whether the result was true or false.
     */
    @Override
    public final Object invoke(Object positionArg, Object resultArg) {
        int intValue = ((Integer) positionArg).intValue();
        boolean booleanValue = ((Boolean) resultArg).booleanValue();
        DebugLog.log("PAGER_LOG", "ADITEM loaded at position: " + intValue + " result: " + booleanValue);
        this.adLoadResults.put(Integer.valueOf(intValue), booleanValue);
        this.loadingState.setValue(false);
        return Unit.INSTANCE;
    }
}
