package app.permission.ui;

import analytics.events.EventLogger;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionCancelAction implements Function0 {
    public final Function0 onCancel;
    public final MutableState dialogVisible;

    public PermissionCancelAction(MutableState dialogVisible, Function0 onCancel) {
        this.onCancel = onCancel;
        this.dialogVisible = dialogVisible;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The dialog is hidden and the cancel event logged before onCancel runs, so onCancel sees
        // the dialog already closed.
        this.dialogVisible.setValue(Boolean.FALSE);
        EventLogger.logEvent("media_permission_dialouge_cancel");
        this.onCancel.invoke();
        return Unit.INSTANCE;
    }
}
