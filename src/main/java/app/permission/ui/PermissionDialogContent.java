package app.permission.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Redraws the permission dialog with the captured params and callbacks.
 */
public final class PermissionDialogContent implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final DialogParams params;

    /**
     * The changed argument is accepted but not stored.
     */
    public PermissionDialogContent(DialogParams params, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.params = params;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composable = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed and ignored; a fixed 1 always goes through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PermissionRequestKt.showPermissionDialog(this.params, this.onConfirm, this.onDismiss, composable, flags);
        return Unit.INSTANCE;
    }
}
