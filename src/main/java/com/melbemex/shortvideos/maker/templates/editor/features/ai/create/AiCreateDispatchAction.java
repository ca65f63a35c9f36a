package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.features.template.details.TemplateDetailsActivity;

// import d0.P_2; (Compose internals, shrunk: not in the build yet)
// import d0.S_2;

import app.paywall2.HelpersKt;
import app.remotes.Remotes;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One action type for several uses. kind decides how data is cast: 0 Context, 1 Function0, 2 MutableIntState,
 * otherwise S_2. A mismatched pair throws ClassCastException.
 */
public final class AiCreateDispatchAction implements Function0 {
    public final int kind;
    public final Object data;

    public AiCreateDispatchAction(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0:
                Context context = (Context) data;
                // The toast is shown before the paywall launches, with the source tag ai_create.
                UiUtils.showToast(context, UiUtils.getStringRes(2131952181), true);
                HelpersKt.launchPaywall(context, "ai_create", Remotes.INSTANCE.getPaywallType(), null);
                return Unit.INSTANCE;
            case 1:
                ((Function0) data).invoke();
                return Unit.INSTANCE;
            case 2:
                MutableIntState intState = (MutableIntState) data;
                // Adds exactly one to the stored int, for example 3 becomes 4.
                intState.setIntValue(intState.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                // return ((S_2) data).a().x1(P_2.b); (Compose internals, shrunk: not in the build yet)
                throw new UnsupportedOperationException("waits for Compose internals: not in the build");
        }
    }
}
