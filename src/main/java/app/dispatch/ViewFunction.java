/*
 * A Function1 over three variants: 0 passes a JsonBuilder to rd0.a, 1 passes an f3_2 to im_2.a,
 * and any other value takes a View and reads SharedUiState's state.
 */
package app.dispatch;

import android.view.View;

import json.JsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.SharedUiState;

import yads.rd0;

public final class ViewFunction implements Function1 {
    public final int variant;

    public ViewFunction(final int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.variant) {
            case 0:
                return rd0.a((JsonBuilder) value);
            case 1:
                return com.inmobi.media.im_2.a((com.inmobi.media.f3_2) value);
            default:
                // A non-View argument throws ClassCastException here, before the state is read.
                View view = (View) value;
                ((androidx.compose.runtime.y1_2) SharedUiState.state).getValue();
                return Unit.INSTANCE;
        }
    }
}
