/*
 * A no-argument callback that, when invoked, copies the captured OfferValue's value field into the
 * captured MutableState and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.MutableState;

import inapp.OfferValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssignStateValueAction implements Function0 {
    public final OfferValue source;
    public final MutableState state;

    public AssignStateValueAction(OfferValue offerValue, MutableState mutableState) {
        this.source = offerValue;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The field is read at call time rather than at construction, so the value current at the
        // click is the one stored.
        state.setValue(source.value);
        return Unit.INSTANCE;
    }
}
