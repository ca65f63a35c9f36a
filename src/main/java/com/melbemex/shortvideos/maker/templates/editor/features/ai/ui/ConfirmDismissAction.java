/*
 * Bundles two callbacks in one Function0 and picks one by classId when invoked. Id 0 calls a
 * two-argument callback with true and a captured MiniTemplate. Any other id calls a no-argument
 * callback and then hides a visibility state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.MutableState;

import app.remote.templates.MiniTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDismissAction implements Function0 {
    public final int classId;
    public final kotlin.Function $callback;
    public final Object $target;

    /**
     * The captured object comes before the callback in the argument list. The callback is stored
     * in $callback for both cases.
     */
    public ConfirmDismissAction(int i, Object obj, kotlin.Function callback) {
        this.classId = i;
        this.$callback = callback;
        this.$target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The casts follow the id. Id 0 needs a Function2 and a MiniTemplate, and any other id
        // needs a Function0 and a MutableState; otherwise a ClassCastException is thrown.
        switch (this.classId) {
            case 0: {
                Function2 callback = (Function2) this.$callback;
                MiniTemplate template = (MiniTemplate) this.$target;
                callback.invoke(Boolean.TRUE, template);
                return Unit.INSTANCE;
            }
            default: {
                Function0 callback = (Function0) this.$callback;
                MutableState visibleState = (MutableState) this.$target;
                callback.invoke();
                // The callback runs before the state is set to false, so while it runs it still
                // sees the state as true.
                visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
