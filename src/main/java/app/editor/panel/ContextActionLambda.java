package app.editor.panel;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs TalneDorConfirmEditingDialog with the captured context and both callbacks. The trailing
 * constructor int is not kept.
 */
public final class ContextActionLambda implements Function2 {
    public final Context context;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public ContextActionLambda(Context context, Function0 onConfirm, Function0 onCancel, int _unused) {
        this.context = context;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1b = (Composer)p1;
        ((Integer)p2).getClass();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1). The Integer argument is only checked for type and null.
        int composition = RecomposeScopeImplKt.updateChangedFlags(1);
        TalneDorConfirmEditingDialogKt.TalneDorConfirmEditingDialog(this.context, this.onConfirm, this.onCancel, p1b, composition);
        return Unit.INSTANCE;
    }
}
