package app.permission.ui;

import analytics.events.EventLogger;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionOkAction implements Function0 {
    public final MutableState dialogVisible;
    public final MutableState grantedCallbackState;
    public final MutableState requestedState;

    public PermissionOkAction(MutableState dialogVisible, MutableState requestedState, MutableState grantedCallbackState) {
        this.dialogVisible = dialogVisible;
        this.requestedState = requestedState;
        this.grantedCallbackState = grantedCallbackState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both flags are cleared before the callback runs. The callback is read from state at
        // click time, so the latest stored one is invoked.
        Boolean hidden = Boolean.FALSE;
        this.dialogVisible.setValue(hidden);
        this.requestedState.setValue(hidden);
        EventLogger.logEvent("media_permission_dialouge_ok");
        ((Function0) this.grantedCallbackState.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
