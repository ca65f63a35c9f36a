/*
 * A Function1 whose behaviour depends on kind. Kind 0 treats the argument as a Boolean choice.
 * True first turns off the shared ad-loading and ad-showing states and then runs the next action;
 * false runs the dispatch action. Any other kind passes the same argument to two Function1 values,
 * first then second.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import androidx.compose.runtime.MutableState;

import kotlin.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanChoiceHandler implements Function1 {
    public final int kind;
    public final Function first;
    public final Function second;

    public BooleanChoiceHandler(Function first, Function second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // For kind 0, the constructor must receive an AiCreateNextAction and an
                // AiCreateDispatchAction, and invoke must receive a Boolean; otherwise the casts
                // throw ClassCastException.
                AiCreateNextAction aiCreateNextAction = (AiCreateNextAction) this.first;
                AiCreateDispatchAction aiCreateDispatchAction = (AiCreateDispatchAction) this.second;
                if (((Boolean) obj).booleanValue()) {
                    ((MutableState) AiCreateAdStateKt.getAdLoading()).setValue(Boolean.FALSE);
                    ((MutableState) AiCreateAdStateKt.getAdShowing()).setValue(Boolean.FALSE);
                    aiCreateNextAction.invoke();
                } else {
                    aiCreateDispatchAction.invoke();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so both stored functions must be Function1. If the
            // first throws, the second is never called.
            default:
                Function1 firstFunction = (Function1) this.first;
                Function1 secondFunction = (Function1) this.second;
                firstFunction.invoke(obj);
                secondFunction.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
