package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

// import com.unity3d.ads.core.data.model.Listeners; (waits for the Unity ads SDK: not in the build yet)
// import com.unity3d.ads.core.domain.LegacyShowUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Two actions chosen by branch. Branch 0 takes a Context and a MutableState, shows a toast, then
 * sets the state to false. Any other branch takes Listeners and a String and returns the result of
 * LegacyShowUseCase.b.
 */
public final class ToastOrShowAction implements Function0 {
    public final int branch;
    public final Object listenersOrContext;
    public final Object stateOrMessage;

    public ToastOrShowAction(int branch, Object listenersOrContext, Object stateOrMessage) {
        this.branch = branch;
        this.listenersOrContext = listenersOrContext;
        this.stateOrMessage = stateOrMessage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                Context context = (Context) this.listenersOrContext;
                MutableState mutableState = (MutableState) this.stateOrMessage;
                // AiGenerateClickAction passes branch 0 as its paywall callback, so retryState is
                // set to false after the toast.
                UiUtils.showToastById(context, 2131951758);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // waits for the Unity ads SDK (com.unity3d.ads): not in the build yet
                // return LegacyShowUseCase.b((Listeners) this.listenersOrContext, (String) this.stateOrMessage);
                return Unit.INSTANCE;
        }
    }
}
