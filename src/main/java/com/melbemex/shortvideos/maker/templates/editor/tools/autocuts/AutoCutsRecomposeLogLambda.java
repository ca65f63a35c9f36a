/*
 * Writes one debug line under the AUTOCUT_RECOMPOSE tag, with the busy value captured when the
 * lambda was built, not the current one.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoCutsRecomposeLogLambda implements Function0 {
    public final boolean $busy;

    public AutoCutsRecomposeLogLambda(boolean busy) {
        this.$busy = busy;
    }

    @Override
    public final Object invoke() {
        DebugLog.write("AUTOCUT_RECOMPOSE", "BottomTemplates recomposed (busy=" + this.$busy + ")");
        return Unit.INSTANCE;
    }
}
