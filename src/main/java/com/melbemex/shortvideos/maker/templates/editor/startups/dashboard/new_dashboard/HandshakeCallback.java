/*
 * Completes the handshake step. Whatever Boolean it is given, it sets both the visible state and
 * the loading state to false, then calls fetchAll2 with both view models and the tag handshake.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandshakeCallback implements Function1 {

    public final MutableState visibleState;
    public final MutableState loadingState;
    public final DashboardViewModel dashboard;
    public final GeneralViewModel general;

    public HandshakeCallback(MutableState visibleState, MutableState loadingState, DashboardViewModel dashboard, GeneralViewModel general) {
        this.visibleState = visibleState;
        this.loadingState = loadingState;
        this.dashboard = dashboard;
        this.general = general;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The argument is only unboxed, so a null or a non-Boolean throws before any state
        // changes, while true and false act the same.
        Boolean falseValue = Boolean.FALSE;
        this.visibleState.setValue(falseValue);
        this.loadingState.setValue(falseValue);
        RootScreenNodeKt.fetchAll2(this.dashboard, this.general, "handshake");
        return Unit.INSTANCE;
    }
}
